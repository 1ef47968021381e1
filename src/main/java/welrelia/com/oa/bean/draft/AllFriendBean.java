package welrelia.com.oa.bean.draft;

import java.util.List;

// The user's friends (mail list): App/Message/userMailList
public class AllFriendBean {

    private int status;
    private int result;
    private List<MaillistBean> maillist;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public List<MaillistBean> getMaillist() {
        return maillist;
    }

    public static class MaillistBean {

        private String id;
        private String imuid;
        private String name;
        private String head_url;

        public String getId() {
            return id;
        }

        public String getImuid() {
            return imuid;
        }

        public String getName() {
            return name;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
