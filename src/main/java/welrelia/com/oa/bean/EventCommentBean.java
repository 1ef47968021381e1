package welrelia.com.oa.bean;

import java.util.List;

public class EventCommentBean {

    private List<ReturnDataBean> ReturnData;

    public List<ReturnDataBean> getReturnData() {
        return ReturnData;
    }

    public static class ReturnDataBean {

        private String CommentatorName;
        private String HeaderUrl;
        private String Content;
        private String OperateTime;

        public String getCommentatorName() {
            return CommentatorName;
        }

        public String getHeaderUrl() {
            return HeaderUrl;
        }

        public String getContent() {
            return Content;
        }

        public String getOperateTime() {
            return OperateTime;
        }
    }
}
