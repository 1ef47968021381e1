package welrelia.com.oa.bean.inventory;

import java.util.List;

// Inventory (check) results configured for a company: api/InventoryReport/GetInventoryType
public class InventoryResultBean {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
