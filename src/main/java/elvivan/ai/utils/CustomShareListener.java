/*
 * Maps each share outcome to one short toast through show. onStart is left empty, so starting a
 * share gives no feedback; success, failure and cancel each get their own text.
 */
package elvivan.ai.utils;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

import core.library.com.base.BaseActivity;

/**
 * Tells the user how a share ended. The activity is held weakly, so a share that ends after the
 * screen is gone shows nothing.
 */
public class CustomShareListener implements UMShareListener {

    private final WeakReference<BaseActivity> mActivity;

    public CustomShareListener(BaseActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The error text follows a full-width colon only when the throwable has a message; for
        // example, a failure with message timeout shows 分享失败：timeout, and one without a message
        // shows 分享失败.
        show("分享失败" + (t != null && t.getMessage() != null ? "：" + t.getMessage() : ""));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        show("分享已取消");
    }

    private void show(String msg) {
        // The activity is fetched again on every call, so a toast is only made while it is still
        // reachable.
        BaseActivity activity = mActivity.get();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
