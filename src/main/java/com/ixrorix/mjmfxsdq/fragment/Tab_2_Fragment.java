/*
 * Shows a tab of featured books with a boys/girls switch, pull-to-refresh, a header row of three
 * shortcuts and a footer link. getSelectBooks posts a signed request built from the global
 * Constants.sex. Its callback refills mEntityList, which backs the adapter, and copies the same
 * result into the man or woman cache, chosen by Constants.sex when the response arrives. Switching
 * tabs writes Constants.sex and the stored preference first, then shows the matching cache or, if
 * that cache is empty, calls getSelectBooks, which then reads the new value. The first fetch waits
 * for onVisible, and reLoadData fetches again.
 */
package com.ixrorix.mjmfxsdq.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixrorix.mjmfxsdq.R;
import com.ixrorix.mjmfxsdq.activity.book.MonthlyBookListActivity;
import com.ixrorix.mjmfxsdq.activity.book.ReadActivity;
import com.ixrorix.mjmfxsdq.activity.book.SearchActivity;
import com.ixrorix.mjmfxsdq.activity.personal.SignInActivity;
import com.ixrorix.mjmfxsdq.activity.system.LoginActivity;
import com.ixrorix.mjmfxsdq.adapter.SelectBooksLvAdapter;
import com.ixrorix.mjmfxsdq.custom_views.ChoiceShareWayDialog;
import com.ixrorix.mjmfxsdq.custom_views.TabEntity;
import com.ixrorix.mjmfxsdq.entity.SelectBookEntity;
import com.ixrorix.mjmfxsdq.publics.Constants;
import com.ixrorix.mjmfxsdq.publics.CustomShareListener;
import com.ixrorix.mjmfxsdq.publics.MessageEvent;
import com.ixrorix.mjmfxsdq.publics.NetParams;
import com.ixrorix.mjmfxsdq.publics.PublicApiUtils;
import com.ixrorix.mjmfxsdq.publics.StaticKey;
import com.ixrorix.mjmfxsdq.utils.DpiUtils;
import com.ixrorix.mjmfxsdq.utils.LogUtils;
import com.ixrorix.mjmfxsdq.utils.SharedPreferencesUtil;
import com.ixrorix.mjmfxsdq.utils.SkipActivityUtil;
import com.ixrorix.mjmfxsdq.utils.ToastUtils;
import com.ixrorix.mjmfxsdq.utils.ViewsUtils;
import com.ixrorix.mjmfxsdq.utils.okhttp.CheckParams;
import com.ixrorix.mjmfxsdq.utils.okhttp.EntityCallback;
import com.ixrorix.mjmfxsdq.utils.okhttp.JsonGenericsSerializable;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class Tab_2_Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built over mEntityList, so it must be notified after every in-place change to that list.
     */
    private SelectBooksLvAdapter mSelectBooksLvAdapter;
    /**
     * The list on screen. It is only cleared and refilled in place, because the adapter holds this
     * same instance.
     */
    private List<SelectBookEntity.SelectBookBean> mEntityList = new ArrayList<>();
    private TwinklingRefreshLayout mTwinklingRefreshLayout;

    /**
     * Result of the last fetch made while sex was "1" or "3". Empty means nothing is cached yet,
     * so selecting tab 0 triggers a fetch.
     */
    private List<SelectBookEntity.SelectBookBean> mManEntityList = new ArrayList<>();  //某个类型的精选集合
    /**
     * Result of the last fetch made under any other sex value, shown by tab 1.
     */
    private List<SelectBookEntity.SelectBookBean> mWomanEntityList = new ArrayList<>();
    /**
     * Selected index 0 corresponds to sex "1" and index 1 to sex "2".
     */
    private CommonTabLayout mSexTabLayout;

    public Tab_2_Fragment() {
        // Required empty public constructor
    }

    public static Tab_2_Fragment newInstance() {
        return new Tab_2_Fragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContextView(R.layout.fragment_tab_2);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initAllViews() {

        // Tapping this icon opens the search screen and records statistic (9, 3).
        ImageView searchIcon = rootView.findViewById(R.id.jx_icon);

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtil.DoSkipToActivityByClass(getSoftReferenceContext(), SearchActivity.class);
                PublicApiUtils.STATISTICS(9, 3);
            }
        });

        Drawable mDrawable = ContextCompat.getDrawable(getSoftReferenceContext(), R.drawable.icon_search);
        // Tints a mutated wrapped copy so the grey tint does not spread to other users of the same
        // drawable resource.
        mDrawable = DrawableCompat.wrap(mDrawable);
        mDrawable.mutate();
        DrawableCompat.setTint(mDrawable, ContextCompat.getColor(getSoftReferenceContext(), R.color.md_grey_94));
        searchIcon.setImageDrawable(mDrawable);


        mSexTabLayout = rootView.findViewById(R.id.jx_book_list_tab);
        mSexTabLayout.setTabWidth(60);
        mSexTabLayout.setTextSelectColor(ContextCompat.getColor(getSoftReferenceContext(), R.color.white));
        mSexTabLayout.setTextUnselectColor(ContextCompat.getColor(getSoftReferenceContext(), R.color.md_grey_400));
        mSexTabLayout.setIndicatorAnimEnable(false);
        mSexTabLayout.setIndicatorGravity(Gravity.CENTER);
        mSexTabLayout.setTextsize(14);
        mSexTabLayout.setIndicatorCornerRadius(15);
        mSexTabLayout.setPadding(0, 0, 0, DpiUtils.dipTopx(2f));
        mSexTabLayout.setIndicatorColor(ContextCompat.getColor(getSoftReferenceContext(), R.color.colorAccent));
        mSexTabLayout.setIndicatorHeight(30);


        // Index 0 is boys and index 1 is girls; the listener below maps these to sex "1" and "2".
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("男生", 0, 0));
        mTabEntities.add(new TabEntity("女生", 0, 0));
        mSexTabLayout.setTabData(mTabEntities);

        // "1" and "3" (requested as channel "1") select the first tab. Every other value opens on
        // the second tab.
        if (Constants.sex.equals("1") || Constants.sex.equals("3")) {
            mSexTabLayout.setCurrentTab(0);
        } else {
            mSexTabLayout.setCurrentTab(1);
        }

        mSexTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The new sex is stored globally and in preferences before any fetch, because
                // getSelectBooks reads Constants.sex to pick the channel.
                if (position == 0) {
                    Constants.sex = "1";
                    SharedPreferencesUtil.getLocalInstance().putString(StaticKey.SharedPreferencesPKey.Sex, "1");

                    // An empty cache means this channel was never loaded, so it is fetched with no
                    // "pr" parameter and the response lands in mManEntityList.
                    if (mManEntityList.isEmpty()) {
                        getSelectBooks("");
                    } else {

                        // Copies into the existing list instead of assigning the cache, since the
                        // adapter keeps its reference to mEntityList.
                        mEntityList.clear();
                        mEntityList.addAll(mManEntityList);
                        mSelectBooksLvAdapter.notifyDataSetChanged();
                    }
                } else {
                    Constants.sex = "2";
                    SharedPreferencesUtil.getLocalInstance().putString(StaticKey.SharedPreferencesPKey.Sex, "2");

                    if (mWomanEntityList.isEmpty()) {
                        getSelectBooks("");
                    } else {
                        mEntityList.clear();
                        mEntityList.addAll(mWomanEntityList);
                        mSelectBooksLvAdapter.notifyDataSetChanged();
                    }
                }
                // Both branches set sex to "1" or "2", so the tab choice is always recorded as
                // statistic code 1 or 2.
                PublicApiUtils.STATISTICS(9, Integer.parseInt(Constants.sex));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mTwinklingRefreshLayout = rootView.findViewById(R.id.select_refresh);
        ViewsUtils.setRefreshLayoutHead(getContext(), mTwinklingRefreshLayout);
        // Load-more is off, so each fetch returns the whole featured list.
        mTwinklingRefreshLayout.setEnableLoadmore(false);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // "1" marks a pull-to-refresh and is sent as the "pr" parameter.
                getSelectBooks("1");
            }
        });

        // With a header and a footer added, list positions run header at 0, books at 1..n and
        // footer at n+1.
        ListView mSelectLv = rootView.findViewById(R.id.select_lv);
        mSelectBooksLvAdapter = new SelectBooksLvAdapter(getContext(), 0, mEntityList);
        View headView = LayoutInflater.from(getSoftReferenceContext()).inflate(R.layout.head_select_item_layout, mSelectLv, false);
        mSelectLv.addHeaderView(headView);
        headView.findViewById(R.id.select_head_tv_1).setOnClickListener(this);
        headView.findViewById(R.id.select_head_tv_2).setOnClickListener(this);
        headView.findViewById(R.id.select_head_tv_3).setOnClickListener(this);

        View foot = LayoutInflater.from(getSoftReferenceContext()).inflate(R.layout.jx_foot_layout, mSelectLv, false);
        TextView moreTv = foot.findViewById(R.id.more);
        // The footer reads "Go browse the bookstore".
        moreTv.setText("去书城逛逛");
        mSelectLv.addFooterView(foot);
        mSelectLv.setAdapter(mSelectBooksLvAdapter);
        mSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, with 10 books, position 3 opens mEntityList.get(2), position 11 is
                // the footer, and position 0, the header, does nothing here.
                if (position != 0 && position != mEntityList.size() + 1) {
                    PublicApiUtils.STATISTICS(9, 7);
                    ReadActivity.startActivity(getContext(), String.valueOf(mEntityList.get(position - 1).getBid()), -1);
                } else if (position == mEntityList.size() + 1) {
                    PublicApiUtils.STATISTICS(9, 8);
                    // The footer starts no activity itself. It records statistic (9, 8) and posts
                    // event 35 on the default EventBus.
                    EventBus.getDefault().post(new MessageEvent(35));
                }
            }
        });


    }

    @Override
    protected void onVisible() {
        // Runs the fetch at most once, the first time the fragment is both prepared and visible.
        if (isPrepared && isVisible && isFirstLoadData) {
            isFirstLoadData = false;
            getSelectBooks("");
        }
    }

    @Override
    public void reLoadData() {
        getSelectBooks("");
    }

    /**
     * "pr" is "1" only for pull-to-refresh; any other value, such as the empty string used
     * elsewhere, leaves the parameter out. A request is sent on every call, even when a cache for
     * the current sex exists.
     */
    private void getSelectBooks(String pr) {
        // The key is derived from this verify value, so both go into the same request.
        String mVerify = String.valueOf(NetParams.getProofReadingTime());
        String mKey = NetParams.getKey(mVerify);
        Map<String, String> mPostParams = NetParams.getMap();
        mPostParams.put("verify", mVerify);
        mPostParams.put("key", mKey);
        mPostParams.put("source", "10006");
        if (TextUtils.equals(Constants.sex, "3")) {
            mPostParams.put("sex_channel", "1");
        } else {
            mPostParams.put("sex_channel", Constants.sex);
        }
        if (pr.equals("1")) {
            mPostParams.put("pr", pr);
        }
        Map<String, String> params = CheckParams.checkNull(mPostParams);
        LogUtils.i(params);

        LogUtils.i("https://api.novel-app.example/channel/featured.php");


        OkHttpUtils.post().url("https://api.novel-app.example/channel/featured.php").tag(this).params(params).build()
                .execute(new EntityCallback<SelectBookEntity>(new JsonGenericsSerializable()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request stops the refresh spinner and shows the content area,
                        // leaving the current list as it is.
                        mTwinklingRefreshLayout.finishRefreshing();
                        showRootView();
                    }

                    @Override
                    public void onResponse(SelectBookEntity selectBookEntity, int id) {
                        showRootView();
                        mTwinklingRefreshLayout.finishRefreshing();
                        // A null result keeps whatever is already shown and switches to the empty
                        // view only when there is nothing to show.
                        if (selectBookEntity == null) {
                            if (mEntityList.isEmpty())
                                showEmptyView();
                            return;
                        }
                        if (selectBookEntity.getStatus().equals(StaticKey.ResultCode.SUCCESS_CODE))
                            mEntityList.clear();

                        mEntityList.addAll(selectBookEntity.getResult());
                        mSelectBooksLvAdapter.notifyDataSetChanged();
                        // The cache is chosen by the sex at response time, using the same "1"/"3"
                        // rule as the initial tab.
                        if (Constants.sex.equals("1") || Constants.sex.equals("3")) {
                            mManEntityList.clear();
                            mManEntityList.addAll(selectBookEntity.getResult());
                        } else {
                            mWomanEntityList.clear();
                            mWomanEntityList.addAll(selectBookEntity.getResult());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        ViewsUtils.setViewNotDoubleClick(v);
        switch (v.getId()) {
            case R.id.select_head_tv_1:
                // A signed-out user is sent to the login screen with the toast "Please log in
                // first", and no statistic is recorded.
                if (!Constants.isLogin()) {
                    SkipActivityUtil.DoSkipToActivityByClass(getSoftReferenceContext(), LoginActivity.class);
                    ToastUtils.showToast("请先登录");
                    return;
                }
                SkipActivityUtil.DoSkipToActivityByClass(getSoftReferenceContext(), SignInActivity.class);
                PublicApiUtils.STATISTICS(9, 4);
                break;
            case R.id.select_head_tv_2:
                if (!Constants.isLogin()) {
                    SkipActivityUtil.DoSkipToActivityByClass(getSoftReferenceContext(), LoginActivity.class);
                    ToastUtils.showToast("请先登录");
                    return;
                }
                PublicApiUtils.STATISTICS(9, 5);
                // The dialog only picks a platform; the share itself is built and sent in the
                // callback below.
                ChoiceShareWayDialog shareWayDialog = ChoiceShareWayDialog.newInstance();
                shareWayDialog.show(getReferenceActivity().getFragmentManager(), "share");
                shareWayDialog.setOnShareWayListener(new ChoiceShareWayDialog.OnShareWayListener() {
                    @Override
                    public void shareWay(SHARE_MEDIA share_media) {
                        UMImage image = new UMImage(getSoftReferenceContext(), R.drawable.share_img);
                        String url;
                        // The share link carries the current user's id when signed in, and a fixed
                        // id otherwise.
                        if (Constants.isLogin()) {
                            url = "http://share.novel-app.example/ad/b.htm?u=" + Constants.UserInfo.getResult().getId().concat("&o=1&t=1&share=1");
                        } else {
                            url = "http://share.novel-app.example/ad/b.htm?u=339&o=1&t=1&share=1";
                        }
                        UMWeb web = new UMWeb(url);
                        web.setTitle("书海，精品小说从这里开始！！！");
                        web.setDescription("书海提供精选热门小说，包括言情小说、都市小说、玄幻小说、校园小说、穿越小说、悬疑小说、恐怖小说、灵异小说等。 \n必备小说阅读神器！");
                        web.setThumb(image);  //缩略图
                        // Shares a web link with the share_img thumbnail to the chosen platform,
                        // and reports the outcome through CustomShareListener.
                        new ShareAction(getReferenceActivity())
                                .setPlatform(share_media)
                                .withMedia(web)
                                .setCallback(new CustomShareListener(getReferenceActivity()))
                                .share();
                    }
                });
                break;
            case R.id.select_head_tv_3:
                // The monthly list needs no login.
                PublicApiUtils.STATISTICS(9, 6);
                SkipActivityUtil.DoSkipToActivityByClass(getSoftReferenceContext(), MonthlyBookListActivity.class);
                break;
        }
    }


    @Override
    protected void onInvisible() {

    }
}
