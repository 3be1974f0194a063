// Stand-in for the Umeng analytics SDK (com.umeng.analytics): sends nothing; every call is a no-op.
package com.umeng.analytics;

import android.content.Context;

/** Counts events and page views; the stand-in reports nothing anywhere. */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
