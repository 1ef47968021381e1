package welrelia.com.oa.model;

import java.util.List;

// My to-do tasks (Task/dealTask); rows carry the same fields as TaskListinfo's.
public class TaskAgencyinfo {
    private String count;
    private List<DataBean> data;

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String img;
        private String types;
        private String creator;
        private String executor;
        private String ctime;
        private String status;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTypes() {
            return types;
        }

        public String getCreator() {
            return creator;
        }

        public String getExecutor() {
            return executor;
        }

        public String getCtime() {
            return ctime;
        }

        public String getStatus() {
            return status;
        }
    }
}
