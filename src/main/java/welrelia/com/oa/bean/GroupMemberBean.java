package welrelia.com.oa.bean;

import java.util.List;

public class GroupMemberBean {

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
        private String JobName;
        private String UserLogo;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getJobName() {
            return JobName;
        }

        public String getUserLogo() {
            return UserLogo;
        }
    }
}
