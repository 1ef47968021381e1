package welrelia.com.oa.ui.Fragment.activity.tongxunlu;

import java.io.UnsupportedEncodingException;

/**
 * 姓名转拼音首字母（小写），用于通讯录排序和字母索引；
 * 汉字按 GB2312 一级字库（按拼音排序）的区位定首字母，英文字母照写，其它字符记为“#”
 */
public class PinYinUtil {
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324,
            49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481};
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();
    private static final int CODE_END = 55289;

    public static String getFirstPinYin(String name) {
        if (name == null || name.trim().length() == 0) {
            return "#";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.trim().toCharArray()) {
            sb.append(getFirstLetter(c));
        }
        return sb.toString();
    }

    private static char getFirstLetter(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toLowerCase(c);
        }
        if (c < 128) {
            return '#';
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return '#';
        }
        if (bytes.length != 2) {
            return '#';
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < CODES[0] || code > CODE_END) {
            return '#';
        }
        for (int i = CODES.length - 1; i >= 0; i--) {
            if (code >= CODES[i]) {
                return LETTERS[i];
            }
        }
        return '#';
    }
}
