package com.ixrorix.mjmfxsdq.publics;

import android.app.Activity;
import android.widget.Toast;

import com.ixrorix.mjmfxsdq.utils.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shows how a share ended as a toast on the activity it started from.
 */
public class CustomShareListener implements UMShareListener {
    private Activity mActivity;

    public CustomShareListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtils.i("share start: " + platform);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
    }
}
