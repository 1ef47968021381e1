package welrelia.com.oa.enums;

// Final state of a leave request, as the server names it in the leave list
public enum LeaveApprovalResult {
    WAITFOR("审批中"),
    PASSED("已通过");

    private final String name;

    LeaveApprovalResult(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
