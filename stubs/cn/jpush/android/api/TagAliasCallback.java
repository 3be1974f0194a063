// Stand-in for the JPush SDK (cn.jpush.android.api): no push server; push intents are sent by tests.
package cn.jpush.android.api;

import java.util.Set;

/** Receives the result of setting the alias and tags; code 0 is success. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
