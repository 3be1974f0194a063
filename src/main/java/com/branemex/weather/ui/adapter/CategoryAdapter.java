/*
 * Shows NavigationInfo categories as RecyclerView rows and lets a caller switch on an edit mode in
 * which each row shows a delete icon. The data and context come from SampleAdapter. setEditStatus
 * stores the flag and rebinds all rows so onBindViewHolder can show or hide the icon. A tap on the
 * icon passes that row's NavigationInfo to the OnCategoryManager given at construction. The
 * adapter itself removes nothing from its list.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branemex.weather.R;
import com.branemex.weather.entity.NavigationInfo;

import java.util.List;

public class CategoryAdapter extends SampleAdapter<CategoryAdapter.CategoryViewHolder> {

    private boolean editStatus;// 编辑状态
    /**
     * Receives delete taps; it must be non-null whenever edit mode is on, because the click
     * handler calls it without a check.
     */
    private OnCategoryManager categoryManager;// 管理类

    public CategoryAdapter(Context context, List<NavigationInfo> list,
                           OnCategoryManager categoryManager) {
        super(context, list);
        this.categoryManager = categoryManager;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category,
                parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * 设置是否为编辑状态
     *
     * @param editStatus
     */
    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        // A full refresh is needed because every visible row must run onBindViewHolder again to
        // change the delete icon's visibility.
        notifyDataSetChanged();
    }

    /**
     * 获取当前的编辑状态
     */
    public boolean getEditStatus() {
        return editStatus;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        NavigationInfo navigationInfo = data.get(position);
        holder.tvContent.setText(navigationInfo.getName());
        if (editStatus) {
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 删除事件
                    NavigationInfo data = CategoryAdapter.this.data.get(position);
                    categoryManager.deleteCategory(data);
                }
            });
        } else {
            // Outside edit mode the icon is GONE, so it takes no space and cannot be tapped.
            holder.imgDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 文章分类的 ViewHolder
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView imgDelete;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * 分类管理的接口
     */
    public interface OnCategoryManager {
        /**
         * Called with the tapped row's category; the implementer decides how to remove it and
         * refresh the list.
         */
        void deleteCategory(NavigationInfo category);
    }
}
