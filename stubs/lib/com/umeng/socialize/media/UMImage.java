// Stand-in for Umeng's UMImage: the thumbnail of a share. Nothing is uploaded here, so the
// drawable is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
