// Stand-in for Umeng's UMImage: a share's thumbnail, not kept, as nothing is uploaded.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
