package welrelia.com.oa.utils;

import android.os.Environment;

public class Addutil {
    private static final Addutil INSTANCE = new Addutil();

    public static Addutil getInstance() {
        return INSTANCE;
    }

    public String getExtPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
