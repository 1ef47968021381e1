package welrelia.com.oa.model;

import java.io.Serializable;
import java.util.List;

// Stop-and-check detail (App/Inventory/getOneInfo, type 2).
public class NewEventdateinfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        private String uid;
        private String username;
        private String head_url;
        private String organize;
        private String online;
        private String ctime;
        private String remark;
        private String driver_name;
        private String sex;
        private String birthday;
        private String card_id;
        private String live_address;
        private String car_num;
        private String car_frame;
        private String car_type;
        private String car_color;
        private String address;
        private String result;
        private String level;
        private String join_user;
        private int whether_like;
        private List<String> pics;
        private List<InventoryPersonBean> inventory_person;
        private List<ReplyBean> reply;
        private List<LikeUsersBean> like_users;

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

        public String getOnline() {
            return online;
        }

        public String getCtime() {
            return ctime;
        }

        public String getRemark() {
            return remark;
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

        public String getCard_id() {
            return card_id;
        }

        public String getLive_address() {
            return live_address;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getCar_frame() {
            return car_frame;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getCar_color() {
            return car_color;
        }

        public String getAddress() {
            return address;
        }

        public String getResult() {
            return result;
        }

        public String getLevel() {
            return level;
        }

        public String getJoin_user() {
            return join_user;
        }

        public int getWhether_like() {
            return whether_like;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<InventoryPersonBean> getInventory_person() {
            return inventory_person;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public List<LikeUsersBean> getLike_users() {
            return like_users;
        }

        public static class InventoryPersonBean implements Serializable {
            private String name;
            private String sex;
            private String birthday;
            private String card_id;
            private String live_address;

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCard_id() {
                return card_id;
            }

            public String getLive_address() {
                return live_address;
            }
        }

        public static class ReplyBean implements Serializable {
            private String name;
            private String head_url;
            private String content;
            private String ctime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }
        }

        public static class LikeUsersBean implements Serializable {
            private String name;
            private String head_url;
            private String ctime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }
        }
    }
}
