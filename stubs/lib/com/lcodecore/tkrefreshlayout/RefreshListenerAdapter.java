// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: told when a refresh starts.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public abstract void onRefresh(TwinklingRefreshLayout refreshLayout);
}
