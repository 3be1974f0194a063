package com.soldetec.commonlibrary.adapter.entity;

import java.io.Serializable;

/**
 * An entry of a BaseSectionQuickAdapter: either a section header (isHeader, header text) or an
 * item wrapping t.
 */
public abstract class SectionEntity<T> implements Serializable {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
