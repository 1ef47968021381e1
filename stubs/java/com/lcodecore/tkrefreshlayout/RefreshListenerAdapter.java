// Working replacement for com.lcodecore:tkrefreshlayout RefreshListenerAdapter: callbacks of TwinklingRefreshLayout.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
