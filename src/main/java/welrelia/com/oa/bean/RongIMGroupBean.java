package welrelia.com.oa.bean;

import java.util.List;

public class RongIMGroupBean {

    private int Count;
    private List<DataBean> Data;

    public int getCount() {
        return Count;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int GroupId;
        private String GroupName;
        private String HeadUrl;

        public int getGroupId() {
            return GroupId;
        }

        public String getGroupName() {
            return GroupName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }
    }
}
