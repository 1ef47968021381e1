/*
 * Holds six int fields (Fid, UserId, DeptId, ReportType, Type and CompanyId) behind plain getters
 * and setters with no checks, so any int, including a negative one, is accepted.
 */
package welrelia.com.oa.bean;

public class Participant {
    /**
     * The explicit 0 matches the default the other int fields already get. setFid assigns to the
     * bare field because its parameter is lowercase.
     */
    private int Fid=0;

    public int getFid() {
        return Fid;
    }

    public void setFid(int fid) {
        Fid = fid;
    }

    private int UserId;
    private int DeptId;
    private int ReportType;
    private int Type;
    private int CompanyId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getDeptId() {
        return DeptId;
    }

    public void setDeptId(int deptId) {
        DeptId = deptId;
    }

    public int getReportType() {
        return ReportType;
    }

    public void setReportType(int reportType) {
        ReportType = reportType;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
}
