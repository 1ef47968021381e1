package welrelia.com.oa.bean;

import java.util.List;

public class TodayShiftExBean {

    private int Count;
    private List<DataBean> Data;

    public int getCount() {
        return Count;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int Id;
        private String Name;
        private String ChangeTime;
        private List<DetailBean> Detail;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getChangeTime() {
            return ChangeTime;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public static class DetailBean {

            private int UserId;
            private String UserName;
            private String UserLogo;
            private String Mobile;

            public int getUserId() {
                return UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public String getUserLogo() {
                return UserLogo;
            }

            public String getMobile() {
                return Mobile;
            }
        }
    }
}
