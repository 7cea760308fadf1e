/*
 * Converts dp to rounded pixels: 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
 */
package com.ixrorix.mjmfxsdq.utils;

import com.ixrorix.mjmfxsdq.MyApplication;

public class DpiUtils {
    public static int dipTopx(float dip) {
        return (int) (dip * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
