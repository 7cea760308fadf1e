/*
 * Robolectric tests that drive MainActivity against an ApiServer, which is started before each
 * test and stopped after it. start opens the activity and can wait for a title on the featured
 * list. tap clicks a view or one of its children and then runs queued main-looper work.
 * nextStarted takes the next started intent, and waitForRequests polls the server's recorded
 * requests by path. The tests cover channel switching and caching, pull-to-refresh, the error
 * view, row and footer clicks, header actions with and without a saved login, and the ranking
 * pages.
 */
package com.ixrorix.mjmfxsdq;

import static com.ixrorix.mjmfxsdq.LaunchApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrorix.mjmfxsdq.activity.MainActivity;
import com.ixrorix.mjmfxsdq.entity.UserInfoEntity;
import com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils.AppSharePreference;
import com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils.UserSharePreference;
import com.ixrorix.mjmfxsdq.utils.SharedPreferencesUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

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

    /**
     * A null title skips the wait, for tests whose first load is meant to fail.
     */
    private void start(String firstBook) throws Exception {
        mActivity = Robolectric.setupActivity(MainActivity.class);
        mList = mActivity.findViewById(R.id.select_lv);
        if (firstBook != null) {
            waitForFirstBook(mList, firstBook);
        }
    }

    /**
     * A negative child clicks the view itself; otherwise the view must be a ViewGroup and its
     * child at that index is clicked. Idling afterwards lets posted work finish before any
     * assertion.
     */
    private void tap(int id, int child) {
        View view = mActivity.findViewById(id);
        (child < 0 ? view : ((ViewGroup) view).getChildAt(child)).performClick();
        shadowOf(mActivity.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call returns the following start, or
     * null once none are left.
     */
    private String nextStarted() {
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    private void waitForRequests(final String path, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int found = 0;
                // The count runs over a copied array, so each poll sees a fixed snapshot of the
                // recorded requests.
                for (Map<String, String> request : mServer.requests.toArray(new Map[0])) {
                    found += request.get("path").equals(path) ? 1 : 0;
                }
                // An exact match is required, so an extra request makes the wait fail after its
                // time limit.
                return found == count;
            }
        });
    }

    @Test
    public void startShowsTheSavedChannelsFeaturedBooks() throws Exception {
        SharedPreferencesUtil.getLocalInstance().putString("sex", "2");
        start("锦绣良缘");
        // Position 0 is a header, so position 1 is the first book row.
        View row = mList.getAdapter().getView(1, null, mList);
        assertEquals("苏晚晴", ((TextView) row.findViewById(android.R.id.text2)).getText());
        // The count is one header, four books and one footer.
        assertEquals(1 + 4 + 1, mList.getCount());
    }

    @Test
    public void channelSwitchFetchesOnceThenUsesTheCache() throws Exception {
        // A saved "3" is requested as channel 1, so it opens on 男生.
        SharedPreferencesUtil.getLocalInstance().putString("sex", "3");
        start("九州剑歌");
        // Child 1 of the tab strip selects the second channel, and the test then waits for that
        // channel's list.
        tap(R.id.jx_book_list_tab, 1);
        waitForFirstBook(mList, "锦绣良缘");
        assertEquals("2", SharedPreferencesUtil.getLocalInstance().getString("sex", ""));
        // Switching back and forth shows each list without waiting, so both lists must come from
        // memory rather than a new fetch.
        tap(R.id.jx_book_list_tab, 0);
        assertEquals("九州剑歌", firstBook(mList));
        tap(R.id.jx_book_list_tab, 1);
        assertEquals("锦绣良缘", firstBook(mList));
        // Statistics are reported three times, once per tab tap, but featured is fetched only
        // twice, once for each channel.
        waitForRequests("/statistics.php", 3);
        waitForRequests("/channel/featured.php", 2);
    }

    /**
     * The touch goes down at y=150 and is dragged 300 pixels to y=450 before release, which is
     * enough to start a pull refresh.
     */
    private void pull(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 450, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 450, 0));
    }

    @Test
    public void pullRefreshesAndStopsTheSpinnerOnReplyAndOnError() throws Exception {
        start("九州剑歌");
        ViewGroup refresh = mActivity.findViewById(R.id.select_refresh);
        final View spinner = refresh.getChildAt(1);
        pull(refresh);
        // The spinner shows as soon as the pull ends, before any reply has arrived.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitForFirstBook(mList, "星海征途");
        assertEquals(View.GONE, spinner.getVisibility());
        // With the server stopped, the second refresh fails; the spinner must still hide and the
        // earlier list must stay.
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
        start(null);
        // The empty view is the second child of the refresh layout's grandparent.
        final View empty = ((ViewGroup) mActivity.findViewById(R.id.select_refresh).getParent().getParent()).getChildAt(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view becoming enabled is the sign that the failed load was handled and the
                // view can be tapped.
                return empty.isEnabled();
            }
        });
        // Failing is cleared before the tap, so the reload gets a parsable reply.
        mServer.failing = false;
        empty.performClick();
        waitForFirstBook(mList, "九州剑歌");
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aBookRowOpensItsBookAndTheFooterShowsTheRanking() throws Exception {
        start("九州剑歌");
        // Position 2 is the second book row after the header, and its bid is "102".
        mList.performItemClick(null, 2, 0);
        assertEquals("102", shadowOf(mActivity).getNextStartedActivity().getStringExtra("bid"));
        // Position 5 is the footer, after one header and four books; it starts no screen and moves
        // the pager to the ranking page.
        mList.performItemClick(null, 5, 0);
        assertEquals(null, nextStarted());
        assertEquals(1, ((ViewPager) mActivity.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void searchAndMonthlyOpenTheirScreensAndReportStatistics() throws Exception {
        start("九州剑歌");
        tap(R.id.jx_icon, -1);
        assertEquals(".activity.book.SearchActivity", nextStarted());
        tap(R.id.select_head_tv_3, -1);
        assertEquals(".activity.book.MonthlyBookListActivity", nextStarted());
        waitForRequests("/statistics.php", 2);
        // Each of the two actions is recorded under its own statistics key.
        assertTrue(mServer.statistics.containsKey("9:3") && mServer.statistics.containsKey("9:6"));
    }

    @Test
    public void signInAndShareSendALoggedOutUserToLogIn() throws Exception {
        start("九州剑歌");
        tap(R.id.select_head_tv_1, -1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        tap(R.id.select_head_tv_2, -1);
        assertEquals(".activity.system.LoginActivity", nextStarted());
        // Both taps queued a start of the login screen, so two starts are consumed in turn.
        assertEquals(".activity.system.LoginActivity", nextStarted());
    }

    @Test
    public void aSavedLoginSignsInAndSharesTheLinkWithTheUsersId() throws Exception {
        // The user and the login flag are saved before start, so onCreate restores them into
        // Constants.UserInfo.
        UserInfoEntity.ResultBean user = new UserInfoEntity.ResultBean();
        user.setId("77");
        new UserSharePreference(RuntimeEnvironment.getApplication()).setUserInfo(user);
        new AppSharePreference(RuntimeEnvironment.getApplication()).putLoginState(true).apply();
        start("九州剑歌");
        tap(R.id.select_head_tv_1, -1);
        assertEquals(".activity.personal.SignInActivity", nextStarted());
        tap(R.id.select_head_tv_2, -1);
        // Item 1 of the share dialog is the target that the log line names as WEIXIN_CIRCLE.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // The shared link carries u=77, taken from the saved user's id.
        assertTrue(shared, shared.startsWith("WEIXIN_CIRCLE http://share.novel-app.example/ad/b.htm?u=77&o=1"));
    }

    /**
     * Pages are found by the tag format FragmentPagerAdapter uses, so a page is only found after
     * the pager has created it.
     */
    private ListView rankPage(int position) {
        return (ListView) mActivity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.rank_vp + ":" + position).getView().findViewById(R.id.rank_lv);
    }

    @Test
    public void rankingPagesListTheirChannelsBooks() throws Exception {
        start("九州剑歌");
        tap(R.id.main_tab, 1);
        waitForFirstBook(rankPage(0), "星海征途");
        // Child 1 of the ranking tab strip opens the second ranking page.
        tap(R.id.tab_layout, 1);
        waitForFirstBook(rankPage(1), "云中宫阙");
    }

    @Test
    public void rankingPeriodRelabelsAndReloadsEveryPage() throws Exception {
        start("九州剑歌");
        // This view opens a period dialog; choosing item 1 relabels the view and reloads all three
        // ranking pages.
        tap(R.id.fm_find_search_iv, -1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("月榜", ((TextView) mActivity.findViewById(R.id.fm_find_search_iv)).getText());
        waitForFirstBook(rankPage(0), "山河问道");
        waitForFirstBook(rankPage(1), "花开半夏");
        waitForFirstBook(rankPage(2), "古城旧事");
    }
}
