package welrelia.com.oa.enums;

// Result of one approver on a leave request, as the server names it in the progress list
public enum ApprovalResult {
    PROGRESS_WAIT("审批中"),
    PROGRESS_PASSED("已通过"),
    PROGRESS_FAIL("未通过");

    private final String name;

    ApprovalResult(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
