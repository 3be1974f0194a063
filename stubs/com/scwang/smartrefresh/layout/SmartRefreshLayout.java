// Stand-in for SmartRefreshLayout 1.0.x SmartRefreshLayout: pull down to refresh and pull up to load more around one content view.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULL_UP = 3;
    private static final int LOADING = 4;

    private final TextHeader header;
    private final TextView footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadmore;
    private boolean manualLoadmore;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private int state = IDLE;
    private int offset;
    private float downY;
    private int dragMode = IDLE;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextHeader(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText("上拉加载更多");
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        applyOffset(0);
    }

    /** The header and footer stay first and last; views from layouts go between them. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child goes here as content, even a RefreshHeader view placed in the layout file;
        // the library would take such a child as its header instead.
        int contentCount = getChildCount() - 2;
        if (index < 0 || index > contentCount) {
            index = contentCount;
        }
        super.addView(child, index + 1, params);
    }

    private View content() {
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING || state == PULL_DOWN) {
            state = IDLE;
            header.setText("刷新完成");
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (state == LOADING || state == PULL_UP) {
            state = IDLE;
            footer.setText("加载完成");
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        manualLoadmore = true;
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        // A load-more listener turns load-more on unless it was set by hand.
        enableLoadmore = enableLoadmore || (!manualLoadmore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadmoreListener(listener);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = IDLE;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (state != IDLE) {
                    return false;
                }
                float dy = ev.getY() - downY;
                View content = content();
                if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    dragMode = PULL_DOWN;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && enableLoadmore && (content == null || !content.canScrollVertically(1))) {
                    dragMode = PULL_UP;
                    downY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return dragMode != IDLE || state == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == IDLE && state == IDLE) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && enableRefresh) {
                        dragMode = PULL_DOWN;
                        downY = ev.getY();
                    } else if (dy < -touchSlop && enableLoadmore) {
                        dragMode = PULL_UP;
                        downY = ev.getY();
                    }
                    return true;
                }
                // The pull is half of the finger's travel with no upper limit, whereas the library
                // damps the pull more as it grows and caps it at a multiple of the header height.
                if (dragMode == PULL_DOWN) {
                    // Half of the finger's way, as a damped pull.
                    int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
                    state = PULL_DOWN;
                    header.setText(pulled >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
                    applyOffset(pulled);
                    if (multiPurposeListener != null) {
                        multiPurposeListener.onHeaderPulling(header, pulled / (float) headerHeight, pulled, headerHeight, headerHeight);
                    }
                } else if (dragMode == PULL_UP) {
                    int pulled = (int) Math.max(0, (downY - ev.getY()) / 2);
                    state = PULL_UP;
                    footer.setText(pulled >= footerHeight ? "释放立即加载" : "上拉加载更多");
                    applyOffset(-pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean cancel = ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
                int mode = dragMode;
                dragMode = IDLE;
                if (mode == PULL_DOWN) {
                    if (!cancel && offset >= headerHeight) {
                        startRefresh();
                    } else {
                        state = IDLE;
                        animateTo(0);
                    }
                } else if (mode == PULL_UP) {
                    if (!cancel && -offset >= footerHeight) {
                        startLoadmore();
                    } else {
                        state = IDLE;
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        animateTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(-footerHeight);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        final boolean releasing = offset > 0;
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                applyOffset(value);
                if (releasing && multiPurposeListener != null) {
                    multiPurposeListener.onHeaderReleasing(header, value / (float) headerHeight, value, headerHeight, headerHeight);
                }
            }
        });
        animator.start();
    }

    private void applyOffset(int value) {
        offset = value;
        header.setTranslationY(value - headerHeight);
        footer.setTranslationY(value + footerHeight);
        for (int i = 1; i < getChildCount() - 1; i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FrameLayout.LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }

    /** The classic text header. */
    private static class TextHeader extends TextView implements RefreshHeader {
        TextHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setText("下拉可以刷新");
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
