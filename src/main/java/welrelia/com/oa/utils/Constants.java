/*
 * Holds app-wide static values: a save directory path, computed at class load.
 */
package welrelia.com.oa.utils;

public class Constants {
    public static String savePath = Addutil.getInstance().getExtPath()+"/mbt/";
    public static String PROTOCOLTIMEOUT;
}
