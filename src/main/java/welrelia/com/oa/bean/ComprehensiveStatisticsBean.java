package welrelia.com.oa.bean;

import java.util.List;

public class ComprehensiveStatisticsBean {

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

        private AttendanceBean Attendance;
        private EventReportLatelyBean EventReportLately;
        private InventoryReportLatelyBean InventoryReportLately;
        private DistanceLatelyBean DistanceLately;
        private List<DutyOfficerListBean> DutyOfficerList;

        public AttendanceBean getAttendance() {
            return Attendance;
        }

        public EventReportLatelyBean getEventReportLately() {
            return EventReportLately;
        }

        public InventoryReportLatelyBean getInventoryReportLately() {
            return InventoryReportLately;
        }

        public DistanceLatelyBean getDistanceLately() {
            return DistanceLately;
        }

        public List<DutyOfficerListBean> getDutyOfficerList() {
            return DutyOfficerList;
        }

        public static class AttendanceBean {

            private int TotalNumber;
            private int NormalNum;
            private int LateNum;
            private int LeaveNum;
            private int MissSign;
            private int AbnormalNum;

            public int getTotalNumber() {
                return TotalNumber;
            }

            public int getNormalNum() {
                return NormalNum;
            }

            public int getLateNum() {
                return LateNum;
            }

            public int getLeaveNum() {
                return LeaveNum;
            }

            public int getMissSign() {
                return MissSign;
            }

            public int getAbnormalNum() {
                return AbnormalNum;
            }
        }

        public static class EventReportLatelyBean {

            private int Today;
            private int Yesterday;

            public int getToday() {
                return Today;
            }

            public int getYesterday() {
                return Yesterday;
            }
        }

        public static class InventoryReportLatelyBean {

            private int Today;
            private int Yesterday;

            public int getToday() {
                return Today;
            }

            public int getYesterday() {
                return Yesterday;
            }
        }

        public static class DistanceLatelyBean {

            private double Today;
            private double Yesterday;

            public double getToday() {
                return Today;
            }

            public double getYesterday() {
                return Yesterday;
            }
        }

        public static class DutyOfficerListBean {

            private int UserId;
            private int CompanyId;
            private int OnDutyId;
            private String Name;
            private String DepartName;
            private int Weeks;
            private int Months;
            private int Years;

            public int getUserId() {
                return UserId;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public int getOnDutyId() {
                return OnDutyId;
            }

            public String getName() {
                return Name;
            }

            public String getDepartName() {
                return DepartName;
            }

            public int getWeeks() {
                return Weeks;
            }

            public int getMonths() {
                return Months;
            }

            public int getYears() {
                return Years;
            }
        }
    }
}
