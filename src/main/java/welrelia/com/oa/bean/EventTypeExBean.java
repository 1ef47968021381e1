package welrelia.com.oa.bean;

import java.util.List;

public class EventTypeExBean {

    private int count;
    private String msg;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int Id;
        private String Name;
        private int FatherId;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getFatherId() {
            return FatherId;
        }
    }
}
