package welrelia.com.oa.bean.leave;

// Body of api/Approval/GetList: filters of the leave list (0 or null: no filter)
public class ApprovalListRequest {

    private int companyId;
    private int id;
    private int userId;
    private int page;
    private int limit;
    private String startTime;
    private String endTime;
    private int finalApprovalResult;
    private String createrId;
    private int searchType;

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinalApprovalResult(int finalApprovalResult) {
        this.finalApprovalResult = finalApprovalResult;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
