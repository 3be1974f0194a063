// Stand-in for the Tencent GDT ad SDK (com.qq.e): serves no ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of one loaded express ad (the stand-in never loads one). */
public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /** Draws the ad into this view. */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
