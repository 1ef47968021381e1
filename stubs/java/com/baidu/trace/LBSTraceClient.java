// Stand-in for the Baidu Trace SDK (com.baidu.trace.LBSTraceClient): no track server here, so the tracked entities (name,
// latest location and its time) are kept in memory, where a test may add them; an entity list query answers (on the main
// thread) with those active since the request's filter active time, paged as the request asks.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.LatestLocation;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {
    private static final Map<String, EntityInfo> ENTITIES = new LinkedHashMap<>();

    public LBSTraceClient(Context context) {
    }

    /** Keeps the entity's latest location, reported at locTime (seconds since the epoch). */
    public static synchronized void addEntity(String entityName, double latitude, double longitude, long locTime) {
        ENTITIES.put(entityName, new EntityInfo(entityName, new LatestLocation(new LatLng(latitude, longitude), locTime)));
    }

    public void queryEntityList(EntityListRequest request, OnEntityListener listener) {
        List<EntityInfo> active = new ArrayList<>();
        synchronized (LBSTraceClient.class) {
            for (EntityInfo e : ENTITIES.values()) {
                if (e.getLatestLocation().getLocTime() >= request.getFilterCondition().getActiveTime()) active.add(e);
            }
        }
        int from = Math.min(active.size(), (request.getPageIndex() - 1) * request.getPageSize());
        List<EntityInfo> page = new ArrayList<>(active.subList(from, Math.min(active.size(), from + request.getPageSize())));
        new Handler(Looper.getMainLooper()).post(() -> listener.onEntityListCallback(new EntityListResponse(0, page)));
    }
}
