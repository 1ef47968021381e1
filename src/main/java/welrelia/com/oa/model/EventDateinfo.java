package welrelia.com.oa.model;

import java.io.Serializable;
import java.util.List;

// Event detail, old API (App/Inventory/getOneInfo).
public class EventDateinfo {
    private int result;
    private EventBean event;

    public int getResult() {
        return result;
    }

    public EventBean getEvent() {
        return event;
    }

    public static class EventBean implements Serializable {
        private String uid;
        private String name;
        private String head_url;
        private String ctime;
        private String desc;
        private String address;
        private String longitude;
        private String latitude;
        private String types;
        private String types_id;
        private String level;
        private String level_id;
        private String event_num;
        private String join_user;
        private String online;
        private int whether_like;
        private Object voice;
        private String voice_times;
        private List<String> pics;
        private List<Object> like_users;
        private List<Object> reply;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getHead_url() {
            return head_url;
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

        public String getTypes_id() {
            return types_id;
        }

        public String getLevel() {
            return level;
        }

        public String getLevel_id() {
            return level_id;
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

        public List<Object> getLike_users() {
            return like_users;
        }

        public List<Object> getReply() {
            return reply;
        }
    }
}
