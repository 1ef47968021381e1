package welrelia.com.oa.model;

// Request body of api/CheckPoint/GetCheckPoints, GetCarType and GetHandleResult: the company asked about.
public class RequestHandleResult {
    private int CompanyId;

    public RequestHandleResult(int companyId) {
        CompanyId = companyId;
    }
}
