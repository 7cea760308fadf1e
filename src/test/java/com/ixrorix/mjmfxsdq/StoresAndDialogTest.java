/*
 * Robolectric checks for the loading dialog and for the two preference stores. The app store only
 * commits staged values on apply, and its loginOut resets the login state and mode. The user store
 * round-trips a user and reads empty numbers as zero.
 */
package com.ixrorix.mjmfxsdq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ixrorix.mjmfxsdq.entity.UserInfoEntity;
import com.ixrorix.mjmfxsdq.read.views.loadding.CustomDialog;
import com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils.AppSharePreference;
import com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils.UserSharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class StoresAndDialogTest {

    @Test
    public void loadingDialogIsNotCancelableAndShowsItsLabel() {
        CustomDialog dialog = CustomDialog.instance(Robolectric.setupActivity(Activity.class));
        dialog.show();
        // The label is set through a static call, which reaches the dialog shown just before.
        CustomDialog.showText("正在加载");
        TextView label = dialog.findViewById(R.id.text);
        assertEquals("正在加载", label.getText());
        assertTrue(label.isShown());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void appPreferencesStageUntilApplyAndLoginOutKeepsFirstStartFalse() {
        AppSharePreference preference = new AppSharePreference(RuntimeEnvironment.getApplication());
        preference.putLoginState(true).putLoginMode(2);
        // Values put in the store stay staged and cannot be read back until apply is called.
        assertFalse(preference.getLoginState());
        preference.apply();
        assertTrue(preference.getLoginState());
        preference.loginOut();
        assertFalse(preference.getLoginState());
        // After loginOut the mode reads 5 rather than the 2 that was staged, and the first-start
        // flag stays false.
        assertEquals(5, preference.getLoginMode());
        assertFalse(preference.getFirstStart());
    }

    @Test
    public void userPreferencesKeepEveryFieldAndReadAnEmptyNumberAsZero() {
        UserInfoEntity.ResultBean user = new UserInfoEntity.ResultBean();
        user.setName("读者");
        user.setBi(120);
        // This value is above the int range, so the test checks that it is stored as a long
        // without being cut short.
        user.setMon_et(4102444800000L);
        UserSharePreference preference = new UserSharePreference(RuntimeEnvironment.getApplication()).setUserInfo(user);
        UserInfoEntity.ResultBean read = preference.getUserInfo();
        assertEquals("读者", read.getName());
        assertEquals(120, read.getBi());
        assertEquals(4102444800000L, read.getMon_et());
        preference.setUserVouchers("");
        // An empty voucher string is read back as 0 instead of failing to parse.
        assertEquals(0, preference.getUserInfo().getVouchers());
        preference.loginOut();
        // After loginOut the stored balance reads "0".
        assertEquals("0", preference.getUserBi());
    }
}
