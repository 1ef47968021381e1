package welrelia.com.oa.bean.inspection;

import java.util.List;

// Ranking of users (uid, name, count) for RankingActivity / RankingAdapter
public class RankingUserBean {

    private int status;
    private List<UserRankingBean> user_ranking;

    public int getStatus() {
        return status;
    }

    public List<UserRankingBean> getUser_ranking() {
        return user_ranking;
    }

    public static class UserRankingBean {

        private String uid;
        private String name;
        private String cc;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }
    }
}
