package welrelia.com.oa.bean;

import java.util.List;

public class ShaixuanorgBean {

    private int status;
    private List<OrganizeBean> organize;

    public int getStatus() {
        return status;
    }

    public List<OrganizeBean> getOrganize() {
        return organize;
    }

    public static class OrganizeBean {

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
