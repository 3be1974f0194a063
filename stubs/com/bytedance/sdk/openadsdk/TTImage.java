// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): serves no ad.
package com.bytedance.sdk.openadsdk;

/** One image of a native ad. */
public class TTImage {

    private final int width;
    private final int height;
    private final String imageUrl;

    public TTImage(int width, int height, String imageUrl) {
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
