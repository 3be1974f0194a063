// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): serves no ad.
package com.bytedance.sdk.openadsdk;

/** A feed (in-list) native ad. */
public interface TTFeedAd extends TTNativeAd {
}
