package com.branemex.weather.ui.citymanagement.addcity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.weather.entity.BaseSectionEntity;

import java.util.List;

/**
 * Spreads a fixed horizontal spacing across grid columns; when addCityList is set, section headers
 * restart the column count.
 */
public class GridSpacingItemDecoration<T extends BaseSectionEntity> extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private List<T> addCityList;
    /**
     * Keeps the caller's list, so later changes to it are seen on the next layout. Returns this so
     * it can be chained after the constructor.
     */
    public GridSpacingItemDecoration setAddCityList(List<T> addCityList) {
        this.addCityList = addCityList;
        return this;
    }
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int column = 0;
        // A non-header item counts its column from the item right after the nearest header before
        // it; with no header before it, it uses position % spanCount.
        if (addCityList!=null&&addCityList.size()!=0&&!addCityList.get(position).isHeader) {
            int header = 0;
            for (int i = position - 1; i >= 0; i--) {
                if (addCityList.get(i) != null&&addCityList.get(i).isHeader) {
                    header = i + 1;
                    break;
                }
            }
            column = (position - header) % spanCount;
        }else {
            if (addCityList!=null&&addCityList.size()!=0&&addCityList.get(position).isHeader)
                column=0;
            else column = position % spanCount; // item column
        }


        setLeftAndRight(outRect,column,position);
    }

    /**
     * Integer division truncates. With spacing 30 and spanCount 3, includeEdge gives left/right of
     * 30/10, 20/20 and 10/30, so each inner gap adds up to 30. Without includeEdge it gives 0/20,
     * 10/10 and 20/0.
     */
    private void setLeftAndRight(Rect outRect,int column,int position){
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
        }
    }
}
