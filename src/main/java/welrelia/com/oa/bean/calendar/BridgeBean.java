package welrelia.com.oa.bean.calendar;

import java.io.Serializable;
import java.util.List;

// Units (brigades / departments) of the user's company: App/Work/getOrganize, App/Datacount/getOrganize
public class BridgeBean {

    private int status;
    private List<OrganizeBean> organize;

    public int getStatus() {
        return status;
    }

    public List<OrganizeBean> getOrganize() {
        return organize;
    }

    public static class OrganizeBean implements Serializable {

        private String id;
        private String name;
        private String level;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
