package welrelia.com.oa.bean;

import java.util.List;

public class WorkNoteTempleteBean {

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

        private String Title;
        private String Content;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }
    }
}
