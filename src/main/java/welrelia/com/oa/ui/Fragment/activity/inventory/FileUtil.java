package welrelia.com.oa.ui.Fragment.activity.inventory;

import android.content.Context;

import java.io.File;

// Where the ID-card scanner writes its photo
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
