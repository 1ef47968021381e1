package welrelia.com.oa.bean;

import java.util.List;

public class RuleBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String range;
        private String beyond_range;
        private List<GroupShiftBean> group_shift;
        private List<AddressBean> address;

        public String getName() {
            return name;
        }

        public String getRange() {
            return range;
        }

        public String getBeyond_range() {
            return beyond_range;
        }

        public List<GroupShiftBean> getGroup_shift() {
            return group_shift;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public static class GroupShiftBean {

            private String id;
            private String name;
            private String flag;
            private String work_time;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getFlag() {
                return flag;
            }

            public String getWork_time() {
                return work_time;
            }
        }

        public static class AddressBean {

            private String id;
            private String address;
            private String name;
            private String shift_name;

            public String getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getShift_name() {
                return shift_name;
            }
        }
    }
}
