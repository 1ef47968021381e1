package welrelia.com.oa.bean;

import java.util.List;

public class ShiftStatisticBean {

    private int Count;
    private List<DataBean> Data;

    public int getCount() {
        return Count;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int Id;
        private String Name;
        private int Count;
        private int OnDutyId;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getCount() {
            return Count;
        }

        public int getOnDutyId() {
            return OnDutyId;
        }
    }
}
