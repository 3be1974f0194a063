/*
 * Serializable holder for two lists of key/value text pairs, so the whole object can be passed or
 * stored as one serialized value.
 */
package com.branemex.weather.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Classical almanac texts with their modern reading, shown by ModernTextActivity.
 */
public class ModernTextBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Both lists start empty rather than null, so readers can iterate at once; the setters can
     * still replace them with null.
     */
    private List<ItemValue> items = new ArrayList<>();
    private List<ItemValue> items2 = new ArrayList<>();

    public List<ItemValue> getItems() {
        return items;
    }

    public void setItems(List<ItemValue> items) {
        this.items = items;
    }

    public List<ItemValue> getItems2() {
        return items2;
    }

    public void setItems2(List<ItemValue> items2) {
        this.items2 = items2;
    }

    /**
     * ItemValue is an inner class, not a static one, so each instance keeps a reference to its
     * enclosing ModernTextBean, which is serialized along with it. Creating one from outside needs
     * bean.new ItemValue(...).
     */
    public class ItemValue implements Serializable {
        private static final long serialVersionUID = 1L;
        private String key;
        private String value;

        public ItemValue() {
        }

        public ItemValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
