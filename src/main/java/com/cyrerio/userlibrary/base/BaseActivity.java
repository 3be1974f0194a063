package com.cyrerio.userlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrerio.userlibrary.UserCenter;
import com.cyrerio.userlibrary.utils.ViewUtil;

/**
 * Template activity: onCreate sets the layout of getLayoutRes() and then calls bindViews().
 * Subclasses handle the clicks of the views they attach with findViewAttachOnclick in
 * onClick(View).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        UserCenter.getInstance().init(this);
        setContentView(getLayoutRes());
        bindViews();
    }

    protected abstract int getLayoutRes();

    /**
     * Looks up the views; subclasses call super first.
     */
    protected void bindViews() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * Finds the view and makes this activity its click listener.
     */
    protected <T extends View> T findViewAttachOnclick(int id) {
        T view = findView(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return view;
    }

    /**
     * Finds a TextView that shows an icon of the icon font.
     */
    protected <T extends TextView> T findViewIcon(int id) {
        T view = findView(id);
        if (view != null) {
            view.setTypeface(ViewUtil.setIconFont(this));
        }
        return view;
    }

    /**
     * findViewIcon plus this activity as its click listener.
     */
    protected <T extends TextView> T findViewAttachOnclickIcon(int id) {
        T view = findViewIcon(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return view;
    }
}
