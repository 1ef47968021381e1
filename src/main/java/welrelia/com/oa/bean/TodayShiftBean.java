package welrelia.com.oa.bean;

import java.util.List;

public class TodayShiftBean {

    private String code;
    private List<ShiftInfo> data;

    public String getCode() {
        return code;
    }

    public List<ShiftInfo> getData() {
        return data;
    }

    public static class ShiftInfo {

        private String id;
        private String name;
        private String change_time;
        private List<UserInfo> detail;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public List<UserInfo> getDetail() {
            return detail;
        }

        public void setDetail(List<UserInfo> detail) {
            this.detail = detail;
        }

        public static class UserInfo {

            private String uid;
            private String uname;
            private String phone;
            private String head_url;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }
        }
    }
}
