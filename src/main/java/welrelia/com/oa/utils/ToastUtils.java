package welrelia.com.oa.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showLong(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
