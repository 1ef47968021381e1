// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.entity.OnEntityListener): receives entity query answers.
package com.baidu.trace.api.entity;

public interface OnEntityListener {
    void onEntityListCallback(EntityListResponse response);
}
