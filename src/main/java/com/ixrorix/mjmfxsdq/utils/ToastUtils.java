/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.ixrorix.mjmfxsdq.utils;

import android.widget.Toast;

import com.ixrorix.mjmfxsdq.MyApplication;

public class ToastUtils {
    public static void showToast(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
