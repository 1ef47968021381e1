package welrelia.com.oa.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictrueUtils {
    // Paths of the pictures saved in a folder, or null when the folder does not exist
    public static List<String> getPictures(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                list.add(f.getAbsolutePath());
            }
        }
        return list;
    }

    public static void myDeleteFile(String path) {
        new File(path).delete();
    }
}
