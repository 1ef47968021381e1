package welrelia.com.oa.bean;

import java.io.Serializable;
import java.util.List;

public class EventTypeBean implements Serializable {

    private int status;
    private int result;
    private List<TypelistBean> typelist;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public List<TypelistBean> getTypelist() {
        return typelist;
    }

    public static class TypelistBean implements Serializable {

        private String id;
        private String name;
        public boolean select;

        public TypelistBean(String id, String name, boolean select) {
            this.id = id;
            this.name = name;
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
