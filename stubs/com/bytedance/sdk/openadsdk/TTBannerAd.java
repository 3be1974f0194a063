// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): serves no ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded banner ad (the stand-in never loads one). */
public interface TTBannerAd {

    View getBannerView();

    void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback);
}
