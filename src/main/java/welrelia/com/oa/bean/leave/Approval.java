/*
 * Collects one leave request and its review state: leave type, start and end strings, a BigDecimal
 * day count, creator, approver id string, remark, company and the review flags. The constructor
 * presets the review state, and every other field keeps its Java default (null or 0) until a
 * setter runs. Only getters and setters follow, with no check of ranges or of start against end.
 */
package welrelia.com.oa.bean.leave;

import java.math.BigDecimal;

public class Approval {

    /**
     * LeaveImages
     * LeaveType
     * StartTime
     * EndTime
     * Days
     * CreateId
     * Remark
     * CompanyId
     *
     * IsReport：和我相关的页面，为1表示抄送页面，为0表示审核页面
     */

    private String LeaveImages;
    private int LeaveType;
    private String StartTime;
    private String EndTime;
    /**
     * BigDecimal holds a value such as 0.5 days exactly, which a double cannot promise for every
     * decimal; it is null until setDays is called.
     */
    private BigDecimal Days;
    private int CreateId;
    private String ApprevalUsersId;
    private String Remark;
    private int CompanyId;
    /**
     * Reads 0 in a new instance, which the comment above ties to the review page.
     */
    private int IsReport;
    /**
     * 当前审核节点 1：部门审核 2：人事审核 3：抄送人
     */
    private int CurReviewNode;

    public BigDecimal getYearDay() {
        return YearDay;
    }

    public void setYearDay(BigDecimal yearDay) {
        YearDay = yearDay;
    }

    /**
     * Declared after its accessors but behaves like the other fields; it is null until setYearDay
     * runs.
     */
    private BigDecimal YearDay;
    /**
     * 审批完成状态1审批中 2审批完成
     */
    private int IsOver;
    /**
     * 审批结果 0未批前端)，1同意，-1不同意
     */
    private int FinalApprovalResult;

    /**
     * A new request starts at review node 1, with IsOver 0 and FinalApprovalResult 1, so any other
     * starting state must be set through the setters after construction.
     */
    public Approval() {
        FinalApprovalResult = 1;
        IsOver = 0;
        CurReviewNode=1;
    }

    public int getIsReport() {
        return IsReport;
    }

    public void setIsReport(int isReport) {
        IsReport = isReport;
    }

    public int getFinalApprovalResult() {
        return FinalApprovalResult;
    }

    public void setFinalApprovalResult(int finalApprovalResult) {
        FinalApprovalResult = finalApprovalResult;
    }

    public int getIsOver() {
        return IsOver;
    }

    public void setIsOver(int isOver) {
        IsOver = isOver;
    }

    public int getCurReviewNode() {
        return CurReviewNode;
    }

    public void setCurReviewNode(int curReviewNode) {
        CurReviewNode = curReviewNode;
    }

    public String getLeaveImages() {
        return LeaveImages;
    }

    public void setLeaveImages(String leaveImages) {
        LeaveImages = leaveImages;
    }

    public int getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(int leaveType) {
        LeaveType = leaveType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public BigDecimal getDays() {
        return Days;
    }

    public void setDays(BigDecimal days) {
        Days = days;
    }

    public int getCreateId() {
        return CreateId;
    }

    public void setCreateId(int createId) {
        CreateId = createId;
    }

    public String getApprevalUsersId() {
        return ApprevalUsersId;
    }

    public void setApprevalUsersId(String apprevalUsersId) {
        ApprevalUsersId = apprevalUsersId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
}
