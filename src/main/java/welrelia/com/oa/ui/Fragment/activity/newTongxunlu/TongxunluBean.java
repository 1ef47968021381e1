package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

import java.io.Serializable;
import java.util.List;

// One level of the address book: sub-units (showtype "1") and people (showtype "2") of a unit: App/Message/getMailList
public class TongxunluBean {

    private int status;
    private List<OrganizeListBean> organizeList;

    public int getStatus() {
        return status;
    }

    public List<OrganizeListBean> getOrganizeList() {
        return organizeList;
    }

    public static class OrganizeListBean implements Serializable {

        private String id;
        private String oid;
        private String imuid;
        private String name;
        private String head_url;
        private String job;
        private String showtype;

        public OrganizeListBean(String id, String imuid, String name, String head_url) {
            this.id = id;
            this.imuid = imuid;
            this.name = name;
            this.head_url = head_url;
        }

        public String getId() {
            return id;
        }

        public String getOid() {
            return oid;
        }

        public String getImuid() {
            return imuid;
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

        public String getShowtype() {
            return showtype;
        }
    }
}
