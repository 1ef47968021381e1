package welrelia.com.oa.bean.inventory;

import java.io.Serializable;

// A selectable inventory result, passed between InventoryCommitActivity and InventoryResultActivity
public class ResultBean {

    public static class DataBean implements Serializable {

        private String id;
        private String name;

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
    }
}
