/*
 * Logs any object at info level under one tag; null is logged as "null".
 */
package com.ixrorix.mjmfxsdq.utils;

import android.util.Log;

public class LogUtils {
    public static void i(Object message) {
        Log.i("mjmfxsdq", String.valueOf(message));
    }
}
