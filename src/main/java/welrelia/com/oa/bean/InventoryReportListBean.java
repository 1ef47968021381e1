package welrelia.com.oa.bean;

import java.util.List;

public class InventoryReportListBean {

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
        private String DeptName;
        private String CreateTime;
        private String Remark;
        private String Address;
        private String InventoryName;
        private String EventState;
        private String Participant;
        private String Accompanyings;
        private String EventImages;
        private PersonBean Person;

        public int getCreaterId() {
            return CreaterId;
        }

        public String getName() {
            return Name;
        }

        public String getDeptName() {
            return DeptName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getRemark() {
            return Remark;
        }

        public String getAddress() {
            return Address;
        }

        public String getInventoryName() {
            return InventoryName;
        }

        public String getEventState() {
            return EventState;
        }

        public String getParticipant() {
            return Participant;
        }

        public String getAccompanyings() {
            return Accompanyings;
        }

        public String getEventImages() {
            return EventImages;
        }

        public PersonBean getPerson() {
            return Person;
        }

        public static class PersonBean {

            private String Name;
            private int Gender;
            private String Brithday;
            private String IDCard;
            private String Address;
            private String CarNumber;
            private String CarFrameNumber;
            private String CarType;
            private String CarColor;

            public String getName() {
                return Name;
            }

            public int getGender() {
                return Gender;
            }

            public String getBrithday() {
                return Brithday;
            }

            public String getIDCard() {
                return IDCard;
            }

            public String getAddress() {
                return Address;
            }

            public String getCarNumber() {
                return CarNumber;
            }

            public String getCarFrameNumber() {
                return CarFrameNumber;
            }

            public String getCarType() {
                return CarType;
            }

            public String getCarColor() {
                return CarColor;
            }
        }
    }
}
