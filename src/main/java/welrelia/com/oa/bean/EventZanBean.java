/*
 * Holds a message, an integer code and a list of per-user records as plain mutable fields, each
 * read and written only through its getter and setter. Each nested ReturnDataBean instance carries
 * one record. Nothing in either class validates, copies or computes values.
 */
package welrelia.com.oa.bean;

import java.util.List;

/**
 * 点赞集合bean
 */
public class EventZanBean {

    private String Message;
    private int Code;
    /**
     * Stays null until setReturnData is called, so callers must check for null before iterating.
     */
    private List<ReturnDataBean> ReturnData;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public List<ReturnDataBean> getReturnData() {
        return ReturnData;
    }

    public void setReturnData(List<ReturnDataBean> ReturnData) {
        this.ReturnData = ReturnData;
    }

    /**
     * Static nested, so records can be created without an enclosing EventZanBean instance.
     */
    public static class ReturnDataBean {

        private int SendUserId;
        /**
         * OperateTime is held as text, so any date parsing is left to callers.
         */
        private String OperateTime;
        private int Type;
        private int LikeId;
        private String UserName;
        private String HeaderUrl;

        public String getHeaderUrl() {
            return HeaderUrl;
        }

        public void setHeaderUrl(String headerUrl) {
            HeaderUrl = headerUrl;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String operateTime) {
            OperateTime = operateTime;
        }

        public int getLikeId() {
            return LikeId;
        }

        public void setLikeId(int LikeId) {
            this.LikeId = LikeId;
        }

        public int getSendUserId() {
            return SendUserId;
        }

        public void setSendUserId(int SendUserId) {
            this.SendUserId = SendUserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
