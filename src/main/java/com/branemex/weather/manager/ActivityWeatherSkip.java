/*
 * Turns a url and a type code into a screen launch from the given Activity, dispatching on the
 * exact strings "1" and "2" and ignoring every other type.
 */
package com.branemex.weather.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.branemex.weather.ui.h5.H5PublicActivity;

public class ActivityWeatherSkip {
    public static void SkipUrlType(final Activity mActivity, String url, String type,String title, boolean isShow) {
        // A null or empty url or type ends the call before any Intent is built.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(type))  {
            return;
        }

        if (type.equals("1")) { //h5
            Intent h5 = new Intent(mActivity, H5PublicActivity.class);
            // NEW_TASK is set only on the in-app page intent; the "2" branch sends a plain
            // ACTION_VIEW intent to whatever app handles the parsed Uri.
            h5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            h5.putExtra("url", url);
            h5.putExtra("title", title);
            h5.putExtra("ISSHOW", isShow);
            mActivity.startActivity(h5);
        } else if (type.equals("2")) { //跳转到其他页面
            Uri mUri = Uri.parse(url);
             Intent mIntent= new Intent(Intent.ACTION_VIEW,mUri);
            mActivity.startActivity(mIntent);

        }
    }
}
