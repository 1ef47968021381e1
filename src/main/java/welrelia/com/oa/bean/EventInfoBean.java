package welrelia.com.oa.bean;

import java.util.List;

public class EventInfoBean {

    private int Count;
    private List<DataBean> Data;

    public int getCount() {
        return Count;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int CreaterId;
        private String Name;
        private String CompanyName;
        private String CreateTime;
        private String Describe;
        private String City;
        private String District;
        private String Street;
        private String Address;
        private String Lng;
        private String Lat;
        private String EventName;
        private String EventSubName;
        private String EventState;
        private String Number;
        private String Participant;
        private String EventVoice;
        private String EventVoiceLen;
        private String EventImages;

        public int getCreaterId() {
            return CreaterId;
        }

        public String getName() {
            return Name;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescribe() {
            return Describe;
        }

        public String getCity() {
            return City;
        }

        public String getDistrict() {
            return District;
        }

        public String getStreet() {
            return Street;
        }

        public String getAddress() {
            return Address;
        }

        public String getLng() {
            return Lng;
        }

        public String getLat() {
            return Lat;
        }

        public String getEventName() {
            return EventName;
        }

        public String getEventSubName() {
            return EventSubName;
        }

        public String getEventState() {
            return EventState;
        }

        public String getNumber() {
            return Number;
        }

        public String getParticipant() {
            return Participant;
        }

        public String getEventVoice() {
            return EventVoice;
        }

        public String getEventVoiceLen() {
            return EventVoiceLen;
        }

        public String getEventImages() {
            return EventImages;
        }
    }
}
