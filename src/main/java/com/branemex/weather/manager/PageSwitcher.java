package com.branemex.weather.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.branemex.weather.ui.activity.SubActivity;

/**
 * Opens a page: SubActivity shows the fragment that FragmentFactory builds for the type.
 */
public class PageSwitcher {

    public static void switchToPage(Context context, int fragmentType) {
        switchToPage(context, fragmentType, null, 0);
    }

    public static void switchToPage(Context context, int fragmentType, Bundle args) {
        switchToPage(context, fragmentType, args, 0);
    }

    /**
     * @param args  becomes the fragment's arguments (SubActivity reads "back", "cache" and "anim"
     *              from it); without it SubActivity passes the intent extras on instead
     * @param flags intent flags added to the launch, 0 for none
     */
    public static void switchToPage(Context context, int fragmentType, Bundle args, int flags) {
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra("fragment_type", fragmentType);
        if (args != null) {
            intent.putExtra("args", args);
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        // A context that is not an activity has no task to start the page in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
