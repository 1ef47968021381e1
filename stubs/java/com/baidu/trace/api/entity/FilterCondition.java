// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.entity.FilterCondition): which entities a query asks for.
package com.baidu.trace.api.entity;

public class FilterCondition {
    private long activeTime;

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public long getActiveTime() {
        return activeTime;
    }
}
