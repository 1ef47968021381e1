package welrelia.com.oa.bean;

import java.util.List;

public class UpdateBean {

    private int code;
    private int count;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String android_edition;
        private String android_text;

        public String getAndroid_edition() {
            return android_edition;
        }

        public String getAndroid_text() {
            return android_text;
        }
    }
}
