package welrelia.com.oa.model;

// My to-do tasks (Task/dealTask); rows carry the same fields as TaskListinfo's,
// so count, data and DataBean all come from TaskListinfo.
public class TaskAgencyinfo extends TaskListinfo {
}
