package com.ixrorix.mjmfxsdq.publics;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class NetParams {
    private static final String APP_KEY = "mjmfxsdq";

    /** The request time in seconds, sent as verify. */
    public static long getProofReadingTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** The request's signature: the MD5 hex of verify followed by the app's key. */
    public static String getKey(String verify) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((verify + APP_KEY).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> getMap() {
        return new HashMap<>();
    }
}
