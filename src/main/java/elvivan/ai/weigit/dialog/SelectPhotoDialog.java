/*
 * Shows a full-width sheet at the bottom of the screen with album, camera and cancel options.
 * Picking album or camera passes 0 or 1 to the listener given to the constructor and then closes
 * the dialog. Cancel only closes it. The layout is built inside the constructor, so the option
 * views and their labels can be used as soon as construction returns.
 */
package elvivan.ai.weigit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import elvivan.ai.R;

/**
 * 底部选择拍照界面
 */

public class SelectPhotoDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private TextView photo_album;
    private TextView photograph;
    private TextView cancel;

    /**
     * Must not be null, because the album and camera taps call it without a check.
     */
    private CommonListener commonListener;

    public TextView getPhoto_album() {
        return photo_album;
    }

    public void setPhoto_album(TextView photo_album) {
        this.photo_album = photo_album;
    }

    public TextView getPhotograph() {
        return photograph;
    }

    /**
     * Replacing a view here does not make this dialog its click listener; only initView sets up
     * the listeners.
     */
    public void setPhotograph(TextView photograph) {
        this.photograph = photograph;
    }

    public SelectPhotoDialog(Context context,CommonListener commonListener) {
        super(context, R.style.sheet_dialog);
        this.commonListener = commonListener;
        // Runs last, after the style is applied by super and the listener is stored, so any tap
        // has a listener to call.
        initView();
    }

    /**初始化界面控件
     */
    private void initView() {
        //布局样式
        getWindow().setContentView(R.layout.seclectphoto_dialog);
        //设置窗口在底部
        getWindow().setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width and WRAP_CONTENT height make the sheet span the screen and take only
        // the height its content needs.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // Lookups succeed only because the content view was set above; reordering would return
        // null views.
        photo_album = (TextView) findViewById(R.id.photo_album);
        photograph = (TextView) findViewById(R.id.photograph);
        cancel = (TextView) findViewById(R.id.cancel);
        photo_album.setOnClickListener(this);
        photograph.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // 取消
                dismiss();
                break;


            // The listener is told before dismiss, so it runs while the dialog is still showing.
            case R.id.photo_album:
                // 从相册中去选择
                commonListener.setCommonClick(0);
                dismiss();
                break;


            case R.id.photograph:
                commonListener.setCommonClick(1);
                dismiss();
                // 拍照
                break;

        }
    }


    /**通过接口回调传递选择结果。
     内部接口
     */
    public interface CommonListener {
        /**相机或者相册
         @param type
         0：相册
         1：相机
         */
        void setCommonClick(int type);
    }

    /**
     * Changes only the camera option's label.
     */
    public void SetPhotograph(String s){
        photograph.setText(s);
    }


}
