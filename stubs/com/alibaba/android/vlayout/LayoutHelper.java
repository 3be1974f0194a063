// Stand-in for Alibaba vlayout LayoutHelper: how one section of a DelegateAdapter is laid out (columns, margins, padding, background).
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    protected int mItemCount;
    protected int mMarginTop;
    protected int mPaddingLeft;
    protected int mPaddingTop;
    protected int mPaddingRight;
    protected int mPaddingBottom;
    protected int mBgColor;
    protected int mHGap;
    protected int mVGap;

    /** Items side by side in one row of this section, for a section of the given size. */
    public abstract int getColumns(int itemCount);

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        mPaddingBottom = paddingBottom;
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public int getPaddingLeft() {
        return mPaddingLeft;
    }

    public int getPaddingTop() {
        return mPaddingTop;
    }

    public int getPaddingRight() {
        return mPaddingRight;
    }

    public int getPaddingBottom() {
        return mPaddingBottom;
    }

    public int getBgColor() {
        return mBgColor;
    }

    public int getHGap() {
        return mHGap;
    }

    public int getVGap() {
        return mVGap;
    }
}
