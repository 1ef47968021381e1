package welrelia.com.oa.model;

import java.util.List;

// Off-post history of a day (App/Work/leavePosrHistory).
public class AggregateInfo {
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
        private String uid;

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }
    }
}
