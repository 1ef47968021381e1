package welrelia.com.oa.model;

import java.util.List;

// Track analysis of a day (App/Work/trackAnalysis): the people of the checked kind (AnalysisAdapter rows).
public class TuoGangInfo {
    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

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
