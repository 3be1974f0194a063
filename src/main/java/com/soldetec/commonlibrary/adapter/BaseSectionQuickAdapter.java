/*
 * Splits the list into two view types by the isHeader flag. getDefItemViewType tags header
 * positions, onCreateDefViewHolder inflates the section head layout for them, and bindDefItem
 * sends each holder to convertHead or convert. Subclasses only supply both layouts and both bind
 * methods.
 */
package com.soldetec.commonlibrary.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.soldetec.commonlibrary.adapter.entity.SectionEntity;

import java.util.List;

/**
 * Adapter over a list mixing section headers (isHeader true, bound by convertHead into the
 * section head layout, full width in grids) and items (bound by convert).
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Headers get this type and every other entry gets 0, so a change here must keep the two
     * values distinct.
     */
    protected static final int SECTION_HEADER_VIEW = 0x00000444;

    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        // An entry that getItem returns as null is treated as an ordinary item and gets type 0.
        return item != null && item.isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(getItemView(mSectionHeadResId, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW;
    }

    @Override
    void bindDefItem(K holder, T item) {
        // Chooses by the holder's view type rather than item.isHeader, so binding always matches
        // the layout the holder was inflated with.
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
