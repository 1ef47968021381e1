// Stand-in for the Baidu map SDK (com.baidu.mapapi.BMapManager): the SDK's context is the running application.
package com.baidu.mapapi;

import android.app.ActivityThread;
import android.content.Context;

public class BMapManager {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
