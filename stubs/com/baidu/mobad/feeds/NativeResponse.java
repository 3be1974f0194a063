// Stand-in for the Baidu mobads SDK (com.baidu.mobad.feeds): serves no ad.
package com.baidu.mobad.feeds;

import android.view.View;

/** One loaded native ad (the stand-in never loads one). */
public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getImageUrl();

    /** Reports that the ad was shown in the view. */
    void recordImpression(View view);

    /** Opens the ad's target after a tap on the view. */
    void handleClick(View view);
}
