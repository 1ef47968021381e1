package welrelia.com.oa.bean;

// Rows of the duty-log list, filled from WorkNoteListBean
public class DailyNoteListBean {

    public static class DataBean {

        private String id;
        private String uid;
        private String title;
        private String content;
        private String uname;
        private String departName;
        private String sCTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getsCTime() {
            return sCTime;
        }

        public void setsCTime(String sCTime) {
            this.sCTime = sCTime;
        }
    }
}
