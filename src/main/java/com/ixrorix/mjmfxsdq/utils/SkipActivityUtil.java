/*
 * Starts the activity of the given class from the given context, with no extras.
 */
package com.ixrorix.mjmfxsdq.utils;

import android.content.Context;
import android.content.Intent;

public class SkipActivityUtil {
    public static void DoSkipToActivityByClass(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
