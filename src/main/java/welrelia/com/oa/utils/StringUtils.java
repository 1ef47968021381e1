package welrelia.com.oa.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    // Integer or decimal number
    public static boolean isNumber(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    // Digits only
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }
}
