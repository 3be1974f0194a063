/*
 * Maps each item's own type number to a layout. getDefItemViewType reads the type from the item,
 * and onCreateDefViewHolder inflates the layout registered for that type. If none is registered it
 * falls back to the default layout, and fails when neither exists. Layouts must be registered
 * before the first row is created.
 */
package com.soldetec.commonlibrary.adapter;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.soldetec.commonlibrary.adapter.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose rows take their layout from the item's type (addItemType). A type with no layout
 * of its own uses the default layout (setDefaultViewTypeLayout).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * A null item also gets this type. The value differs from the base adapter's special row
     * types.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private static final int TYPE_NOT_FOUND = -404;

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    private int getLayoutId(int viewType) {
        // Example: with types 1 and 2 registered, an item of type 3 gets the default layout if one
        // was set, and otherwise the exception below.
        int layoutResId = layouts.get(viewType, TYPE_NOT_FOUND);
        if (layoutResId == TYPE_NOT_FOUND) {
            layoutResId = layouts.get(DEFAULT_VIEW_TYPE, TYPE_NOT_FOUND);
        }
        if (layoutResId == TYPE_NOT_FOUND) {
            throw new IllegalStateException("no layout for item type " + viewType);
        }
        return layoutResId;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }
}
