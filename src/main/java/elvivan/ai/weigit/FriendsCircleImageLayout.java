/*
 * Keeps one ImageView per URL and makes every picture an equal square. setImageUrls adds or
 * removes ImageViews and Glide fills them. onMeasure gives each child an exact cell size and adds
 * up the height of all rows. onLayout places the children by index using columns() and cellSize().
 */
package elvivan.ai.weigit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of a post: one picture alone at two thirds of the width, four pictures as a
 * 2 x 2 grid, any other number in rows of three square cells.
 */
public class FriendsCircleImageLayout extends ViewGroup {

    private final List<String> imageUrls = new ArrayList<>();
    private final int gap;

    public FriendsCircleImageLayout(Context context) {
        this(context, null);
    }

    public FriendsCircleImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendsCircleImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap between cells is 4 dp, converted to pixels.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the pictures; image views are reused between rows of a list.
     */
    public void setImageUrls(ArrayList<String> urls) {
        imageUrls.clear();
        if (urls != null) imageUrls.addAll(urls);
        // Extra children are removed from the end and missing ones appended, so existing views are
        // kept and only reloaded.
        while (getChildCount() > imageUrls.size()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < imageUrls.size()) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < imageUrls.size(); i++) {
            Glide.with(getContext()).load(imageUrls.get(i)).into((ImageView) getChildAt(i));
        }
        requestLayout();
    }

    private int columns() {
        int n = imageUrls.size();
        if (n == 1) return 1;
        if (n == 4) return 2;
        return 3;
    }

    private int cellSize(int innerWidth) {
        if (imageUrls.size() == 1) return innerWidth * 2 / 3;
        // Three cells and two gaps fill the inner width even when there are two columns; e.g.
        // inner 300 px with gap 12 gives cells of 92.
        return (innerWidth - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int n = imageUrls.size();
        int height = getPaddingTop() + getPaddingBottom();
        if (n > 0) {
            int cell = cellSize(inner);
            // Ceiling division: seven pictures in three columns make three rows.
            int rows = (n + columns() - 1) / columns();
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
            // A single row has no gap; e.g. two rows of 92 px with gap 12 add 196 plus padding.
            height += rows * cell + (rows - 1) * gap;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = Math.min(imageUrls.size(), getChildCount());
        if (n == 0) return;
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int cols = columns();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            // Picture i goes in column i % cols and row i / cols; in the 2 x 2 case picture 2
            // starts the second row.
            int left = getPaddingLeft() + (i % cols) * (cell + gap);
            int top = getPaddingTop() + (i / cols) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
