package welrelia.com.oa.bean;

import java.util.List;

public class DetailsStatisticaBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ftype;
        private String stype;
        private String tcount;

        public String getFtype() {
            return ftype;
        }

        public String getStype() {
            return stype;
        }

        public String getTcount() {
            return tcount;
        }
    }
}
