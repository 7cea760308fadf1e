/*
 * Each getLocalInstance returns a new wrapper on the same "local" file, so values are shared, and
 * it needs MyApplication.onCreate to have run. putString saves with apply, updating memory at once
 * and disk later.
 */
package com.ixrorix.mjmfxsdq.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrorix.mjmfxsdq.MyApplication;

/**
 * The app's local settings file.
 */
public class SharedPreferencesUtil {
    private SharedPreferences mSp = MyApplication.getContext().getSharedPreferences("local", Context.MODE_PRIVATE);

    public static SharedPreferencesUtil getLocalInstance() {
        return new SharedPreferencesUtil();
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }
}
