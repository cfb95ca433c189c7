// Stand-in for UMeng UMImage: a share thumbnail taken from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final int resId;

    public UMImage(Context context, int resId) {
        // The context is ignored here; UMeng's UMImage reads the resource through it.
        this.resId = resId;
    }
}
