// Stand-in for the Alibaba network library (anet.channel.util.Utils): its static context is the running application.
package anet.channel.util;

import android.app.ActivityThread;
import android.content.Context;

public class Utils {
    public static Context context = ActivityThread.currentApplication();
}
