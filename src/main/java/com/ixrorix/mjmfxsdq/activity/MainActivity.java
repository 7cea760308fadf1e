/*
 * Starts the app's main screen. It copies the saved channel and, when the login flag is set, the
 * stored user into static fields on Constants. It then builds a two-page pager with a featured
 * page and a ranking page, and ties it to a sliding tab bar. While the activity lives it listens
 * on the default EventBus, and an event with code 35 switches the pager to the ranking page.
 */
package com.ixrorix.mjmfxsdq.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrorix.mjmfxsdq.R;
import com.ixrorix.mjmfxsdq.adapter.ViewPagerFragmentAdapter;
import com.ixrorix.mjmfxsdq.entity.UserInfoEntity;
import com.ixrorix.mjmfxsdq.fragment.Tab_2_Fragment;
import com.ixrorix.mjmfxsdq.fragment.Tab_2_Rank_Fragment;
import com.ixrorix.mjmfxsdq.publics.Constants;
import com.ixrorix.mjmfxsdq.publics.MessageEvent;
import com.ixrorix.mjmfxsdq.publics.StaticKey;
import com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils.AppSharePreference;
import com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils.UserSharePreference;
import com.ixrorix.mjmfxsdq.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity {
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any fragment is created, so the channel value is in place first; with
        // nothing saved it falls back to "1".
        Constants.sex = SharedPreferencesUtil.getLocalInstance().getString(StaticKey.SharedPreferencesPKey.Sex, "1");
        // The static field outlives this activity, so it is cleared first; otherwise a user from
        // an earlier run would stay set after a logout.
        Constants.UserInfo = null;
        if (new AppSharePreference(this).getLoginState()) {
            Constants.UserInfo = new UserInfoEntity();
            Constants.UserInfo.setResult(new UserSharePreference(this).getUserInfo());
        }
        setContentView(R.layout.activity_main);

        // The order of addFragment fixes the page indexes: featured is 0 and ranking is 1, which
        // onMessageEvent depends on.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(Tab_2_Fragment.newInstance());
        adapter.addFragment(Tab_2_Rank_Fragment.newInstance());
        mViewPager = findViewById(R.id.main_vp);
        mViewPager.setAdapter(adapter);
        ((SlidingTabLayout) findViewById(R.id.main_tab)).setViewPager(mViewPager, new String[]{"精选", "排行"});
        // Registration comes after mViewPager is assigned, so an event can never reach
        // onMessageEvent while the pager is still null.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, which is needed because the handler changes
     * the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 35: the featured tab's footer asks for the ranking tab.
        if (event.getCode() == 35) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the default EventBus from holding and calling
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
