// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.entity.EntityInfo): one tracked entity.
package com.baidu.trace.api.entity;

public class EntityInfo {
    private String entityName;
    private String entityDesc;
    private LatestLocation latestLocation;

    public EntityInfo(String entityName, LatestLocation latestLocation) {
        this.entityName = entityName;
        this.latestLocation = latestLocation;
    }

    public String getEntityDesc() {
        return entityDesc;
    }

    public LatestLocation getLatestLocation() {
        return latestLocation;
    }
}
