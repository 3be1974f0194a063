/*
 * Keeps the data list plus optional header, footer, empty and load-more rows, and converts between
 * adapter positions and data positions. getItemCount and getItemViewType work out the row layout
 * from the count of each block. onCreateViewHolder builds special rows from the shared container
 * layouts and data rows from a layout resource. onBindViewHolder binds each row and, when the last
 * row is bound, calls autoLoadMore. Load-more state lives in four fields changed by
 * setOnLoadMoreListener, setNewData and the loadMore methods, and holders are created by
 * reflection from the subclass's K type argument.
 */
package com.soldetec.commonlibrary.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of data items, each bound by convert into a row inflated from
 * one layout. Rows in adapter order: the header block (all header views, one row), the data items,
 * the footer block (one row), then the load-more row. When the data is empty and an empty view is
 * set, the empty view is the only row. Listener positions are data positions (header row not
 * counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View-type numbers of the special rows. If getDefItemViewType returns one of these values for
     * a data item, that row is created and bound as the special row instead.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * State of the load-more row: DEFAULT shows a blank row and allows a request, LOADING means a
     * page is awaited, FAIL offers a retry on tap, and END shows that no more pages exist.
     */
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    /**
     * Also set in onCreateViewHolder; getItemView relies on it having been set there first.
     */
    protected LayoutInflater mLayoutInflater;
    /**
     * Never null, because the constructors and setNewData replace null with an empty list. The
     * caller's list is kept rather than copied.
     */
    protected List<T> mData;

    /**
     * All views of a block sit in one layout, so the whole block is a single adapter row. Created
     * on the first add.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    /**
     * Wraps the current empty view; whether it has a child tells if an empty view is set.
     */
    private FrameLayout mEmptyLayout;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * mLoadMoreEnable says whether the load-more row may exist at all. mNextLoadEnable says
     * whether another request may be sent (false after loadMoreEnd). mLoading marks a request that
     * is still outstanding, so no second one is sent.
     */
    private boolean mLoadMoreEnable = false;
    private boolean mNextLoadEnable = false;
    private boolean mLoading = false;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Used to post the load-more request. It keeps the first RecyclerView it was given, either
     * through setOnLoadMoreListener or on attachment.
     */
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        // A layout id of 0, from the data-only constructor, only works when onCreateDefViewHolder
        // is overridden, as the multi-type adapter does.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * Binds one data item to its row
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    /**
     * Replaces the data (null means empty) and re-opens loading more
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Only when load more was set up: a new first page allows requests again and clears FAIL
        // or END.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreStatus = STATUS_DEFAULT;
        }
        // A full refresh, since both the row count and the empty-view case may change.
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * The data item at a data position, or null outside the data
     */
    public T getItem(int position) {
        // The bounds check gives null, not an exception, for positions outside the data.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Removes the data item at a data position
     */
    public void remove(int position) {
        // A data position that must be in range; List.remove throws otherwise.
        mData.remove(position);
        // Example: with a header row, data position 2 is adapter position 3.
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Once the last item is gone, the load-more row disappears as well, and the empty view may
        // replace every row, so a single removal notice would not match.
        if (mData.isEmpty()) {
            // the empty view (if any) replaces everything
            notifyDataSetChanged();
        } else {
            // Rebinds the rows that moved up. Example: removing data position 2 of 5 leaves 4
            // items, and 4 - 2 = 2 rows are refreshed.
            notifyItemRangeChanged(internalPosition, mData.size() - position);
        }
    }

    // ---------------------------------------------------------------- header, footer, empty view

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newBlockLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        // Only the first header adds a row; later headers grow the existing block in place. No
        // notice is sent while the empty view hides the header (position -1).
        if (mHeaderLayout.getChildCount() == 1) {
            int position = getHeaderViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newBlockLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        // As with headers, only the first footer inserts a row, placed right after the data.
        if (mFooterLayout.getChildCount() == 1) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        // The block layout is kept for later addFooterView calls. Emptying it is enough to remove
        // the row, because getFooterLayoutCount counts only a layout that has children.
        int position = getFooterViewPosition();
        mFooterLayout.removeAllViews();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    /**
     * Shown as the only row while the data is empty
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        // Reuses the wrapper's RecyclerView params when it has them; otherwise starts from full
        // width and height.
        ViewGroup.LayoutParams currentParams = mEmptyLayout.getLayoutParams();
        RecyclerView.LayoutParams layoutParams = currentParams instanceof RecyclerView.LayoutParams
                ? (RecyclerView.LayoutParams) currentParams
                : new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // If the empty view has params of its own, its width and height replace MATCH_PARENT on
        // the wrapper.
        ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
        if (emptyParams != null) {
            layoutParams.width = emptyParams.width;
            layoutParams.height = emptyParams.height;
        }
        mEmptyLayout.setLayoutParams(layoutParams);
        mEmptyLayout.removeAllViews();
        // A view can have only one parent, so it is taken out of its old one before it is wrapped;
        // adding it otherwise would throw.
        ViewGroup oldParent = (ViewGroup) emptyView.getParent();
        if (oldParent != null) {
            oldParent.removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        // Refreshes only when the empty view is actually shown, that is, while the data is empty.
        if (getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        // Inflated against viewGroup to get its layout params, but not attached to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    /**
     * 0 or 1, because all headers share one row.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * 1 only when an empty view is set and there is no data; it is then the only row.
     */
    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        return mData.isEmpty() ? 1 : 0;
    }

    /**
     * -1 means the empty view hides the header row, so no insert is notified.
     */
    private int getHeaderViewPosition() {
        return getEmptyViewCount() == 1 ? -1 : 0;
    }

    /**
     * The footer row follows the header row and the data: 1 header and 5 items put it at 6.
     */
    private int getFooterViewPosition() {
        return getEmptyViewCount() == 1 ? -1 : getHeaderLayoutCount() + mData.size();
    }

    /**
     * A vertical block, full width and as tall as its children.
     */
    private LinearLayout newBlockLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    // ---------------------------------------------------------------- load more

    /**
     * Turns loading more on: when the load-more row (after the data) is bound, the listener is
     * asked for the next page, once, until loadMoreComplete, loadMoreFail or loadMoreEnd.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        // Counted before the change. With non-empty data the load-more row appears and the rows
        // are refreshed; with empty data the count stays the same and nothing is notified.
        int oldCount = getItemCount();
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreStatus = STATUS_DEFAULT;
        // Kept only when no RecyclerView is known yet.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        if (oldCount != getItemCount()) {
            notifyDataSetChanged();
        }
    }

    /**
     * This page has arrived; more may follow
     */
    public void loadMoreComplete() {
        // Without a load-more row (no listener, disabled, or empty data) this returns before any
        // state is touched.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // Allows the next request, which fires the next time the last row is bound.
        mNextLoadEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * No more pages: the load-more row says so and asks no more
     */
    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // Blocks further requests until setNewData or setOnLoadMoreListener resets it.
        mNextLoadEnable = false;
        mLoadMoreStatus = STATUS_END;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * The page failed: the load-more row offers a retry on tap
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // mNextLoadEnable stays true so a tap can retry; until then the FAIL status keeps
        // autoLoadMore from sending a request.
        mLoadMoreStatus = STATUS_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        // Empty data has no load-more row, so an empty first page never triggers load more.
        return mData.isEmpty() ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        // The last row comes after the header, data and footer; for example 1 + 10 + 1 puts it at
        // 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    private void autoLoadMore(int position) {
        // Only the binding of the very last row, the load-more row, is acted on.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        // No request when one is already loading, has failed or has ended, or when next load is
        // disabled.
        if (mLoadMoreStatus != STATUS_DEFAULT || !mNextLoadEnable) {
            return;
        }
        // The status is set even when a request is outstanding, so the row binds as loading.
        mLoadMoreStatus = STATUS_LOADING;
        // Guards against a second request before the page's outcome is reported.
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // not during the layout pass that binds this row
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because setOnLoadMoreListener may have set it to null
                        // before the post runs.
                        if (mRequestLoadMoreListener != null) {
                            mRequestLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            } else {
                // Without a RecyclerView the listener is called directly, inside the bind.
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    /**
     * Built in code. Child 0 is the progress bar and child 1 is the text, the order
     * bindLoadMoreView depends on.
     */
    private View createLoadMoreView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Sizes in dp are converted with rounding: 40 dp at density 3 gives 120 px.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * density + 0.5f)));
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int size = (int) (16 * density + 0.5f);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
        progressParams.rightMargin = (int) (8 * density + 0.5f);
        layout.addView(progressBar, progressParams);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xff999999);
        layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private void bindLoadMoreView(K holder) {
        // The cast and the child indexes match the layout built by createLoadMoreView.
        LinearLayout layout = (LinearLayout) holder.itemView;
        View progressBar = layout.getChildAt(0);
        TextView textView = (TextView) layout.getChildAt(1);
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("正在加载中...");
                break;
            case STATUS_FAIL:
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("没有更多数据");
                break;
            // DEFAULT shows a blank row of fixed height.
            default:
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                break;
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * Data position of an adapter position (header row not counted)
     */
    int toDataPosition(int adapterPosition) {
        // NO_POSITION is passed through so the click handler can skip a row that has no position.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        // Clamped at 0 so the header row never maps to a negative index; with a header, adapter
        // position 3 is data 2.
        return Math.max(0, adapterPosition - getHeaderLayoutCount());
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // The empty view replaces every row, headers and footers included.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        // Example: a header, 10 items, a footer and load more give 13 rows.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Example: with a header, adapter position 1 is data position 0.
        int adjPosition = position - numHeaders;
        int dataCount = mData.size();
        if (adjPosition < dataCount) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= dataCount;
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        // Anything after the footer is the load-more row, which getItemCount counts only when it
        // exists.
        return LOADING_VIEW;
    }

    /**
     * View type of the data item at a data position
     */
    protected int getDefItemViewType(int position) {
        // All data rows share type 0, and so mLayoutResId, unless overridden.
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the constructors receive no Context.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createBaseViewHolder(createLoadMoreView(parent));
                // Set once per holder, and it acts only in the FAIL state.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreStatus == STATUS_FAIL) {
                            // retry: ask for the page again and show the row as loading
                            mLoadMoreStatus = STATUS_DEFAULT;
                            // Passes the last index so autoLoadMore's position check passes; that
                            // sets LOADING and sends the request.
                            autoLoadMore(getItemCount() - 1);
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            case HEADER_VIEW:
                // The header block is one shared view, so it is removed from any earlier parent
                // before a new holder takes it.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        // Removing it first avoids the exception thrown when a view that already has a parent is
        // added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Runs before the type switch so every bind is checked; autoLoadMore ignores all rows
        // except the last.
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                // Attached again on each bind and reads the holder's position at click time, so
                // the reported position stays correct as rows move.
                bindItemClick(holder);
                // Converts to a data position; for example, position 4 with a header binds item 3.
                bindDefItem(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    /**
     * Binds a data row; section adapters route their header rows elsewhere
     */
    void bindDefItem(K holder, T item) {
        convert(holder, item);
    }

    private void bindItemClick(final K holder) {
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the layout position rather than the position at bind time, so a click after
                // insertions still reports the current data index.
                int position = toDataPosition(holder.getLayoutPosition());
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * A holder of the K class named by the subclass (BaseViewHolder unless it names a subclass)
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Walks up the class chain for the first generic superclass argument that is a
        // BaseViewHolder type. For example, MyAdapter extends BaseQuickAdapter<Item, MyHolder>
        // gives MyHolder.
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // The holder class needs a constructor taking one View, and setAccessible lets it
                // be non-public. A non-static inner class has no such constructor, because its
                // constructor also takes the outer instance, so it fails here.
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        // Also reached when K is BaseViewHolder itself or the argument is a type variable, since a
        // type variable is not a Class; the cast to K is unchecked.
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> type) {
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                // Every type argument is checked, so the data type T is passed over unless it is
                // itself a holder type.
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /**
     * Rows that take the whole width in grids
     */
    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The earlier lookup is kept so data rows still get the span sizes it gave.
            final GridLayoutManager.SpanSizeLookup defaultLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: in a 3-column grid, the header, footer, empty and load-more rows
                    // each take all 3 spans.
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return defaultLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so full span is set on each view as it is attached.
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    // ---------------------------------------------------------------- listener types

    public interface OnItemClickListener {
        /**
         * position is a data position, with the header row not counted.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        /**
         * Posted to the RecyclerView when one is known; otherwise called directly while the last
         * row is being bound.
         */
        void onLoadMoreRequested();
    }
}
