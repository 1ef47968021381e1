package welrelia.com.oa.bean;

import java.util.List;

public class AttendanceGroupListBean {

    private int status;
    private String usercount;
    private int workcount;
    private int totalPages;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getUsercount() {
        return usercount;
    }

    public int getWorkcount() {
        return workcount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<DataBean> getData() {
        return data;
    }

    // an attendance group of the list: the same fields (and shifts) as GroupGidInfo's group info
    public static class DataBean extends GroupGidInfo.GroupinfoBean {
    }
}
