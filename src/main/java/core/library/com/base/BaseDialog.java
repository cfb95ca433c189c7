/*
 * Dialog that is built from a layout id and sized to four fifths of the screen width, or to the
 * full screen when requested. It passes clicks on the chosen child view ids to a single
 * OnCenterItemClickListener. onCreate inflates the layout, applies the skin, sizes the window and
 * attaches this dialog as click listener to each listed id. show then applies the single
 * outside-touch flag given at construction to both outside-touch and back-button cancellation.
 */
package core.library.com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zhy.changeskin.SkinManager;

import core.library.com.R;

public class BaseDialog extends Dialog implements View.OnClickListener
{

    /**
     * Ids of child views that forward their clicks to the listener; it may be null or empty, in
     * which case no view is wired.
     */
    private int[] listenedItem;
    private Context context;
    private int layoutResID;
    private boolean isCanceledOnTouchOutside;
    private View contentView;
    private boolean FullScreenOrNot = false;
    private OnCenterItemClickListener listener;

    public View getContentView()
    {
        return contentView;
    }

    /**
     * @param context
     * @param layoutResID      :Layout id
     * @param style            自定义style,需要继承style
     * @param listenedItems    要监听的控件id,避免全部id都监听，方便在OnCenterItemClick中通过id来设置事件
     * @param isOutsideTouched 是否点击外部关闭dialog
     */
    public BaseDialog(Context context, int layoutResID, int style, int[] listenedItems, boolean isOutsideTouched)
    {
        super(context, style);
        this.context = context;
        this.layoutResID = layoutResID;
        listenedItem = listenedItems;
        isCanceledOnTouchOutside = isOutsideTouched;

    }

    /**
     * Uses the MyDialog style and leaves isCanceledOnTouchOutside false, so after show the dialog
     * cannot be dismissed by an outside touch or the back button.
     */
    public BaseDialog(Context context, int layoutResID, int[] listenedItems)
    {
        super(context, R.style.MyDialog);
        this.context = context;
        this.layoutResID = layoutResID;
        listenedItem = listenedItems;
    }

    public BaseDialog(Context context, int layoutResID, int[] listenedItems, boolean isOutsideTouched)
    {
        super(context, R.style.MyDialog);
        this.context = context;
        this.layoutResID = layoutResID;
        listenedItem = listenedItems;
        isCanceledOnTouchOutside = isOutsideTouched;
    }

    public BaseDialog(Context context, int layoutResID, int[] listenedItems, boolean isOutsideTouched, boolean FullScreenOrNot)
    {
        super(context, R.style.MyDialog);
        this.context = context;
        this.layoutResID = layoutResID;
        listenedItem = listenedItems;
        isCanceledOnTouchOutside = isOutsideTouched;
        this.FullScreenOrNot = FullScreenOrNot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutResID);
        // The first child of the window's content frame is the root of layoutResID, exposed
        // through getContentView.
        ViewGroup view = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);

        contentView = view.getChildAt(0);
        SkinManager.getInstance().injectSkin(contentView);


        // The context is cast to Activity, so every constructor needs an Activity context or
        // onCreate fails here.
        WindowManager wm = ((Activity) context).getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if(FullScreenOrNot)
        {
            lp.width = display.getWidth();
            lp.height = display.getHeight();
        }else {
            // Example: on a display 1080 px wide the dialog is 864 px wide; height is left as the
            // style sets it.
            lp.width = display.getWidth()*4/5; //设置宽度
        }
        getWindow().setAttributes(lp);

        if (listenedItem != null && listenedItem.length > 0)
        {
            // setOnItemClickListener
            for (int anListenedItem : listenedItem)
            {
                // Each listed id must exist in the layout, since a missing view gives null here
                // and setOnClickListener would fail.
                findViewById(anListenedItem).setOnClickListener(this);
            }
        }
    }

    /**
     * setOnCenterItemClickListener
     */
    public void setOnCenterItemClickListener(OnCenterItemClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * 设置 text
     *
     * @param ViewId
     * @param text
     */
    public void setText (int ViewId, String text)
    {
        try
        {
            // A wrong id or a view that is not a TextView raises an exception that is printed, and
            // the text is left unchanged.
            TextView tev = (TextView) findViewById(ViewId);
            tev.setText(text);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获得  View
     *
     * @param id
     */
    public View getView(int id)
    {
        return findViewById(id);
    }
    @Override
    public void show()
    {
        // Flags are applied after super.show and come from one field, so outside-touch and
        // back-button cancellation are always both on or both off.
        super.show();
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        setCancelable(isCanceledOnTouchOutside);
    }

    @Override
    public void onClick(View v)
    {
        // Clicks arriving before a listener is set are dropped.
        if (listener != null) listener.OnCenterItemClick(this, v);

    }

    public interface OnCenterItemClickListener
    {
        void OnCenterItemClick(BaseDialog dialog, View view);
    }
}
