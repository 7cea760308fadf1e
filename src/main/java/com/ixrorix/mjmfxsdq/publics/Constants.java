package com.ixrorix.mjmfxsdq.publics;

import com.ixrorix.mjmfxsdq.entity.UserInfoEntity;

public class Constants {
    /** The reader's channel: "1" male, "2" female. */
    public static String sex = "1";
    /** The logged-in user, or null when nobody is logged in. */
    public static UserInfoEntity UserInfo;

    public static boolean isLogin() {
        return UserInfo != null;
    }
}
