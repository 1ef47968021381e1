package welrelia.com.oa.bean.conversation;

import java.util.List;

// People found by name: App/Message/searchUser
public class SearchListBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String head_url;
        private String job;
        private String imuid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getJob() {
            return job;
        }

        public String getImuid() {
            return imuid;
        }
    }
}
