// Stand-in for ShareSDK (cn.sharesdk): no platform client and no network, so every sign-in and share fails.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Receives the end of a platform action (sign-in, user info, share). */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
