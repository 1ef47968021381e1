package welrelia.com.oa.bean.conversation;

// IM group list (ShareGroupActivity only declares a list of its items)
public class GroupListBean {

    public static class GrouplistBean {
    }
}
