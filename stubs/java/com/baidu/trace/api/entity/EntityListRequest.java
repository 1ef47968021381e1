// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.entity.EntityListRequest): a query for the tracked entities of a service.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.CoordType;

public class EntityListRequest {
    private final int tag;
    private final long serviceId;
    private final FilterCondition filterCondition;
    private final CoordType coordTypeOutput;
    private final int pageIndex;
    private final int pageSize;

    public EntityListRequest(int tag, long serviceId, FilterCondition filterCondition, CoordType coordTypeOutput, int pageIndex, int pageSize) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.filterCondition = filterCondition;
        this.coordTypeOutput = coordTypeOutput;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public FilterCondition getFilterCondition() {
        return filterCondition;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
