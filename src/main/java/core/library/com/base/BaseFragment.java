/*
 * Base fragment whose subclass returns its layout id from setParams and fills views in setUpView.
 * onCreateView inflates that layout and caches the context. It then calls initdata, which
 * registers with EventBus and checks permissions according to the public flags, and finally
 * setUpView. It also provides a static click throttle routed to onMultiClick, a reusable loading
 * dialog, a toast helper, and EventBus delivery to EvenBusMessage, with unregistration in
 * onDestroy.
 */
package core.library.com.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import core.library.com.Utils.MessageUtils;
import core.library.com.Utils.ToastUtil;
import core.library.com.widget.loading.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements View.OnClickListener
{
    private View mContentView;
    private Context mContext;
    /**
     * These flags are read in initdata during onCreateView, so they must be set before the view is
     * created.
     */
    public boolean IscheckPermissioin;
    public boolean registeredEvenBus;

    public Handler handler=new Handler();
    private LoadingDialog mProgressDialog;
    /**
     * 提供BaseFragment的子类设置所需的界面Layout
     *
     * @return Fragment的布局id
     */
    protected abstract int setParams();

    protected abstract void setUpView();

    /**
     * @see #setUpData() 统一 初始化数据接口
     */
    protected void setUpData()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // setParams is called here for the layout id; inflating with attachToRoot false leaves
        // adding the view to the container to the fragment framework.
        mContentView = inflater.inflate(setParams(), container, false);
        mContext = getContext();
        initdata();
        setUpView();
        return mContentView;
    }



    /**
     * Static, so every fragment deriving from this class shares one 1000 ms window: a click in any
     * of them blocks clicks in the others until it passes.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public void onMultiClick(View view)
    {

    }

    @Override
    public void onClick(View view)
    {
        long curClickTime = System.currentTimeMillis();

        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME)
        {
            lastClickTime = curClickTime;
            onMultiClick(view);

        }
    }

    protected void initdata()
    {
        // The isRegistered check prevents a second registration when onCreateView runs again for
        // the same fragment, for example after its view is recreated.
        if (registeredEvenBus && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (IscheckPermissioin) checkPermissioin();
    }

    public View getContentView()
    {
        return mContentView;
    }

    public Context getMContext()
    {
        return mContext;
    }


    public void toast(String str)
    {
        // Null or empty strings are skipped, so no blank toast appears.
        if(!TextUtils.isEmpty(str))
        ToastUtil.showTextToas(getActivity(),str);

    }

    public void showLoading()
    {
        showLoading("", false, false);
    }

    /**
     * Creates the dialog on the hosting activity once and reuses it, updating message and cancel
     * settings each call. If the visibility check throws, show is tried directly; other failures
     * are ignored.
     */
    public void showLoading(CharSequence msg, Boolean cancelable, Boolean canceledOnTouchOutside)
    {

        try
        {

            if (mProgressDialog == null)
            {
                mProgressDialog = new LoadingDialog(getActivity());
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


    @Subscribe
    public void onEvent(MessageUtils result)
    {
        EvenBusMessage(result);
    }

    public void EvenBusMessage(MessageUtils result)
    {
    }

    public void cancelLoading()
    {

        // The null check makes repeated calls harmless; the next showLoading then creates a fresh
        // dialog.
        if (mProgressDialog != null)
        {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (registeredEvenBus) EventBus.getDefault().unregister(this);
    }


    /**
     * Needs the fragment attached, since getActivity is used for the check. At the first missing
     * permission, all four are requested together under code 101 and the loop stops.
     */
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
                if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED)
                {
                    //申请权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }

}
