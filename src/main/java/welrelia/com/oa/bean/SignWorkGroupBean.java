package welrelia.com.oa.bean;

import java.util.List;

public class SignWorkGroupBean {

    private int Code;
    private String Message;
    private ReturnDataBean ReturnData;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public ReturnDataBean getReturnData() {
        return ReturnData;
    }

    public static class ReturnDataBean {

        private WorkGroupBean WorkGroup;
        private ShiftsBean Shifts;
        private ScheduleBean Schedule;
        private List<ScheduleDetailListBean> ScheduleDetailList;
        private List<WorkGroupPlacesListBean> WorkGroupPlacesList;
        private List<ScheduleSignsListBean> ScheduleSignsList;

        public WorkGroupBean getWorkGroup() {
            return WorkGroup;
        }

        public ShiftsBean getShifts() {
            return Shifts;
        }

        public ScheduleBean getSchedule() {
            return Schedule;
        }

        public List<ScheduleDetailListBean> getScheduleDetailList() {
            return ScheduleDetailList;
        }

        public List<WorkGroupPlacesListBean> getWorkGroupPlacesList() {
            return WorkGroupPlacesList;
        }

        public List<ScheduleSignsListBean> getScheduleSignsList() {
            return ScheduleSignsList;
        }

        public static class WorkGroupBean {

            private String Name;
            private int Range;

            public String getName() {
                return Name;
            }

            public int getRange() {
                return Range;
            }
        }

        public static class ShiftsBean {

            private String Name;
            private int AllowAbsentMinutes;

            public String getName() {
                return Name;
            }

            public int getAllowAbsentMinutes() {
                return AllowAbsentMinutes;
            }
        }

        public static class ScheduleBean {

            private int IsLeave;

            public int getIsLeave() {
                return IsLeave;
            }
        }

        public static class ScheduleDetailListBean {

            private int Id;
            private int Flag;
            private String WorkClock;
            private int IsNextDay;
            private int RangeMinutes;

            public int getId() {
                return Id;
            }

            public int getFlag() {
                return Flag;
            }

            public String getWorkClock() {
                return WorkClock;
            }

            public int getIsNextDay() {
                return IsNextDay;
            }

            public int getRangeMinutes() {
                return RangeMinutes;
            }
        }

        public static class WorkGroupPlacesListBean {

            private String Address;
            private String Lng;
            private String Lat;

            public String getAddress() {
                return Address;
            }

            public String getLng() {
                return Lng;
            }

            public String getLat() {
                return Lat;
            }
        }

        public static class ScheduleSignsListBean {

            private int ScheduleDetailId;
            private int SignState;
            private String SignTime;
            private String SignAddr;

            public int getScheduleDetailId() {
                return ScheduleDetailId;
            }

            public int getSignState() {
                return SignState;
            }

            public String getSignTime() {
                return SignTime;
            }

            public String getSignAddr() {
                return SignAddr;
            }
        }
    }
}
