/*
 * Inflates layout_webview into this frame, finds its WebView and ProgressBar, and wires the page
 * progress callback to the bar. loadUrl and the lifecycle methods pass straight through to the
 * WebView.
 */
package elvivan.ai.weigit.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import elvivan.ai.R;

/**
 * The web page view of WebViewActivity (layout_webview): a WebView with a progress bar that shows
 * while the page loads, and the lifecycle calls its screen hands on.
 */
public class ProgressWebView extends FrameLayout {
    private final WebView webView;
    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_webview, this, true);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // JavaScript and DOM storage are on for every page this view loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        // The WebView can't be used after this, so the call belongs in the screen's own onDestroy.
        webView.destroy();
    }
}
