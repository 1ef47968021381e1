package welrelia.com.oa.model;

// Off-post analysis rows (AnalysisAdapter).
public class TuoGangInfo {

    public static class DataBean {
        private String name;
        private String organize;
        private String timestr;
        private String head_url;

        public String getName() {
            return name;
        }

        public String getOrganize() {
            return organize;
        }

        public String getTimestr() {
            return timestr;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
