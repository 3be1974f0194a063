/*
 * Grid adapter for tide ports arranged in headed sections, with one layout for section headers and
 * another for port items. Each item's headNum picks its style. Group 1 items can show a delete
 * icon, group 2 items are highlighted when their port name also appears in group 1, and other
 * groups are plain. `setHasAddTideList` must be given the current list before rebinding so the
 * group-2 highlight is computed correctly. `setDelete` switches the edit mode and redraws every
 * row.
 */
package com.branemex.weather.ui.tide.add;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.soldetec.commonlibrary.adapter.BaseSectionQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AddTidePortsBean;
import com.branemex.weather.entity.AddTidePortsSection;

import java.util.ArrayList;
import java.util.List;

public class AddTideAdapter extends BaseSectionQuickAdapter<AddTidePortsSection, BaseViewHolder> {

    private Context context;
    /**
     * Port names of the non-header group-1 items, rebuilt by `setHasAddTideList`. It starts empty,
     * so no group-2 item is highlighted until that method is called.
     */
    private List<String> hasAddTideList;
    /**
     * Edit mode flag. It decides the header's edit icon and whether group-1 items show a delete
     * icon.
     */
    private boolean delete = false;

    public AddTideAdapter(Context context, List<AddTidePortsSection> data) {
        super(R.layout.item_add_city, R.layout.item_head_add_city, data);
        this.context = context;
        hasAddTideList = new ArrayList<>();
    }

    /**
     * 设置已经添加的潮汐分类列表
     */
    public AddTideAdapter setHasAddTideList(List<AddTidePortsSection> addTideList) {
        int elementNum = addTideList.size();
        hasAddTideList.clear();
        for (int i = 0; i < elementNum; i++) {
            AddTidePortsSection t = addTideList.get(i);
            AddTidePortsBean tide = t.t;
            // Headers are skipped, so only real port items with headNum 1 add their names.
            // Duplicate names are added again, which only repeats a match check later.
            if (!t.isHeader && t.getHeadNum() == 1)
                hasAddTideList.add(tide.getPortsName());
        }
        return this;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AddTidePortsSection item) {
        helper.setText(R.id.item_tv_head, item.header);
        // The edit icon is shown only for editable headers, but the click listener is registered
        // regardless.
        helper.setVisible(R.id.img_edit, item.isEditable()).addOnClickListener(R.id.img_edit);
        if (delete) {
            // In delete mode the header shows the confirm icon, otherwise the edit icon.
            helper.setImageResource(R.id.img_edit,R.drawable.add_btn_ok);
        }else {
            helper.setImageResource(R.id.img_edit,R.drawable.add_btn_edit);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AddTidePortsSection item) {
        AddTidePortsBean tide = item.t;
        helper.setText(R.id.item_tv_city, tide.getPortsName()).addOnClickListener(R.id.item_tv_city);
        RoundTextView viewById = helper.getView(R.id.item_tv_city);
        // Names longer than 5 characters use the smaller 12sp dimension: a 6-character name gets
        // `sp_12`, a 5-character name gets `sp_14`.
        if (tide.getPortsName().length() > 5)
            viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
        else
            viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));

        // Group 1 always gets the translucent white background. Group 2 gets it only if its name
        // matches a group-1 name, and all other groups stay transparent.
        if (item.getHeadNum() == 1)
            viewById.getDelegate().setBackgroundColor(viewById.getResources().getColor(R.color.white20));
        else if (item.getHeadNum() == 2) {
            // Transparent is set first so a recycled view does not keep an earlier highlight. The
            // loop below then overrides it on any name match.
            viewById.getDelegate().setBackgroundColor(Color.TRANSPARENT);
            int hasAddTideNum = hasAddTideList.size();
            for (int j = 0; j < hasAddTideNum; j++) {
                String elementName = hasAddTideList.get(j);
                if (elementName.equals(tide.getPortsName()))
                    viewById.getDelegate().setBackgroundColor(viewById.getResources().getColor(R.color.white20));
            }
        } else {
            viewById.getDelegate().setBackgroundColor(Color.TRANSPARENT);
        }

        // The delete icon is possible only for group-1 items, and never for the item at adapter
        // position 1. It is also hidden in every other branch so recycled views reset.
        if (item.getHeadNum() == 1 && helper.getAdapterPosition() != 1) {
            if (delete) {
                helper.setVisible(R.id.img_delete, true).addOnClickListener(R.id.img_delete);
            }else{
                helper.setVisible(R.id.img_delete, false);
            }

        } else {
            helper.setVisible(R.id.img_delete, false);
        }
    }

    public boolean isDelete() {
        return delete;
    }

    public AddTideAdapter setDelete(boolean delete) {
        this.delete = delete;
        // Every row is rebound so all headers and items pick up the new mode at once.
        notifyDataSetChanged();
        return this;
    }

}
