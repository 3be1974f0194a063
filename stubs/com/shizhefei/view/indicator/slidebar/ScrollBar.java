// Stand-in for shizhefei ViewPagerIndicator ScrollBar: the bar drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();
}
