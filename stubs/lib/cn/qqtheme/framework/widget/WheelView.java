// Stand-in for AndroidPicker WheelView: a wheel of strings (built on NumberPicker) that reports the selected index.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    private OnItemSelectListener onItemSelectListener;
    private List<String> items;
    private int textSizeSp;
    private boolean textSizeAutoFit;
    private final Paint shadowPaint = new Paint();
    private boolean shadowVisible;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectListener != null && items != null && newVal < items.size()) {
                    onItemSelectListener.onSelected(newVal);
                }
            }
        });
    }

    /** Shows the items (the list is kept, so later changes show on the next setItems) and selects index. */
    public void setItems(List<String> items, int index) {
        this.items = items;
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.max(0, Math.min(index, values.length - 1)));
        fitTextSize();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /** Settings handed down by the WheelPicker that creates this wheel. */
    public void configure(int textSizeSp, boolean textSizeAutoFit, boolean cycleDisable,
                   boolean dividerVisible, boolean shadowVisible, int shadowColor) {
        this.textSizeSp = textSizeSp;
        this.textSizeAutoFit = textSizeAutoFit;
        this.shadowVisible = shadowVisible;
        shadowPaint.setColor(shadowColor);
        // NumberPicker wraps only when the wheel has at least as many entries as it shows rows, so
        // a short list never cycles even with cycling on.
        setWrapSelectorWheel(!cycleDisable);
        if (!dividerVisible) {
            setSelectionDividerHeight(0);
        }
        fitTextSize();
    }

    /** Uses the picker's text size, shrunk (when auto-fit is on) until the longest item fits the width. */
    private void fitTextSize() {
        if (textSizeSp <= 0) {
            return;
        }
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        if (textSizeAutoFit && getWidth() > 0 && items != null) {
            Paint paint = new Paint();
            paint.setTextSize(px);
            float widest = 0;
            for (String item : items) {
                widest = Math.max(widest, paint.measureText(item));
            }
            if (widest > getWidth()) {
                px = px * getWidth() / widest;
            }
        }
        setTextSize(px);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadowVisible) {
            canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, shadowPaint);
        }
        super.onDraw(canvas);
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }
}
