/*
 * Broadcast receiver whose onReceive ignores every intent it receives and does nothing with it.
 */
package com.branemex.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushActivteReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
