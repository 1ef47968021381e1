package welrelia.com.oa.model;

import java.io.Serializable;
import java.util.List;

// One row of the event and inventory list (type "1" event, "2" stop-and-check).
public class Neweventinfo {

    public static class DataBean implements Serializable {
        private String type;
        private String cid;
        private String username;
        private String head_url;
        private String organize;
        private String phone;
        private String ctime;
        private String desc;
        private String address;
        private String longitude;
        private String latitude;
        private String types;
        private String types_id;
        private String level;
        private String level_id;
        private Object voice;
        private String voice_times;
        private List<String> pics;
        private List<String> all_pics;
        private String driver_name;
        private String sex;
        private String birthday;
        private String live_address;
        private String card_id;
        private String car_num;
        private String result;
        private String person_count;
        private List<LikeUsersBean> like_users;
        private List<ReplyBean> reply;

        public String getType() {
            return type;
        }

        public String getCid() {
            return cid;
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

        public String getPhone() {
            return phone;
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

        public Object getVoice() {
            return voice;
        }

        public String getVoice_times() {
            return voice_times;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<String> getAll_pics() {
            return all_pics;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLive_address() {
            return live_address;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getResult() {
            return result;
        }

        public String getPerson_count() {
            return person_count;
        }

        public List<LikeUsersBean> getLike_users() {
            return like_users;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public static class LikeUsersBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ReplyBean implements Serializable {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
