package welrelia.com.oa.bean;

// Request body of api/EventReport/GetEventReportList
public class EventReportListRequest {

    private int Id;
    private int CompanyId;

    public void setId(int id) {
        Id = id;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
}
