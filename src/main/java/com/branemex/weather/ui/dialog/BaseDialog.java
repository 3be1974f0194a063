/*
 * Base for dialogs that act as their own click listener: onCreate runs the setup hooks in a fixed
 * order (content view, views, window size, data, then listeners), and setWindow sizes the window
 * by screen orientation.
 */
package com.branemex.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.branemex.weather.R;

public abstract class BaseDialog  extends Dialog implements View.OnClickListener{
    public Context mContext;

    public BaseDialog(Context context){
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

    }
    public abstract void initViews();

    public void initDatas() {

    }

    public void initLists() {

    }

    public abstract void initContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initViews();
        setWindow();
        initDatas();
        initLists();
    }

    public void setWindow(){
        // Portrait keeps five sixths of the width, so 1080 pixels give 1080 - 180 = 900. Landscape
        // keeps half, so 1920 give 960. Height always wraps the content.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        Point pm=new Point(dm.widthPixels, dm.heightPixels);
        if (dm.widthPixels < dm.heightPixels){
            int offset = pm.x/6;
            getWindow().setLayout(pm.x - offset, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
          int offset = pm.x/2;
            getWindow().setLayout(pm.x - offset, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
