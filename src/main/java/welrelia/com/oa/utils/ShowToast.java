package welrelia.com.oa.utils;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {
    public static void show(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
