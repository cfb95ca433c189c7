/*
 * A TextSwitcher whose two TextViews come from makeView, styled by what setText(float, int, int)
 * stored before the factory was set. A Runnable on a main-looper Handler moves currentId round the
 * list and swaps the text. It reposts itself every textStillTime while scrolling is true. The
 * switch callback hears each new index, and a click reports the index on show. Call setText and
 * optionally setAnimTime, then setTextList and startAutoScroll.
 */
package elvivan.ai.weigit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text at a time, moving up to the next line of the list after a pause and starting
 * over at the end.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface VerTicalTextViewSwitchBakc {
        void onSwitch(int index);
    }

    private float mTextSize = 14;
    private int mPadding = 5;
    private int textColor = 0xff000000;
    private long textStillTime = 3000;
    private final List<String> textList = new ArrayList<>();
    /**
     * -1 means nothing shown yet, so the first step lands on index 0.
     */
    private int currentId = -1;
    private boolean scrolling = false;
    private OnItemClickListener itemClickListener;
    private VerTicalTextViewSwitchBakc switchBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Size in sp, padding in px and colour of the lines; call before the list starts scrolling.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        // Later calls only update the stored values; the two TextViews already made keep their old
        // style.
        if (getChildCount() == 0) {
            setFactory(this);
        }
    }

    public void setAnimTime(long animDuration) {
        AnimationSet in = new AnimationSet(true);
        // The incoming line slides up from one height below into place, and the outgoing one moves
        // from place to one height above, so lines travel upward.
        TranslateAnimation inMove = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.addAnimation(inMove);
        in.setDuration(animDuration);
        AnimationSet out = new AnimationSet(true);
        TranslateAnimation outMove = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1f);
        out.addAnimation(outMove);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * How long each line stays before the next one comes in, in ms.
     */
    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    public void setTextList(List<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // Reset so the new list starts at its first line on the next step.
        currentId = -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setVerTicalTextViewSwitchBakc(VerTicalTextViewSwitchBakc back) {
        switchBack = back;
    }

    /**
     * Shows the next line now and then one more every textStillTime.
     */
    public void startAutoScroll() {
        // Removing before posting keeps repeated starts from running two chains.
        handler.removeCallbacks(nextTask);
        scrolling = true;
        handler.post(nextTask);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(nextTask);
    }

    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the chain because nothing reposts, so startAutoScroll must be
            // called again after a list is set.
            if (!scrolling || textList.isEmpty()) return;
            // Lets scrolling work with the default style even if setText(float, int, int) was
            // never called.
            if (getChildCount() == 0) setFactory(VerticalTextview.this);
            // With three lines, currentId goes 0, 1, 2, 0 and so on.
            currentId = (currentId + 1) % textList.size();
            // This is TextSwitcher's setText(CharSequence), which plays the in and out animations.
            setText(textList.get(currentId));
            if (switchBack != null) {
                switchBack.onSwitch(currentId);
            }
            handler.postDelayed(this, textStillTime);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending steps are dropped; scrolling stays true, but only startAutoScroll reposts.
        handler.removeCallbacks(nextTask);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No report before the first line is shown or while the list is empty.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return t;
    }
}
