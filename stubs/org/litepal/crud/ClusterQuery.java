/*
 * Stand-in for LitePal 1.x's ClusterQuery (org.litepal.android:core is not on Maven Central):
 * DataSupport.where(conditions).find(Class).
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Rows of the model's table matching the conditions, in id order. */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, null);
    }
}
