package welrelia.com.oa.bean;

// Request body of api/InventoryReport/GetInventoryReportList
public class InventoryReportListRequest {

    private int Id;
    private int CompanyId;

    public void setId(int id) {
        Id = id;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
}
