package welrelia.com.oa.bean;

import java.util.List;

public class AttendanceGroupListBean {

    private int status;
    private String usercount;
    private int workcount;
    private int totalPages;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getUsercount() {
        return usercount;
    }

    public int getWorkcount() {
        return workcount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String organizes;
        private String leader;
        private int organize_count;
        private int usercount;
        private String organize_name;
        private String leader_name;
        private String addressinfo;
        private List<GroupShiftBean> group_shift;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrganizes(String organizes) {
            this.organizes = organizes;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        public int getOrganize_count() {
            return organize_count;
        }

        public void setOrganize_count(int organize_count) {
            this.organize_count = organize_count;
        }

        public int getUsercount() {
            return usercount;
        }

        public void setUsercount(int usercount) {
            this.usercount = usercount;
        }

        public String getOrganize_name() {
            return organize_name;
        }

        public void setOrganize_name(String organize_name) {
            this.organize_name = organize_name;
        }

        public String getLeader_name() {
            return leader_name;
        }

        public void setLeader_name(String leader_name) {
            this.leader_name = leader_name;
        }

        public String getAddressinfo() {
            return addressinfo;
        }

        public void setAddressinfo(String addressinfo) {
            this.addressinfo = addressinfo;
        }

        public List<GroupShiftBean> getGroup_shift() {
            return group_shift;
        }

        public void setGroup_shift(List<GroupShiftBean> group_shift) {
            this.group_shift = group_shift;
        }

        public static class GroupShiftBean {

            private String id;
            private String name;
            private String work_time;

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }
        }
    }
}
