package com.soldetec.commonlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Lazy-loading fragment. The layout from getLayoutRes is inflated once into mRootView and
 * onBindView runs right after; the view is kept for the fragment's life and handed out again when
 * the fragment's view is re-created. onLazyBindView runs once, the first time the view exists and
 * the fragment is visible to the user (a pager's current page, or any fragment shown directly).
 * It is a click listener that ignores clicks; fragments that pass themselves to
 * setOnClickListener override onClick.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View mRootView;
    protected RxAppCompatActivity mActivity;

    private int fragmentTag;
    private boolean isViewReady;
    private boolean isLazyBound;

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * Called once, right after the root view is inflated
     */
    public void onBindView() {
    }

    /**
     * Called once, when the page is first shown to the user
     */
    public void onLazyBindView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RxAppCompatActivity) {
            mActivity = (RxAppCompatActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutRes(), container, false);
            onBindView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        lazyBind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyBind();
        }
    }

    private void lazyBind() {
        if (isViewReady && !isLazyBound && getUserVisibleHint()) {
            isLazyBound = true;
            onLazyBindView();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The tag a pager adapter keeps here (the page position it was last placed at)
     */
    public int getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(int fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    /**
     * The host asks this first when Back is pressed; true means the fragment consumed it
     */
    public boolean goBack() {
        return false;
    }
}
