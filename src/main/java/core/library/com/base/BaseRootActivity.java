/*
 * Base AppCompat activity that keeps ActivityManager's list in step with its lifecycle and routes
 * creation to subclasses.
 */
package core.library.com.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import core.library.com.Utils.ActivityManager;
import core.library.com.Utils.ToastUtil;

/**
 * Root of all screens: registers each activity with ActivityManager while it lives, hands
 * onCreate to onBaseCreate, and shows short toasts.
 */
public abstract class BaseRootActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate but before onBaseCreate, so getmCurrentActivity already
        // returns this activity while the subclass sets itself up.
        ActivityManager.getInstance().add(this);
        onBaseCreate(savedInstanceState);
    }

    protected abstract void onBaseCreate(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A subclass that overrides onDestroy must call super, or the activity stays in the list.
        ActivityManager.getInstance().remove(this);
    }

    /**
     * Null or empty text shows no toast.
     */
    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showTextToas(this, msg);
        }
    }
}
