// Stand-in for the Tencent GDT ad SDK (com.qq.e): serves no ad.
package com.qq.e.ads.nativ;

/** The size asked for an express ad, in dp; -1 is full width, -2 automatic height. */
public class ADSize {

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
