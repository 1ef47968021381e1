package welrelia.com.oa.bean.inspection;

import java.util.List;

// Online users with their last position, and the fences of the units: api/Core/GetUsers
public class RealTimeSuperviseBean {

    private int code;
    private String msg;
    private int count;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UsersBean> users;
        private List<FencesBean> fences;

        public List<UsersBean> getUsers() {
            return users;
        }

        public List<FencesBean> getFences() {
            return fences;
        }

        public static class UsersBean {

            private int id;
            private String name;
            private String mobile;
            private String lat;
            private String lng;
            private String address;
            private String locTime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getAddress() {
                return address;
            }

            public String getLocTime() {
                return locTime;
            }
        }

        public static class FencesBean {

            // JSON array of PointBean
            private String points;

            public String getPoints() {
                return points;
            }

            public static class PointBean {

                private String lng;
                private String lat;

                public String getLng() {
                    return lng;
                }

                public String getLat() {
                    return lat;
                }
            }
        }
    }
}
