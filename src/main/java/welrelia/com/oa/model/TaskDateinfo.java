package welrelia.com.oa.model;

import java.util.List;

// Task detail (Task/tsakInfo): the task, its operations and the latest handling report.
public class TaskDateinfo {
    private TaskinfoBean taskinfo;
    private DealtaskBean dealtask;

    public TaskinfoBean getTaskinfo() {
        return taskinfo;
    }

    public DealtaskBean getDealtask() {
        return dealtask;
    }

    public static class TaskinfoBean {
        private String status;
        private String status_name;
        private String task_num;
        private String creator;
        private String executor;
        private String ctime;
        private String desc;
        private String address;
        private String longitude;
        private String latitude;
        private String deal_time;
        private List<String> pics;
        private List<OperationBean> operation;

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTask_num() {
            return task_num;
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

        public String getDesc() {
            return desc;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getDeal_time() {
            return deal_time;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<OperationBean> getOperation() {
            return operation;
        }

        public static class OperationBean {
            private String name;
            private String action;
            private String ctime;

            public String getName() {
                return name;
            }

            public String getAction() {
                return action;
            }

            public String getCtime() {
                return ctime;
            }
        }
    }

    public static class DealtaskBean {
        private String id;
        private String deal_time;
        private String desc;
        private String address;
        private String longitude;
        private String latitude;
        private List<String> pics;

        public String getId() {
            return id;
        }

        public String getDeal_time() {
            return deal_time;
        }

        public String getDesc() {
            return desc;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
