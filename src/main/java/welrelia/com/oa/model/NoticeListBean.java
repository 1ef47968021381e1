package welrelia.com.oa.model;

import java.util.List;

// A page of notices or bulletins from the .NET API (code 200 = success).
public class NoticeListBean {
    private int code;
    private String msg;
    private int count;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String operatorName;
        private String createTime;
        private int isRead;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getUrl() {
            return url;
        }
    }
}
