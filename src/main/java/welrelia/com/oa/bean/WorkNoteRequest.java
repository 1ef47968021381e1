/*
 * Carries a company id and a user id as plain ints; either one reads 0 until its setter is called.
 */
package welrelia.com.oa.bean;

public class WorkNoteRequest {

    /**
     * 公司id
     */
    private int CompanyId;
    /**
     * 用户id
     */
    private int Uid;

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }
}
