/*
 * Keeps app-wide flags and the token in a private preferences file named by spName. Each put
 * method stages a value on one editor created in the constructor and returns this, so calls can be
 * chained. Nothing is written until apply() or loginOut() runs. The getters read the stored file,
 * so a staged value is not seen until then. The first-use flags default to true when absent, and
 * the sync and login flags default to false.
 */
package com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppSharePreference {
    public String spName = "AppSharePreference";
    private SharedPreferences sp;
    private SharedPreferences.Editor mEditor;

    /**
     * The editor is created once here and reused by every put method, which is why the lint
     * warning about an uncommitted edit is suppressed.
     */
    @SuppressLint("CommitPrefEdits")
    public AppSharePreference(Context context) {
        this.sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        this.mEditor = sp.edit();
    }

    public AppSharePreference putAppToken(String token) {
        mEditor.putString("token", token);
        return this;
    }

    public String getAppToken() {
        return sp.getString("token", "");
    }

    public AppSharePreference putLoginMode(int login_mode) {
        mEditor.putInt("login_mode", login_mode);
        return this;
    }

    public int getLoginMode() {
        return sp.getInt("login_mode",5);
    }

    public AppSharePreference putIsFirstReadBook(boolean isFirst) {
        mEditor.putBoolean("is_first_read_book", isFirst);
        return this;
    }

    public boolean getIsFirstReadBookStart() {
        return sp.getBoolean("is_first_read_book", true);
    }

    public AppSharePreference putIsFirstStart(boolean isFirst) {
        mEditor.putBoolean("is_first_login", isFirst);
        return this;
    }

    public boolean getFirstStart() {
        return sp.getBoolean("is_first_login", true);
    }

    public AppSharePreference putIsFirstOpenBookCase(boolean isFirstOpen) {
        mEditor.putBoolean("is_first_open_bookcase", isFirstOpen);
        return this;
    }

    public boolean getFirsOpenBookCase() {
        return sp.getBoolean("is_first_open_bookcase", true);
    }

    public AppSharePreference putIsSyncLocalBookToBookCase(boolean isSynced) {
        mEditor.putBoolean("is_sync_local_book_to_bookcase", isSynced);
        return this;
    }

    public boolean getSyncLocalBookToBookCase() {
        return sp.getBoolean("is_sync_local_book_to_bookcase", false);
    }

    public AppSharePreference putLoginState(boolean isLogin) {
        mEditor.putBoolean("login_state", isLogin);
        return this;
    }

    public boolean getLoginState() {
        return sp.getBoolean("login_state", false);
    }

    public void apply() {
        mEditor.apply();
    }

    /**
     * The editor applies clear() before any puts in the same batch. So the is_first_login=false
     * written after it survives while every stored key is removed, and values staged earlier but
     * not yet applied survive too.
     */
    public void loginOut() {
        mEditor.clear();
        putIsFirstStart(false);
        mEditor.apply();
    }

}
