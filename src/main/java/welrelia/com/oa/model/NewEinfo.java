package welrelia.com.oa.model;

import java.util.List;

// Event detail (App/Inventory/getOneInfo, type 1).
public class NewEinfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String uid;
        private String username;
        private String head_url;
        private String organize;
        private String ctime;
        private String desc;
        private String address;
        private String longitude;
        private String latitude;
        private String types;
        private String level;
        private String event_num;
        private String join_user;
        private String online;
        private int whether_like;
        private Object voice;
        private String voice_times;
        private List<String> pics;
        private List<LikeUsersBean> like_users;
        private List<ReplyBean> reply;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getOrganize() {
            return organize;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDesc() {
            return desc;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getTypes() {
            return types;
        }

        public String getLevel() {
            return level;
        }

        public String getEvent_num() {
            return event_num;
        }

        public String getJoin_user() {
            return join_user;
        }

        public String getOnline() {
            return online;
        }

        public int getWhether_like() {
            return whether_like;
        }

        public Object getVoice() {
            return voice;
        }

        public String getVoice_times() {
            return voice_times;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<LikeUsersBean> getLike_users() {
            return like_users;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        // Same shape as the stop-and-check detail's beans (NewEventdateinfo).
        public static class LikeUsersBean extends NewEventdateinfo.InfoBean.LikeUsersBean {
        }

        public static class ReplyBean extends NewEventdateinfo.InfoBean.ReplyBean {
        }
    }
}
