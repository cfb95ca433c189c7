// Stand-in for SmartRefreshLayout 1.x: a FrameLayout whose content is dragged down (refresh) or up at its end (load more), calling the listener and holding until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library's layout, which extends ViewGroup, draws a header and a footer in the gap it
 * opens and also follows nested scrolling, this stub only slides its first child, leaves the gap
 * empty and reads the drag from plain touch events.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private int headerHeightPx;
    private int footerHeightPx;
    private final int touchSlop;
    private float downY;
    private int state = IDLE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        headerHeightPx = (int) (100 * density);
        // The footer height stays at this value, because this stub has no setter for it, unlike
        // the library's RefreshLayout.
        footerHeightPx = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(int heightDp) {
        headerHeightPx = (int) (heightDp * getResources().getDisplayMetrics().density);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            settle();
        }
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private static View scrollTarget(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View target = scrollTarget(content());
        return refreshListener != null && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View target = scrollTarget(content());
        return enableLoadMore && loadMoreListener != null && (target == null || !target.canScrollVertically(1));
    }

    /** Starts a pull when the finger has moved past the slop in a direction the content cannot scroll. */
    private boolean startPull(float dy) {
        if (dy > touchSlop && canPullDown()) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            state = PULL_UP;
        }
        return state == PULL_DOWN || state == PULL_UP;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content() == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return state != IDLE || startPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state == REFRESHING || state == LOADING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != IDLE || startPull(ev.getY() - downY)) {
                    float dy = (ev.getY() - downY) / 2;
                    content.setTranslationY(state == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                float pulled = (ev.getY() - downY) / 2;
                if (state == PULL_DOWN && pulled >= headerHeightPx) {
                    state = REFRESHING;
                    content.animate().translationY(headerHeightPx).start();
                    refreshListener.onRefresh(this);
                } else if (state == PULL_UP && -pulled >= footerHeightPx) {
                    state = LOADING;
                    content.animate().translationY(-footerHeightPx).start();
                    loadMoreListener.onLoadMore(this);
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        state = IDLE;
        View content = content();
        if (content != null) {
            content.animate().translationY(0).start();
        }
    }
}
