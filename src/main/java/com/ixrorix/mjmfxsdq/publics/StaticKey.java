/*
 * Shared names: the preferences key for the channel and the success status value.
 */
package com.ixrorix.mjmfxsdq.publics;

public class StaticKey {
    public static class SharedPreferencesPKey {
        public static final String Sex = "sex";
    }

    public static class ResultCode {
        public static final String SUCCESS_CODE = "1";
    }
}
