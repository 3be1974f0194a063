/*
 * Builds and shows dialogs through one-line helpers. Most methods create a ShareDialog from the
 * views to share and call showDialog, and Java chooses among the overloads by the static types of
 * the view arguments. The version and install helpers create their own dialog and call show.
 */
package com.branemex.weather.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.ui.dialog.InstallAPKDialog;
import com.branemex.weather.ui.dialog.ShareDialog;
import com.branemex.weather.ui.dialog.VersionUpDialog;
import com.branemex.weather.ui.dialog.VersionUpDownDialog;

import java.io.File;

/**
 *dialog类
 */

public class DialogUtils {

    public static void showShareDialog(Context mContext, int dialogType, Activity mActivity, ZixunListInfo zixunListInfo, String newsId) {
        // Passes the activity, the list item and the news id along with the dialog type, unlike
        // the view-based variants below.
        ShareDialog shareDialog = new ShareDialog(mContext,
                dialogType, mActivity, zixunListInfo, newsId);
        shareDialog.showDialog();
    }

    public static void showLifeShareDialog(Context mContext, int dialogType, WebView webView) {
        ShareDialog shareDialog = new ShareDialog(mContext,
                dialogType, webView);
        shareDialog.showDialog();
    }

    public static void showScrollViewShareDialog(Context mContext, int dialogType, ScrollView scrollView) {
        ShareDialog shareDialog = new ShareDialog(mContext,
                dialogType, scrollView);
        shareDialog.showDialog();
    }

    public static void showLinearLayoutShareDialog(Context mContext, int dialogType, RelativeLayout relativeLayout, ScrollView scrollView
            , LinearLayout listShotHeadView) {
        // Hands all three views to the dialog: the relative layout, the scroll view and the list
        // header layout.
        ShareDialog shareDialog = new ShareDialog(mContext,
                dialogType, relativeLayout, scrollView, listShotHeadView);
        shareDialog.showDialog();
    }
    public static void showLinearLayoutShareDialog(Context mContext, int dialogType, RelativeLayout relativeLayout, LinearLayout linearLayout
            , LinearLayout linearLayout1) {
    }

    public static void showLinearLayoutShareDialog(Context mContext, int dialogType, RelativeLayout relativeLayout, ScrollView scrollView
            ) {
        // This is the two-view variant without a header; the overload below takes a LinearLayout
        // where this one takes a RelativeLayout.
        ShareDialog shareDialog = new ShareDialog(mContext,
                dialogType, relativeLayout, scrollView);
        shareDialog.showDialog();
    }
    public static void showLinearLayoutShareDialog(Context mContext, int dialogType,LinearLayout linearLayout, ScrollView scrollView) {
        ShareDialog shareDialog = new ShareDialog(mContext,
                dialogType, linearLayout, scrollView);
        shareDialog.showDialog();
    }
    public static void showViewPagerShareDialog(Context mContext, int dialogType, ViewPager viewPager) {
        // Shares from a ViewPager.
        ShareDialog shareDialog = new ShareDialog(mContext,
                dialogType, viewPager);
        shareDialog.showDialog();
    }

    public static void showRelativeLayoutShareDialog(Context mContext, int dialogType, RelativeLayout relativeLayout) {
        ShareDialog shareDialog = new ShareDialog(mContext,
                dialogType, relativeLayout);
        shareDialog.showDialog();
    }

    public static void showVersionUpDialog(Context context, VersionUpDialog.UpdateDialogClick updateDialogClick){

        VersionUpDialog dialog = new VersionUpDialog(context);
        // The click listener is set only when non-null, so passing null shows the dialog without
        // one.
        if(updateDialogClick!=null){
            dialog.setUpdateDialogClick(updateDialogClick);
        }
        dialog.show();
    }
    public static void showVersionDownDialog(Context context){

        VersionUpDownDialog dialog = new VersionUpDownDialog(context);
        // This dialog is shown without any listener.
        dialog.show();
    }
    public static void showInstallAPKDialog(Context context,File file){
        // The APK file is handed to the dialog before it is shown.
        InstallAPKDialog dialog=new InstallAPKDialog(context,file);
        dialog.show();
    }
}
