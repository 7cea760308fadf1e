/*
 * Shows rankings as three swipeable RankFragment pages, for the "1", "2" and "3" channels, under a
 * sliding tab bar. A text button in the action area opens a RankTypeDialog. The chosen type
 * changes the button label and is pushed into every page through setType. This fragment fetches no
 * data itself, so it shows its content view at once.
 */
package com.ixrorix.mjmfxsdq.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrorix.mjmfxsdq.R;
import com.ixrorix.mjmfxsdq.adapter.ViewPagerFragmentAdapter;
import com.ixrorix.mjmfxsdq.custom_views.RankTypeDialog;
import com.ixrorix.mjmfxsdq.utils.ViewsUtils;

public class Tab_2_Rank_Fragment extends BaseFragment implements View.OnClickListener {
    private ViewPagerFragmentAdapter mFragmentPagerAdapter;
    private TextView mActionRightTv;
    private RankTypeDialog mRankTypeDialog;

    public static Tab_2_Rank_Fragment newInstance() {
        return new Tab_2_Rank_Fragment();
    }

    public Tab_2_Rank_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContextView(R.layout.fragment_tab_2_rank);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initAllViews() {
        showRootView();
        SlidingTabLayout slidingTabLayout = rootView.findViewById(R.id.tab_layout);

        ViewPager mViewPager = rootView.findViewById(R.id.rank_vp);
        // A limit of 2 keeps all three pages alive, so setType reaches pages that are not on
        // screen.
        mViewPager.setOffscreenPageLimit(2);

        mFragmentPagerAdapter = new ViewPagerFragmentAdapter(getReferenceActivity().getSupportFragmentManager());

        mFragmentPagerAdapter.addFragment(RankFragment.newInstance("1"));
        mFragmentPagerAdapter.addFragment(RankFragment.newInstance("2"));
        mFragmentPagerAdapter.addFragment(RankFragment.newInstance("3"));

        mViewPager.setAdapter(mFragmentPagerAdapter);

        // Titles follow the page order: male channel, female channel, published.
        slidingTabLayout.setViewPager(mViewPager, new String[]{"男频", "女频", "出版"});

        mActionRightTv = rootView.findViewById(R.id.fm_find_search_iv);
        // Starts as "Weekly", which matches type 1.
        mActionRightTv.setText("周榜");
        mActionRightTv.setOnClickListener(this);


        // Created once and reused on every tap.
        mRankTypeDialog = new RankTypeDialog();
        mRankTypeDialog.setOnRankTypeListener(new RankTypeDialog.OnRankTypeListener() {
            @Override
            public void type(int type) {
                // Type 1 is weekly, 2 is monthly, and any other value falls back to the overall
                // list.
                if (type == 1) {
                    mActionRightTv.setText("周榜");
                } else if (type == 2) {
                    mActionRightTv.setText("月榜");
                } else {
                    mActionRightTv.setText("总榜");
                }
                // The cast holds because only RankFragment pages are added to this adapter.
                for (Fragment fragment : mFragmentPagerAdapter.getFragments()) {
                    ((RankFragment) fragment).setType(type);
                }
            }
        });
    }

    @Override
    protected void onVisible() {

        // Only clears the first-load flag; no request is made here.
        if (isPrepared && isVisible && isFirstLoadData) {
            isFirstLoadData = false;

        }
    }

    @Override
    public void reLoadData() {

    }


    @Override
    public void onClick(View v) {
        ViewsUtils.setViewNotDoubleClick(v);

        switch (v.getId()) {
            case R.id.fm_find_search_iv:
                mRankTypeDialog.show(getReferenceActivity().getFragmentManager(), "rank_type_dialog");
                break;

        }
    }

    @Override
    protected void onInvisible() {
    }
}
