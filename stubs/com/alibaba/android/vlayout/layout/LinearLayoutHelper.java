// Stand-in for Alibaba vlayout LinearLayoutHelper: one item per row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {

    @Override
    public int getColumns(int itemCount) {
        return 1;
    }
}
