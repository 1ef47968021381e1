package welrelia.com.oa.bean;

import java.util.List;

public class AddUserBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String head_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
