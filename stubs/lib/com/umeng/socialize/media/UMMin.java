// Stand-in for UMeng UMMin: a WeChat mini-program card (fallback web url, page path, mini-program user name).
package com.umeng.socialize.media;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public WXMediaMessage toWeChat() {
        WXMiniProgramObject card = new WXMiniProgramObject();
        card.webpageUrl = url;
        card.path = path;
        card.userName = userName;
        // As in the base class, the thumbnail is left out of the card, which UMeng would attach.
        WXMediaMessage message = new WXMediaMessage(card);
        message.title = title;
        message.description = description;
        return message;
    }

    @Override
    public String toString() {
        return super.toString() + "{path=" + path + ", userName=" + userName + "}";
    }
}
