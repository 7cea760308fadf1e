/*
 * Base for pages that load on first view: each page's layout is wrapped in a frame with a state
 * label on top. Subclasses supply initAllViews, onVisible, onInvisible and reLoadData, and call
 * showRootView or showEmptyView when a load ends.
 */
package com.ixrorix.mjmfxsdq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Lazy-loading base: rootView stays behind a loading label until showRootView; showEmptyView
 * shows a label that reloads when tapped.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean isFirstLoadData = true;
    private int mLayoutId;
    private TextView mStateView;

    /**
     * Must be called before super.onCreateView, as RankFragment does, since the layout is inflated
     * there from this id.
     */
    protected void setContextView(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(getContext());
        rootView = inflater.inflate(mLayoutId, frame, false);
        // INVISIBLE rather than GONE keeps the layout measured while the label covers it.
        rootView.setVisibility(View.INVISIBLE);
        frame.addView(rootView);
        mStateView = new TextView(getContext());
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setText("加载中…");
        // Disabled so that taps do nothing while loading; only showEmptyView enables it.
        mStateView.setEnabled(false);
        mStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.setText("加载中…");
                mStateView.setEnabled(false);
                reLoadData();
            }
        });
        frame.addView(mStateView);
        // Views are set up and isPrepared is raised before onVisible, so a load started there
        // finds its adapter ready.
        initAllViews();
        isPrepared = true;
        onVisible();
        return frame;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void showRootView() {
        rootView.setVisibility(View.VISIBLE);
        mStateView.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        rootView.setVisibility(View.INVISIBLE);
        mStateView.setVisibility(View.VISIBLE);
        mStateView.setText("暂无内容，点击重试");
        mStateView.setEnabled(true);
    }

    protected Context getSoftReferenceContext() {
        return getActivity();
    }

    protected FragmentActivity getReferenceActivity() {
        return getActivity();
    }

    protected abstract void initAllViews();

    protected abstract void onVisible();

    protected abstract void onInvisible();

    public abstract void reLoadData();
}
