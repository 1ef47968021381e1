// Stand-in for the Baidu track SDK (com.baidu.trace.LBSTraceClient): no track server here, so an entity list query answers
// (on the main thread) with a successful, empty result.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.OnEntityListener;

import java.util.ArrayList;

public class LBSTraceClient {
    public LBSTraceClient(Context context) {
    }

    public void queryEntityList(EntityListRequest request, OnEntityListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onEntityListCallback(new EntityListResponse(0, new ArrayList<EntityInfo>())));
    }
}
