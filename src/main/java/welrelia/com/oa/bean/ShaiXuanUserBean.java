package welrelia.com.oa.bean;

import java.util.List;

public class ShaiXuanUserBean {

    private int status;
    private List<OrtherBean> orther;

    public int getStatus() {
        return status;
    }

    public List<OrtherBean> getOrther() {
        return orther;
    }

    public static class OrtherBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
