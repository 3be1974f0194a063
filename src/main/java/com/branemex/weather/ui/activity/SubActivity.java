/*
 * Hosts a fragment chosen by the "fragment_type" intent extra and places it directly into the
 * window's content view. Extras decide whether a cached instance is reused, whether the push
 * slides in, and whether a full-screen background is drawn. A back press goes to the fragment
 * first, then pops the back stack, and finishes the activity when one entry or fewer is left.
 * Touch events go to registered listeners before normal dispatch, and activity results are passed
 * to the current fragment.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.ContentFrameLayout;
import android.view.MotionEvent;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.listener.WeatherTouchListener;
import com.branemex.weather.ui.fragment.base.FragmentFactory;
import com.branemex.weather.util.StatusBarUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * 页面分发中转
 *
 */
public class SubActivity extends BaseActivity {

    /**
     * Listeners notified of every touch in dispatchTouchEvent, in registration order.
     */
    public ArrayList<WeatherTouchListener> listeners = new ArrayList<>();

    /**
     * The content root itself serves as the fragment container, so onCreate sets no layout.
     */
    protected static final int LAYOUT_CONTAINER = android.R.id.content;

    private FragmentFactory mFragmentFactory;

    /**
     * Set from the "back" flag of the args bundle and read in pushFragment to draw the background.
     */
    boolean background = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);

    }

    /**
     * Created lazily on first use and then reused, so one factory serves every push in this
     * activity.
     */
    public FragmentFactory getFragmentFactory() {
        if (mFragmentFactory == null) {
            mFragmentFactory = new FragmentFactory();
        }
        return mFragmentFactory;
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(LAYOUT_CONTAINER);
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        // A BaseFragment can consume the press by returning true from goBack, and then nothing
        // else happens.
        if (currentFragment instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) currentFragment;
            if (fragment.goBack()) {
                return;
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        // Pushed fragments are added to the back stack, so popping the last entry would leave the
        // container empty; with 0 or 1 entries the activity finishes instead.
        if (backStackEntryCount <= 1) {
            finish();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                // An exception from the pop is logged and the press is otherwise ignored.
                Logger.i(e.toString());
            }
        }
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        setIntent(intent);
        // Defaults to 0 when the extra is absent.
        int fragmentType = intent.getIntExtra("fragment_type", 0);

        Bundle args = intent.getBundleExtra("args");
        boolean useCache = false;
        boolean useAnim = false;

        // An "args" bundle serves as both the fragment's arguments and the carrier of the back,
        // cache and anim flags; any missing flag reads as false.
        if (args != null) {
            background = args.getBoolean("back");
            useCache = args.getBoolean("cache");
            useAnim = args.getBoolean("anim");
        } else {
            // no "args" bundle: pass all intent extras on as arguments
            args = new Bundle();
            if (intent.getExtras() != null) {
                args.putAll(intent.getExtras());
            }
        }
        // The two branches differ only in the animation flag they pass on.
        if (!useAnim) {
            Logger.d("push fragment %s, cache %s, anim %s", fragmentType, useCache, false);
            pushFragment(fragmentType, args, LAYOUT_CONTAINER, useCache, false);
        } else {
            Logger.d("push fragment %s, cache %s, anim %s", fragmentType, useCache, true);
            pushFragment(fragmentType, args, LAYOUT_CONTAINER, useCache, true);
        }
    }

    private void pushFragment(int fragmentType, Bundle args, int containerId, boolean useCache, boolean useAnim) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first pair animates this push, and the second pair is played when the entry is
        // popped.
        if (useAnim) {
            transaction.setCustomAnimations(R.anim.open_slide_in, R.anim.open_slide_out, R.anim.close_slide_in, R.anim.close_slide_out);
        }

        Fragment fragment;
        // With caching, a fragment tagged with its type number, such as "3", is looked up in the
        // manager first, and the factory makes one only if none is found.
        if (useCache) {
            // do not recreate instance
            fragment = fragmentManager.findFragmentByTag(String.valueOf(fragmentType));
            if (fragment == null) {
                fragment = getFragmentFactory().getFragment(fragmentType, true);
            }
        } else {
            // always recreate instance
            removeFragment(fragmentType);
            fragment = getFragmentFactory().getFragment(fragmentType, false);
        }

        Fragment currentFragment = fragmentManager.findFragmentById(containerId);
        // Pushing the fragment already shown commits nothing and skips the margin and background
        // steps below.
        if (fragment == currentFragment) {
            return;
        }
        // A fragment already in the container was restored with the activity and is kept.
        if (fragment != null && currentFragment == null) {
            if (args != null) {
                ((BaseFragment) fragment).setArguments(args);
            }
            // Tagging with the type number is what lets a later cached push find this instance.
            transaction.replace(containerId, fragment, String.valueOf(fragmentType));
            transaction.addToBackStack(String.valueOf(fragmentType));
        }
        // Allowing state loss lets a push commit even after the activity's state has been saved.
        transaction.commitAllowingStateLoss();

        ContentFrameLayout viewById = (ContentFrameLayout) findViewById(android.R.id.content);

        BarUtils.addMarginTopEqualStatusBarHeight(viewById);//使toolbar加上statusbarheight

        if (background) {
            StatusBarUtil.setTransparent(this);
            viewById.setBackgroundDrawable(getResources().getDrawable(R.drawable.start));
        }
    }

    private void removeFragment(int fragmentType) {
        getFragmentFactory().removeFragment(fragmentType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment currentFragment = getCurrentFragment();
        // Forwards the result so the fragment currently in the container receives it.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * add listener to listeners
     */
    public void registerTouchListener(WeatherTouchListener listener) {
        listeners.add(listener);
    }

    public void unRegisterListener(WeatherTouchListener listener) {
        listeners.remove(listener);
    }

    /**
     * traverse every objects in listeners
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each listener sees the event first; its result is ignored, and the normal dispatch
        // result is returned.
        for (WeatherTouchListener listener : listeners) {
            listener.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
