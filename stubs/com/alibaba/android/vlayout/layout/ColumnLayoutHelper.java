// Stand-in for Alibaba vlayout ColumnLayoutHelper: all items of the section side by side in one row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class ColumnLayoutHelper extends LayoutHelper {

    @Override
    public int getColumns(int itemCount) {
        return Math.max(1, itemCount);
    }
}
