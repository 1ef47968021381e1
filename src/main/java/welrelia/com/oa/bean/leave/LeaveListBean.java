package welrelia.com.oa.bean.leave;

// A leave request of the old list API (LeaveListViewAdapter)
public class LeaveListBean {

    public static class DataBean {

        private String id;
        private String name;
        private String type;
        private String begin_time;
        private String end_time;
        private String explain;
        private String action_time;
        private String organize;
        private String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getExplain() {
            return explain;
        }

        public String getAction_time() {
            return action_time;
        }

        public String getOrganize() {
            return organize;
        }

        public String getStatus() {
            return status;
        }
    }
}
