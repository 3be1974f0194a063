/*
 * Supplies pager pages from a list of BaseFragment instances through FragmentStatePagerAdapter.
 * instantiateItem stamps each fragment with its position as its fragment tag. getItemPosition
 * reads that tag when the pager is told the data changed, to decide which pages are kept and which
 * are rebuilt.
 */
package com.branemex.weather.ui.main.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.soldetec.commonlibrary.base.BaseFragment;

import java.util.List;

/**
 * 主页ViewPage适配器
 */
public class HomeViewPageAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mList;

    public HomeViewPageAdapter(FragmentManager fm, List<BaseFragment> mList) {
        super(fm);
        this.mList = mList;
    }

    @Override
    public BaseFragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A tag below the last index keeps the page; the last page, or any tag at or past it, is
        // reported as POSITION_NONE and recreated. With 3 fragments, tags 0 and 1 stay and tag 2
        // is rebuilt.
        return ((BaseFragment)object).getFragmentTag() < (mList.size() - 1) ?
                PagerAdapter.POSITION_UNCHANGED : PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // Positions past the list skip tagging and go straight to the superclass.
            if (mList.size() > position) {
                BaseFragment frg = mList.get(position);
                frg.setFragmentTag(position);
                // A fragment that is already added is returned as it is, so it is not added a
                // second time.
                if (frg.isAdded()) {
                    return frg;
                }
            }
            return super.instantiateItem(container, position);
        } catch (IllegalStateException t) {
            return super.instantiateItem(container, position);
        }
    }

}
