// Stand-in for the Sogou feed ads SDK (com.sogou.feedads.api): serves no ad.
package com.sogou.feedads.api;

import android.support.v7.widget.RecyclerView;

/** The ad client of a feed list; it follows the list's scrolling to count impressions. */
public class AdClient {

    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollState = newState;
    }
}
