package welrelia.com.oa.bean;

import java.util.List;

public class ShiftListBean {

    private int status;
    private int result;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String p_name;
        private String shift_id;
        private String cid;
        private String begin;
        private String end;

        public String getName() {
            return name;
        }

        public String getP_name() {
            return p_name;
        }

        public String getShift_id() {
            return shift_id;
        }

        public String getCid() {
            return cid;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
