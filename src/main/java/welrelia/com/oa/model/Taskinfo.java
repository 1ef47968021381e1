package welrelia.com.oa.model;

// Task centre badge (Task/taskCenter): status "1" = ok, taskcount = pending tasks.
public class Taskinfo {
    private String status;
    private String taskcount;

    public String getStatus() {
        return status;
    }

    public String getTaskcount() {
        return taskcount;
    }
}
