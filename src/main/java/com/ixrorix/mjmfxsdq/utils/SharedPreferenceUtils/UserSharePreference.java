/*
 * Stores the signed-in user's profile in a private preferences file and rebuilds it on demand.
 * setUserInfo writes every field of a ResultBean as a string and commits at once. getUserInfo
 * reads those strings back and parses the numeric ones, so text written through a single-field
 * setter on such a key must still parse as a number. Each single-field setter uses the same keys,
 * commits synchronously and returns this for chaining. loginOut clears the whole file with an
 * asynchronous apply.
 */
package com.ixrorix.mjmfxsdq.utils.SharedPreferenceUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixrorix.mjmfxsdq.entity.UserInfoEntity;

public class UserSharePreference {
    public String spName = "UserSharePreference";
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * One editor is created here and shared by all setters, each of which ends with its own
     * commit.
     */
    @SuppressLint("CommitPrefEdits")
    public UserSharePreference(Context context) {
        this.sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        this.editor = sp.edit();
    }

    /**
     * Numeric fields are turned into text with String.valueOf, so 12 is stored as "12". commit()
     * writes synchronously before returning.
     */
    public UserSharePreference setUserInfo(UserInfoEntity.ResultBean user) {
        editor.putString("id", user.getId());
        editor.putString("utype",String.valueOf(user.getUtype()));
        editor.putString("redpack", user.getRedpack());
        editor.putString("bi",String.valueOf(user.getBi()));
        editor.putString("vouchers", String.valueOf(user.getVouchers()));
        editor.putString("votes", String.valueOf(user.getVotes()));
        editor.putString("name", user.getName());
        editor.putString("qq",String.valueOf(user.getQq()));
        editor.putString("wx",String.valueOf(user.getWx()));
        editor.putString("wb",String.valueOf(user.getWb()));
        editor.putString("contact",user.getContact());
        editor.putString("pic",user.getPic());
        editor.putString("phone",user.getPhone());
        editor.putString("login",user.getLogin());
        editor.putString("ltime",user.getLtime());
        editor.putString("token",user.getToken());
        editor.putString("mon",String.valueOf(user.getMon()));
        editor.putString("mon_et",String.valueOf(user.getMon_et()));
        editor.putString("v",String.valueOf(user.getV()));
        editor.commit();
        return this;
    }
    /**
     * Builds a new bean on each call. String fields fall back to "" when their key is missing.
     */
    public UserInfoEntity.ResultBean getUserInfo(){
        UserInfoEntity.ResultBean resultBean  = new UserInfoEntity.ResultBean();
        resultBean.setId(sp.getString("id", ""));
        // An empty stored value is swapped for "0" before parsing, since parseInt("") throws, and
        // a missing key gives "0" by default. So "" and absent both yield 0 and "3" yields 3,
        // while any other non-numeric text throws NumberFormatException.
        resultBean.setUtype(Integer.parseInt(sp.getString("utype", "0").isEmpty()?"0":sp.getString("utype","0")));
        resultBean.setRedpack(sp.getString("redpack", ""));
        resultBean.setBi(Integer.parseInt(sp.getString("bi", "0").isEmpty()?"0":sp.getString("bi","0")));
        resultBean.setVouchers(Integer.parseInt(sp.getString("vouchers", "0").isEmpty()?"0":sp.getString("vouchers","0")));
        resultBean.setVotes(Integer.parseInt(sp.getString("votes", "0").isEmpty()?"0":sp.getString("votes","0")));
        resultBean.setName(sp.getString("name", ""));
        resultBean.setQq(Integer.parseInt(sp.getString("qq", "0").isEmpty()?"0":sp.getString("qq","0")));
        resultBean.setWx(Integer.parseInt(sp.getString("wx", "0").isEmpty()?"0":sp.getString("wx","0")));
        resultBean.setWb(Integer.parseInt(sp.getString("wb", "0").isEmpty()?"0":sp.getString("wb","0")));
        resultBean.setContact(sp.getString("contact",""));
        resultBean.setPic(sp.getString("pic",""));
        resultBean.setPhone(sp.getString("phone",""));
        resultBean.setLogin(sp.getString("login",""));
        resultBean.setLtime(sp.getString("ltime",""));
        resultBean.setToken(sp.getString("token",""));

        // mon_et is parsed as a long, unlike the other numbers, so values beyond the int range
        // read back intact.
        resultBean.setMon_et(Long.parseLong(sp.getString("mon_et", "0").isEmpty()?"0":sp.getString("mon_et","0")));
        resultBean.setMon(Integer.parseInt(sp.getString("mon","0").isEmpty()?"0":sp.getString("mon","0")));
        resultBean.setV(Integer.parseInt(sp.getString("v","0").isEmpty()?"0":sp.getString("v","0")));
        return resultBean;
    }


