// Stand-in for AndroidPicker WheelPicker: a bottom dialog around the wheels that makeCenterView builds, with cancel and confirm; confirm calls onSubmit.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {

    protected Activity activity;

    private boolean cycleDisable;
    private boolean canceledOnTouchOutside = true;
    private float dividerRatio = 1f;
    private int shadowColor = Color.argb(0x22, 0, 0, 0);
    private boolean shadowVisible;
    private int textSize = 16;
    private boolean textSizeAutoFit;
    private int cancelTextSize;
    private int submitTextSize;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    boolean useWeight;
    private int topPadding;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The wheels shown above the buttons. */
    protected abstract View makeCenterView();

    /** Called when the confirm button is pressed. */
    protected void onSubmit() {
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.configure(textSize, textSizeAutoFit, cycleDisable, dividerRatio > 0, shadowVisible, shadowColor);
        return wheelView;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Length ratio of the selection divider: any ratio above 0 draws the wheel's divider, 0 leaves it out. */
    public void setDividerRatio(float dividerRatio) {
        this.dividerRatio = dividerRatio;
    }

    /** Colour of the band behind the selected row; alpha 0..255. */
    public void setShadowColor(int color, int alpha) {
        this.shadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        this.shadowVisible = true;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    /** Wheel text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextSizeAutoFit(boolean textSizeAutoFit) {
        this.textSizeAutoFit = textSizeAutoFit;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    /** Width of the dialog and height of the wheel area, in px. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Whether the columns share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Space above the wheels, in px. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void show() {
        FrameLayout content = new FrameLayout(activity);
        content.setPadding(0, topPadding, 0, 0);
        content.addView(makeCenterView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The cancel and confirm buttons are the AlertDialog's own and sit below the wheels,
        // unlike AndroidPicker, whose buttons sit in a bar above them.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (cancelTextSize > 0 && cancel != null) {
            cancel.setTextSize(cancelTextSize);
        }
        if (submitTextSize > 0 && submit != null) {
            submit.setTextSize(submitTextSize);
        }
    }
}
