package welrelia.com.oa.bean;

import java.util.List;

public class WorkNoteListBean {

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
        private int Uid;
        private String Title;
        private String Content;
        private String Uname;
        private String DepartName;
        private String CreateTime;

        public int getId() {
            return Id;
        }

        public int getUid() {
            return Uid;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getUname() {
            return Uname;
        }

        public String getDepartName() {
            return DepartName;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
