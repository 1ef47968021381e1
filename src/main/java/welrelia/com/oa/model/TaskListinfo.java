package welrelia.com.oa.model;

import java.util.List;

// All tasks with filters (App/Task/taskList); status is the Chinese status text.
public class TaskListinfo {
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
