// Stand-in for Alibaba vlayout GridLayoutHelper: a grid of spanCount columns with gaps.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int mSpanCount;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    public void setVGap(int vGap) {
        mVGap = vGap;
    }

    public void setHGap(int hGap) {
        mHGap = hGap;
    }

    @Override
    public int getColumns(int itemCount) {
        return mSpanCount;
    }
}
