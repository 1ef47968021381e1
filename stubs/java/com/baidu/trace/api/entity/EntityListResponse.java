// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.entity.EntityListResponse): the answer to an entity list query.
package com.baidu.trace.api.entity;

import java.util.List;

public class EntityListResponse {
    private final int status;
    private final List<EntityInfo> entities;

    public EntityListResponse(int status, List<EntityInfo> entities) {
        this.status = status;
        this.entities = entities;
    }

    public int getStatus() {
        return status;
    }

    public List<EntityInfo> getEntities() {
        return entities;
    }
}
