package welrelia.com.oa.bean.leave;

import java.util.List;

// Leave types (also reused for the default-tab list)
public class LeaveTypeBean {

    private int status;
    private List<TypesBean> types;

    public int getStatus() {
        return status;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public static class TypesBean {

        private String id;
        private String name;

        public TypesBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