    /**
     * Writes the same "v" key that getUserInfo parses as an int, so the text passed here needs to
     * be numeric for that read to succeed.
     */
    public UserSharePreference setUserVip(String vip) {
        editor.putString("v" ,vip);
        editor.commit();
        return this;
    }

    /**
     * getUserInfo turns a missing "v" into 0, but this returns "" when nothing is stored.
     */
    public String getUserVip() {
        return sp.getString("v", "");
    }

    public UserSharePreference setUserMon_ET(String mon_time) {
        editor.putString("mon_et" ,mon_time);
        editor.commit();
        return this;
    }

    public String getUserMonET() {
        return sp.getString("mon_et", "");
    }

    public UserSharePreference setUserMon(String mon) {
        editor.putString("mon" ,mon);
        editor.commit();
        return this;
    }

    public String getUserMon() {
        return sp.getString("mon", "0");
    }

    public UserSharePreference setUserCountMoney(String countMoney) {
        editor.putString("redpack",countMoney);
        editor.commit();
        return this;
    }

    public String getUserCountMoney() {
        return sp.getString("redpack", "0");
    }

    public UserSharePreference setUserBi(String bi) {
        editor.putString("bi",bi);
        editor.commit();
        return this;
    }

    public String getUserBi() {

        return sp.getString("bi", "0");
    }

    public UserSharePreference setUserVouchers(String vouchers) {
        editor.putString("vouchers",vouchers);
        editor.commit();
        return this;
    }

    public String getUserVouchers() {
        return sp.getString("vouchers", "0");
    }


    public UserSharePreference setUserVotes(String votes) {
        editor.putString("votes",votes);
        editor.commit();
        return this;
    }

    public String getUserVotes() {
        return sp.getString("votes", "0");
    }

    public UserSharePreference setUserPic(String pic) {
        editor.putString("pic",pic);
        editor.commit();
        return this;
    }

    public UserSharePreference setUserContact(String con){
        editor.putString("contact",con);
        editor.commit();
        return this;
    }

    /**
     * The wx, wb and qq setters write keys that getUserInfo parses with parseInt. Their getters
     * default to "0" so that an unset value still parses.
     */
    public UserSharePreference setUserBindWX(String bindWX){
        editor.putString("wx",bindWX);
        editor.commit();
        return this;
    }


    public String getBindWXMessage(){
        return sp.getString("wx","0");
    }
    public UserSharePreference setUserBindWB(String bindWB){
        editor.putString("wb",bindWB);
        editor.commit();
        return this;
    }

    public String getBindWBMessage(){
        return sp.getString("wb","0");
    }

    public UserSharePreference setUserBindQQ(String bindQQ){
        editor.putString("qq",bindQQ);
        editor.commit();
        return this;
    }

    public String getBindQQMessage(){
        return sp.getString("qq","0");
    }

    public UserSharePreference setUserType(String usertype) {
        editor.putString("utype",usertype);
        editor.commit();
        return this;
    }

    /**
     * With no stored utype this returns "1", whereas getUserInfo sets utype to 0 in the same case.
     */
    public String getUserType() {
        return sp.getString("utype", "1");
    }

    public String getUserPhone() {
        return sp.getString("phone", "");
    }

    public UserSharePreference setUserPhone(String userPhone) {
        editor.putString("phone",userPhone);
        editor.commit();
        return this;
    }

    public String getUserContact(){
        return sp.getString("contact","");
    }

    public String getUserPic() {
        return sp.getString("pic", "");
    }

    /**
     * Reads the "id" key, which only setUserInfo writes, and returns "" when no user has been
     * stored.
     */
    public String getUid() {
        return sp.getString("id", "");
    }

    /**
     * Removes every key in this file. apply() updates memory at once and writes to disk in the
     * background, unlike the setters' commit(), so a read right after already sees the cleared
     * values.
     */
    public void loginOut() {
        editor.clear();
        editor.apply();
    }

}
