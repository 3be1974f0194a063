// Stand-in for the JPush SDK (cn.jpush.android.api): no push server; push intents are sent by tests.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The JPush entry points. The registration id comes from the system property
 * "weather.jpush.regid" (empty when unset, as before the device has registered). Alias and tags
 * are kept here and confirmed to the callback on the main thread; push stop/resume is a flag.
 */
public final class JPushInterface {

    public static final String REGISTRATION_ID_PROPERTY = "weather.jpush.regid";

    /** A valid tag or alias: 1 to 40 letters, digits, Chinese characters or _ + - . @ #. */
    private static final Pattern VALID_TAG = Pattern.compile("^[\\u4E00-\\u9FA5\\w+\\-.@#]{1,40}$");
    /** JPush's error code for an invalid alias. */
    private static final int ERROR_INVALID_ALIAS = 6002;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean pushStopped;
    private static String alias;
    private static Set<String> tags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static String getRegistrationID(Context context) {
        return System.getProperty(REGISTRATION_ID_PROPERTY, "");
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    /** The tags of the set that JPush accepts, in their order. */
    public static Set<String> filterValidTags(Set<String> tagSet) {
        Set<String> valid = new LinkedHashSet<>();
        if (tagSet != null) {
            for (String tag : tagSet) {
                if (tag != null && VALID_TAG.matcher(tag).matches()) {
                    valid.add(tag);
                }
            }
        }
        return valid;
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        final int code;
        if (newAlias != null && !newAlias.isEmpty() && !VALID_TAG.matcher(newAlias).matches()) {
            code = ERROR_INVALID_ALIAS;
        } else {
            code = 0;
            alias = newAlias;
            tags = filterValidTags(newTags);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(code, newAlias, newTags);
                }
            }
        });
    }

    /** The alias last set (not part of the real SDK). */
    public static String getAlias() {
        return alias;
    }

    /** The tags last set (not part of the real SDK). */
    public static Set<String> getTags() {
        return tags;
    }
}
