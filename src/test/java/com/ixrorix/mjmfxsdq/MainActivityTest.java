package com.ixrorix.mjmfxsdq;

import static com.ixrorix.mjmfxsdq.AppTestSupport.firstBook;
import static com.ixrorix.mjmfxsdq.AppTestSupport.waitFor;
import static com.ixrorix.mjmfxsdq.AppTestSupport.waitForFirstBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrorix.mjmfxsdq.activity.MainActivity;
import com.ixrorix.mjmfxsdq.entity.UserInfoEntity;
import com.ixrorix.mjmfxsdq.publics.StaticKey;
import com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils.AppSharePreference;
import com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils.UserSharePreference;
import com.ixrorix.mjmfxsdq.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer mServer;
    private MainActivity mActivity;
    private ListView mList;

    @Before
    public void setUp() throws Exception {
        mServer = new ApiServer().start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private void start(String firstBook) throws Exception {
        mActivity = Robolectric.setupActivity(MainActivity.class);
        mList = (ListView) mActivity.findViewById(R.id.select_lv);
        waitForFirstBook(mList, firstBook);
    }

    private void tap(int id, int child) {
        ((ViewGroup) mActivity.findViewById(id)).getChildAt(child).performClick();
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        shadowOf(mActivity.getMainLooper()).idle();
    }

    private String nextStarted() {
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    private Map<String, String> lastRequest() {
        return mServer.requests.get(mServer.requests.size() - 1);
    }

    private int featuredRequests() {
        int count = 0;
        for (Map<String, String> request : mServer.requests) {
            count += request.get("path").equals("/channel/featured.php") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void startShowsTheSavedChannelsFeaturedBooks() throws Exception {
        SharedPreferencesUtil.getLocalInstance().putString(StaticKey.SharedPreferencesPKey.Sex, "2");
        start("锦绣良缘");
        View row = mList.getAdapter().getView(1, null, mList);
        assertEquals("苏晚晴", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        assertEquals(1 + 4 + 1, mList.getCount());
        assertEquals("2", mServer.requests.get(0).get("sex_channel"));
        assertEquals(null, mServer.requests.get(0).get("pr"));
    }

    @Test
    public void channelSwitchFetchesOnceThenUsesTheCache() throws Exception {
        start("九州剑歌");
        tap(R.id.jx_book_list_tab, 1);
        waitForFirstBook(mList, "锦绣良缘");
        assertEquals("2", SharedPreferencesUtil.getLocalInstance().getString(StaticKey.SharedPreferencesPKey.Sex, ""));
        tap(R.id.jx_book_list_tab, 0);
        assertEquals("九州剑歌", firstBook(mList));
        tap(R.id.jx_book_list_tab, 1);
        assertEquals("锦绣良缘", firstBook(mList));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Integer.valueOf(2).equals(mServer.statistics.get("9:2"));
            }
        });
        assertEquals(2, featuredRequests());
    }

    private void pull(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 450, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 450, 0));
    }

    @Test
    public void pullRefreshesAndStopsTheSpinnerOnReplyAndOnError() throws Exception {
        start("九州剑歌");
        ViewGroup refresh = (ViewGroup) mActivity.findViewById(R.id.select_refresh);
        final View spinner = refresh.getChildAt(1);
        pull(refresh);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitForFirstBook(mList, "星海征途");
        assertEquals("1", lastRequest().get("pr"));
        assertEquals(View.GONE, spinner.getVisibility());
        mServer.stop();
        pull(refresh);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spinner.getVisibility() == View.GONE;
            }
        });
        assertEquals("星海征途", firstBook(mList));
    }

    @Test
    public void unparsableReplyShowsTheEmptyViewAndATapReloads() throws Exception {
        mServer.failing = true;
        mActivity = Robolectric.setupActivity(MainActivity.class);
        mList = (ListView) mActivity.findViewById(R.id.select_lv);
        final View empty = ((ViewGroup) mActivity.findViewById(R.id.select_refresh).getParent().getParent()).getChildAt(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        mServer.failing = false;
        empty.performClick();
        waitForFirstBook(mList, "九州剑歌");
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aBookRowOpensItsBookAndTheFooterShowsTheRanking() throws Exception {
        start("九州剑歌");
        mList.performItemClick(null, 2, 0);
        assertEquals("102", shadowOf(mActivity).getNextStartedActivity().getStringExtra("bid"));
        mList.performItemClick(null, 5, 0);
        assertEquals(null, nextStarted());
        assertEquals(1, ((ViewPager) mActivity.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void searchAndMonthlyOpenTheirScreensAndReportStatistics() throws Exception {
        start("九州剑歌");
        click(R.id.jx_icon);
        assertEquals(".activity.book.SearchActivity", nextStarted());
        click(R.id.select_head_tv_3);
        assertEquals(".activity.book.MonthlyBookListActivity", nextStarted());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mServer.statistics.containsKey("9:3") && mServer.statistics.containsKey("9:6");
            }
        });
    }

    @Test
    public void signInAndShareSendALoggedOutUserToLogIn() throws Exception {
        start("九州剑歌");
        click(R.id.select_head_tv_1);
        assertEquals(".activity.system.LoginActivity", nextStarted());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        click(R.id.select_head_tv_2);
        assertEquals(".activity.system.LoginActivity", nextStarted());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aSavedLoginSignsInAndSharesTheLinkWithTheUsersId() throws Exception {
        UserInfoEntity.ResultBean user = new UserInfoEntity.ResultBean();
        user.setId("77");
        new UserSharePreference(RuntimeEnvironment.getApplication()).setUserInfo(user);
        new AppSharePreference(RuntimeEnvironment.getApplication()).putLoginState(true).apply();
        start("九州剑歌");
        click(R.id.select_head_tv_1);
        assertEquals(".activity.personal.SignInActivity", nextStarted());
        click(R.id.select_head_tv_2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("朋友圈", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        assertTrue(shared, shared.startsWith("WEIXIN_CIRCLE http://share.novel-app.example/ad/b.htm?u=77&o=1"));
    }

    private ListView rankPage(int position) {
        return (ListView) mActivity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.rank_vp + ":" + position).getView().findViewById(R.id.rank_lv);
    }

    @Test
    public void rankingPagesListTheirChannelsBooks() throws Exception {
        start("九州剑歌");
        tap(R.id.main_tab, 1);
        waitForFirstBook(rankPage(0), "星海征途");
        tap(R.id.tab_layout, 1);
        assertEquals(1, ((ViewPager) mActivity.findViewById(R.id.rank_vp)).getCurrentItem());
        waitForFirstBook(rankPage(1), "云中宫阙");
    }

    @Test
    public void rankingPeriodRelabelsAndReloadsEveryPage() throws Exception {
        start("九州剑歌");
        tap(R.id.main_tab, 1);
        waitForFirstBook(rankPage(0), "星海征途");
        click(R.id.fm_find_search_iv);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("月榜", ((TextView) mActivity.findViewById(R.id.fm_find_search_iv)).getText().toString());
        waitForFirstBook(rankPage(0), "山河问道");
        waitForFirstBook(rankPage(1), "花开半夏");
        waitForFirstBook(rankPage(2), "古城旧事");
    }
}
