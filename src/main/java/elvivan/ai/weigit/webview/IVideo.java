/*
 * Lets a web view client show and hide a full-screen video view and ask whether a video is
 * playing.
 */
package elvivan.ai.weigit.webview;

import android.view.View;
import android.webkit.WebChromeClient;

interface IVideo {
    /**
     * Video is playing
     */
    boolean isVideoState();

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();
}
