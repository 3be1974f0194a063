/*
 * Splits a FrameLayout's children into state views, created lazily and kept per state code, and
 * content views, meaning every other child. setViewState records the state, creates that state's
 * view if needed, and applyState then shows only that view, or every content child for the content
 * state. The initial state from XML is applied in onFinishInflate, after the XML children have
 * been added, so those children count as content. A view built in code gets no onFinishInflate, so
 * its state takes effect only when setViewState is called.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branemex.weather.R;

/**
 * Shows one of its states: the content (its own children), an error view, an empty view or a
 * loading view. The state views come from the msv_errorView / msv_emptyView / msv_loadingView
 * layouts when given, else simple built-in views; the error view's retry text has the id tvRetry and
 * the empty view's text the id tvEmpty.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    /**
     * The codes are not consecutive; any other code builds no state view and makes applyState hide
     * every child.
     */
    public static final int VIEW_STATE_EMPTY = 3;
    public static final int VIEW_STATE_LOADING = 4;

    /**
     * Created views by state code; stateLayouts holds only the layout ids given in XML.
     */
    private final SparseArray<View> stateViews = new SparseArray<>();
    private final SparseArray<Integer> stateLayouts = new SparseArray<>();
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView, defStyleAttr, 0);
        putLayout(VIEW_STATE_ERROR, a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        putLayout(VIEW_STATE_EMPTY, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        putLayout(VIEW_STATE_LOADING, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        // Stored only here; it is shown once onFinishInflate or setViewState runs.
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    /**
     * An id of 0 means the attribute was absent, so that state falls back to the built-in view.
     */
    private void putLayout(int state, int layout) {
        if (layout != 0) {
            stateLayouts.put(state, layout);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViewState(viewState);
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * 0 content, 1 error, 3 empty, 4 loading.
     */
    public void setViewState(int state) {
        viewState = state;
        // The content state has no view of its own; any other state's view is created first so
        // applyState can show it.
        if (state != VIEW_STATE_CONTENT) {
            getView(state);
        }
        applyState();
    }

    /**
     * The view of a state, made on first use; the content state gives the first content child.
     */
    public View getView(int state) {
        // Returns only the first content child, though applyState shows them all.
        if (state == VIEW_STATE_CONTENT) {
            for (int i = 0; i < getChildCount(); i++) {
                if (!isStateView(getChildAt(i))) {
                    return getChildAt(i);
                }
            }
            return null;
        }
        View view = stateViews.get(state);
        if (view == null) {
            Integer layout = stateLayouts.get(state);
            // The inflated root is given this as parent only to resolve its layout attributes; it
            // is then added with MATCH_PARENT params that replace them.
            view = layout != null ? LayoutInflater.from(getContext()).inflate(layout, this, false)
                    : buildDefaultView(state);
            if (view == null) {
                return null;
            }
            stateViews.put(state, view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // A view created through getView for a state other than the current one stays hidden
            // until that state is selected.
            view.setVisibility(state == viewState ? VISIBLE : GONE);
        }
        return view;
    }

    private boolean isStateView(View child) {
        // SparseArray.indexOfValue compares with ==, so this matches the exact view instance.
        return stateViews.indexOfValue(child) >= 0;
    }

    private void applyState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStateView(child)) {
                child.setVisibility(child == stateViews.get(viewState) ? VISIBLE : GONE);
            } else {
                child.setVisibility(viewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
            }
        }
    }

    private View buildDefaultView(int state) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Clickable so the state view takes taps itself instead of passing them on.
        layout.setClickable(true);
        switch (state) {
            case VIEW_STATE_LOADING:
                layout.addView(new ProgressBar(context));
                return layout;
            case VIEW_STATE_ERROR:
                layout.addView(text(context, "加载失败，点击重试", "tvRetry"));
                return layout;
            case VIEW_STATE_EMPTY:
                layout.addView(text(context, "暂无数据", "tvEmpty"));
                return layout;
            default:
                return null;
        }
    }

    private TextView text(Context context, String text, String idName) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // The id is looked up by name at run time; if no such id resource exists, the text stays
        // without an id.
        int id = getResources().getIdentifier(idName, "id", context.getPackageName());
        if (id != 0) {
            textView.setId(id);
        }
        return textView;
    }
}
