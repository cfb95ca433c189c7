// Stand-in for kelin BannerView: a ViewPager of BannerEntry pages, optionally showing the neighbouring pages at the sides and turning by itself.
package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kelin.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ViewPager {

    private static final long TURN_INTERVAL_MS = 3000;

    private final List<BannerEntry<?>> entries = new ArrayList<>();
    private OnPageChangeListener onPageChangedListener;
    private boolean turning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turning && !entries.isEmpty()) {
                setCurrentItem((getCurrentItem() + 1) % entries.size(), true);
                postDelayed(this, TURN_INTERVAL_MS);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new EntryAdapter());
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageSelected(entries.get(position), position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Lets the neighbouring pages show sideWidthDp wide on each side. */
    public void setShowLeftAndRightPage(int sideWidthDp) {
        int px = (int) (sideWidthDp * getResources().getDisplayMetrics().density);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
        setClipToPadding(false);
        setOffscreenPageLimit(2);
    }

    /** As setShowLeftAndRightPage(int), with a transformer applied to the pages while they scroll. */
    public void setShowLeftAndRightPage(int sideWidthDp, boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        setShowLeftAndRightPage(sideWidthDp);
        setPageTransformer(reverseDrawingOrder, transformer);
    }

    /** Shows the entries from the first one; start turns the pages every few seconds. */
    public void setEntries(List<? extends BannerEntry<?>> entries, boolean start) {
        this.entries.clear();
        for (BannerEntry<?> entry : entries) {
            this.entries.add(entry);
        }
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
        removeCallbacks(turn);
        turning = start;
        if (start) {
            postDelayed(turn, TURN_INTERVAL_MS);
        }
    }

    public void setOnPageChangedListener(OnPageChangeListener listener) {
        this.onPageChangedListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turn);
            postDelayed(turn, TURN_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private final class EntryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = entries.get(position).onCreateView(container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(BannerEntry<?> entry, int index);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }
}
