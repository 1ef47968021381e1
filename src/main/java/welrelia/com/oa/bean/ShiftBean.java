package welrelia.com.oa.bean;

import java.io.Serializable;
import java.util.List;

public class ShiftBean {

    private int status;
    private int result;
    private String organize_id;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public String getOrganize_id() {
        return organize_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String uid;
        private String status;
        private String name;
        private String leave_type;
        private String explain;

        public DataBean(String uid, String status, String name) {
            this.uid = uid;
            this.status = status;
            this.name = name;
        }

        public String getUid() {
            return uid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getExplain() {
            return explain;
        }
    }
}
