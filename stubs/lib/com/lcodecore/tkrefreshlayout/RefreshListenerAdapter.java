// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    /**
     * Abstract here, so every subclass must override onRefresh; the library's adapter gives it an
     * empty body.
     */
    public abstract void onRefresh(TwinklingRefreshLayout refreshLayout);
}
