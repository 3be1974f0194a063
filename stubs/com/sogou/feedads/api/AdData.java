// Stand-in for the Sogou feed ads SDK (com.sogou.feedads.api): serves no ad.
package com.sogou.feedads.api;

import android.content.Context;

/** One loaded feed ad (the stand-in never loads one). */
public interface AdData {

    String getTitle();

    /** The advertiser's name. */
    String getClient();

    String[] getImglist();

    void onAdImpression(Context context);

    void onAdClick(Context context);
}
