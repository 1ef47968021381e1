package welrelia.com.oa.model;

// Names of the home screen's tabs, in tab order (index = defaultTabId; 2, the work board, is the default).
public class TabDb {

    public static String[] getTabsTxt() {
        return new String[]{"工作", "通讯录", "工作台", "统计", "更多"};
    }
}
