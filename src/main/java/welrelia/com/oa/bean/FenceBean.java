/*
 * Models a response with an integer code, a message, a count and a list of data entries. Each
 * entry pairs a creator's name with one nested FenceAlarmBean record. All state is plain mutable
 * fields with one getter and setter apiece, and no method validates, converts or links the values.
 * Reading goes downward: getData, then getFenceAlarm on an entry, then the field getters of that
 * alarm record.
 */
package welrelia.com.oa.bean;

import java.util.List;

public class FenceBean {

    private int code;
    private String msg;
    /**
     * Set independently of data; nothing here keeps count equal to data.size(), so a caller that
     * needs the real list length should measure the list.
     */
    private int count;

    /**
     * Null until setData is called; getData returns this same list, not a copy, so edits made by
     * callers change the bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built without an outer FenceBean; its FenceAlarm stays null
     * until setFenceAlarm is called, so callers must check it before reading alarm fields.
     */
    public static class DataBean {
        private String CreaterUserName;

        private FenceAlarmBean FenceAlarm;

        public String getCreaterUserName() {
            return CreaterUserName;
        }

        public void setCreaterUserName(String CreaterUserName) {
            this.CreaterUserName = CreaterUserName;
        }

        public FenceAlarmBean getFenceAlarm() {
            return FenceAlarm;
        }

        public void setFenceAlarm(FenceAlarmBean FenceAlarm) {
            this.FenceAlarm = FenceAlarm;
        }

        /**
         * Flat record of one alarm. Radius, AcceptId, the two point fields and the four time
         * fields are all held as Strings, so callers must parse them before comparing or computing
         * with them.
         */
        public static class FenceAlarmBean {

            private String Time;
            private String Content;
            private int CreaterId;
            private String AcceptId;
            /**
             * Any int is accepted with no range check; an unset value reads as 0, as do CreaterId,
             * CompanyId, FenceId, Id and State.
             */
            private int IsRead;
            private int CompanyId;
            private String Message;
            /**
             * FenceId is an int while YyFenceId is a long, so the two are not interchangeable:
             * narrowing a long such as 3000000000 to int would wrap to a negative number.
             */
            private int FenceId;
            private String FenceName;
            private String PrePoint;
            private String MonitoredPerson;
            private String CurrentPoint;
            private String LocTime;
            private String ServerTime;
            /**
             * Radius is text, so a value such as "150" must be parsed, for example with
             * Double.parseDouble, before any numeric use; non-numeric text would throw
             * NumberFormatException there.
             */
            private String Radius;
            private int Id;
            private int State;
            private String CreateTime;

            /**
             * Defaults to 0 until setYyFenceId is called; its setter accepts any long without
             * checks.
             */
            private long YyFenceId;

            public long getYyFenceId() {
                return YyFenceId;
            }

            public void setYyFenceId(long yyFenceId) {
                this.YyFenceId = yyFenceId;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public int getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(int CreaterId) {
                this.CreaterId = CreaterId;
            }

            public String getAcceptId() {
                return AcceptId;
            }

            public void setAcceptId(String AcceptId) {
                this.AcceptId = AcceptId;
            }

            public int getIsRead() {
                return IsRead;
            }

            public void setIsRead(int IsRead) {
                this.IsRead = IsRead;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public int getFenceId() {
                return FenceId;
            }

            public void setFenceId(int FenceId) {
                this.FenceId = FenceId;
            }

            public String getFenceName() {
                return FenceName;
            }

            public void setFenceName(String FenceName) {
                this.FenceName = FenceName;
            }

            public String getPrePoint() {
                return PrePoint;
            }

            public void setPrePoint(String PrePoint) {
                this.PrePoint = PrePoint;
            }

            public String getMonitoredPerson() {
                return MonitoredPerson;
            }

            public void setMonitoredPerson(String MonitoredPerson) {
                this.MonitoredPerson = MonitoredPerson;
            }

            public String getCurrentPoint() {
                return CurrentPoint;
            }

            public void setCurrentPoint(String CurrentPoint) {
                this.CurrentPoint = CurrentPoint;
            }

            public String getLocTime() {
                return LocTime;
            }

            public void setLocTime(String LocTime) {
                this.LocTime = LocTime;
            }

            public String getServerTime() {
                return ServerTime;
            }

            public void setServerTime(String ServerTime) {
                this.ServerTime = ServerTime;
            }

            public String getRadius() {
                return Radius;
            }

            public void setRadius(String Radius) {
                this.Radius = Radius;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
