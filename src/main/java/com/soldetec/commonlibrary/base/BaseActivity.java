package com.soldetec.commonlibrary.base;

import android.view.View;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of every screen. It is an RxAppCompatActivity, so requests started with it as their
 * lifecycle provider are dropped when it is destroyed. Subclasses set their own content view.
 * It is a click listener that ignores clicks; screens that pass themselves to setOnClickListener
 * override onClick.
 */
public class BaseActivity extends RxAppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
