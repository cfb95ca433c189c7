/*
 * Base screen for the app's activities: the subclass sets its public flags and fields in
 * setParams, and onBaseCreate applies them. It inflates the shared activity_base frame, places the
 * subclass layout in its content_view, and wires the top bar (title, right text, back button,
 * status-bar spacer) before handing control to init. It also gives subclasses several shared
 * services: a click throttle routed to onMultiClick, EventBus delivery to EvenBusMessage, a
 * reusable loading dialog, optional press-twice-to-exit handling, and a runtime permission
 * request, with registrations undone in onDestroy.
 */
package core.library.com.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.r0adkll.slidr.Slidr;

import core.library.com.R;
import core.library.com.Utils.Cacher;
import core.library.com.Utils.ImmersionUtils.StatusBarUtil;
import core.library.com.Utils.MessageUtils;
import core.library.com.Utils.UiTool;
import core.library.com.http.HttpRequst;
import core.library.com.widget.loading.LoadingDialog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends BaseRootActivity implements View.OnClickListener
{
    public boolean IscheckPermissioin;
    public boolean registeredEvenBus;
    public String title = "";
    public String rightTv="";

    public Boolean hideTopView = true;
    public Boolean hideBackView = false;
    public Boolean immersedStatusbar = true;
    public Boolean fitSystemWindows = true;
    public Boolean isStatusBarDarkTheme = true;
    public int statusBarBgColor = 0;
    public int ContentLayoutId = -1;

    private LoadingDialog mProgressDialog;

    public Handler handler = new Handler();
    public View contentView;
    protected TextView basetitle_tv;
    protected TextView baseright_tv;
    protected View basetop_view;
    protected View status_bar_view;
    protected View godbase_view;
    protected ImageView baseback_img;

    public abstract void setParams();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onBaseCreate(Bundle savedInstanceState)
    {
        // This runs before setParams, so immersedStatusbar, fitSystemWindows, isStatusBarDarkTheme
        // and statusBarBgColor keep their field defaults here; values a subclass assigns in
        // setParams do not affect this call.
        if (immersedStatusbar) setImmersioninfo();
        setParams();
        // The remaining flags and fields are read only after setParams, so setParams is where a
        // subclass turns on EventBus, swipe-back or the permission check and sets the title and
        // layout id.
        if (registeredEvenBus) EventBus.getDefault().register(this);
        if (SlidrBack) Slidr.attach(this);
        if (IscheckPermissioin) checkPermissioin();
        setContentView(R.layout.activity_base);
        initTopView();
        // init runs after initTopView, so the subclass already has contentView and the top-bar
        // views to work with.
        init(savedInstanceState);
        closeSoftInput();//onCreate时隐藏虚拟键盘
    }

    /**
     * Inflates ContentLayoutId into the frame's content_view with match-parent size, looks up the
     * top-bar views, and applies title, rightTv, hideTopView and hideBackView.
     */
    protected void initTopView()
    {
        // With the default -1 the method stops here, so every top-bar view field stays null;
        // setTitle, setRightTvText, hideTopView, hideBackView and setTopViewBackgroundColor then
        // need a real layout id.
        if (ContentLayoutId == -1) return;


        contentView = LayoutInflater.from(this).inflate(ContentLayoutId, null, false);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(-1,-1);
        contentView.setLayoutParams(layoutParams);
        FrameLayout content_view = (FrameLayout) findViewById(R.id.content_view);
        content_view.addView(contentView);

        basetop_view = findViewById(R.id.basetop_view);
        status_bar_view = findViewById(R.id.status_bar_view);
        baseback_img = findViewById(R.id.baseback_img);

        basetitle_tv = (TextView) findViewById(R.id.basetitle_tv);
        baseright_tv = (TextView) findViewById(R.id.baseright_tv);
        godbase_view = findViewById(R.id.godbase_view);


        findViewById(R.id.baseback_img).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // isBack can be set to false to keep the back icon clickable without closing the
                // screen.
                if (isBack) finish();
            }
        });

        setTitle(title);
        if (!TextUtils.isEmpty(rightTv)) setRightTvText(rightTv);

        if (hideTopView) hideTopView(View.GONE);
        else
        {
            Logger.e("toole:" + UiTool.getStatusBarHeight(this));
            int intScreenAdjust= Cacher.get("intScreenAdjust",0);
            // When the top bar is shown, the spacer is sized to the status bar height plus a
            // cached adjustment, so content starts below the status bar.
            status_bar_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiTool.getStatusBarHeight(this)+intScreenAdjust));
        }
        if (hideBackView) hideBackView();

    }

    public void setRightTvText(String string)
    {

        baseright_tv.setVisibility(View.VISIBLE);
        baseright_tv.setText(string);
    }

    protected void setTopViewBackgroundColor(int color)
    {
        basetop_view.setBackgroundColor(color);
    }


    public void setTitle(String title)
    {
        basetitle_tv.setText(title);
    }

    public void hideTopView(int visible)
    {
        basetop_view.setVisibility(visible);
    }

    public void hideBackView()
    {baseback_img.setVisibility(View.GONE);
    }


    public void setImmersioninfo()
    {

        StatusBarUtil.setRootViewFitsSystemWindows(this, fitSystemWindows);


        // When the dark-theme call returns false, a fixed translucent colour is applied instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, isStatusBarDarkTheme)) setStatusBarColor(0x55000000);
        // A statusBarBgColor of 0 means "no colour chosen", and the status bar is made
        // translucent; any other value is used as the status bar colour.
        if (statusBarBgColor == 0) StatusBarUtil.setTranslucentStatus(this);
        else setStatusBarColor(statusBarBgColor);

    }

    public void setStatusBarColor(int colorId)
    {
        StatusBarUtil.setStatusBarColor(this, colorId);
    }

    private void setStatusBarTheme(Boolean dark)
    {
        StatusBarUtil.setStatusBarDarkTheme(this, dark);
    }

    /**
     * Static, so the throttle is shared by every activity deriving from this class: a click on one
     * screen within 500 ms of a click on another is ignored.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public void onClick(View view)
    {
        long curClickTime = System.currentTimeMillis();

        // Example: a click at t=1000 ms passes and is stored; a click at t=1300 is dropped (300 <
        // 500); a click at t=1500 passes.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME)
        {
            lastClickTime = curClickTime;
            onMultiClick(view);

        }
    }


    /**
     * Subclasses override this to handle clicks, and it only receives clicks that pass the
     * throttle in onClick.
     */
    public void onMultiClick(View view)
    {
    }

    public boolean isExit;
    private long lastBackpressTime;

    public boolean SlidrBack;
    public boolean isBack=true;

    @Override
    public void onBackPressed()
    {
        // With isExit set, a first press only stores its time and shows a toast; a second press
        // within 2000 ms exits. Example: presses at 10000 and 11500 differ by 1500, so the
        // activity closes; a press at 12500 after the first would be treated as a new first press.
        if (isExit)
        {
            Date date = new Date();
            long presstime = date.getTime();
            // The lastBackpressTime > 0 test makes the very first press always take the toast
            // branch.
            if (lastBackpressTime > 0 && (presstime - lastBackpressTime) < 2000)
            {
                super.onBackPressed();
                finish();
            }
            else
            {
                lastBackpressTime = presstime;
                toast("再点一次退出应用");
            }
        }
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Unregisters only when the flag is set, matching the registration in onBaseCreate.
        if (registeredEvenBus) EventBus.getDefault().unregister(this);
        HttpRequst.getInstall().ondestory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this)
                .init();
    }



    public void showLoading(String  msg)
    {
        showLoading(msg, false, false);
    }

    public void showLoading()
    {
        showLoading("", false, false);
    }

    /**
     * The dialog is created once and reused, and each call updates its message and cancel
     * settings. It is shown only when not already visible. If the visibility check throws, show is
     * tried directly, and any other failure is ignored.
     */
    public void showLoading(CharSequence msg, Boolean cancelable, Boolean canceledOnTouchOutside)
    {

        try
        {

            if (mProgressDialog == null)
            {
                mProgressDialog  = new LoadingDialog(this);
            }

            mProgressDialog.setMessage(msg);
            mProgressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            mProgressDialog.setCancelable(cancelable);
            try
            {
                if (!mProgressDialog.isShowing())
                {
                    mProgressDialog.show();
                }
            }
            catch (Exception e)
            {
                mProgressDialog.show();
            }

        }
        catch (Exception e)
        {

        }
    }

    /**
     * Cancels the dialog and drops it, so the next showLoading builds a new one; when no dialog
     * exists, the exception raised is caught and printed.
     */
    public void cancelLoading()
    {
        try
        {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Uses peekDecorView so it does nothing when the window has no decor view yet, instead of
     * forcing one to be created.
     */
    protected void closeSoftInput()
    {
        View view = getWindow().peekDecorView();
        if (view != null)
        {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showSoftInput(EditText edText)
    {
        if (edText != null)
        {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.showSoftInput(edText, 0);
        }

    }


    /**
     * EventBus delivers MessageUtils events here only if registeredEvenBus was set, and they are
     * forwarded to EvenBusMessage for subclasses to override.
     */
    @Subscribe
    public void onEvent(MessageUtils result)
    {
        EvenBusMessage(result);
    }

    public void EvenBusMessage(MessageUtils result)
    {
    }


    /**
     * Returns the default display width when the argument is true, and the height otherwise.
     */
    public int getWidth_Height(boolean Iswidth_height)
    {
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        if (Iswidth_height) return width;
        else return height;
    }

    public void checkPermissioin()
    {
        // 兼容Android6.0及以上版本，请求权限
        if (Build.VERSION.SDK_INT >= 23)
        {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions)
            {
                // At the first permission not yet granted, all four are requested together under
                // code 101 and the loop stops; if every one is granted, nothing is requested.
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED)
                {
                    //申请权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }


}
