// Stands in for the platform's hidden com.android.internal.util.Predicate, which Fresco 1.5's
// ImagePipelineFactory uses and which the Robolectric android-all jar (SDK 35) no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
