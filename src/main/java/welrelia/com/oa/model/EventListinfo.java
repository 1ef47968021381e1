package welrelia.com.oa.model;

import java.util.List;

// Page of the duty ledger's events (App/Inventory/allList). A row is an event-list row (so the ledger can hand it
// to EventReportActivity as its "dataBean") plus the event's id and the reporter's name.
public class EventListinfo {
    private int data_result;
    private int totalPages;
    private List<DataBean> data;

    public int getData_result() {
        return data_result;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends Neweventinfo.DataBean {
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
