package welrelia.com.oa.bean;

import java.util.List;

public class NoticeTypeBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int Id;

        public int getId() {
            return Id;
        }
    }
}
