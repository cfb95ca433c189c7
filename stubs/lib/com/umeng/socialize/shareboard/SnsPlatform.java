// Stand-in for UMeng SnsPlatform: one entry of the share board (platform and its label).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public final SHARE_MEDIA mPlatform;
    public final String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        this.mShowWord = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? "微信朋友圈" : "微信";
    }
}
