/*
 * Base for sectioned list entries. It adds a headNum count to SectionEntity: headers always get 0,
 * and items get the value passed in.
 */
package com.branemex.weather.entity;

import com.soldetec.commonlibrary.adapter.entity.SectionEntity;

/**
 * BaseQuickAdapter的实体类
 */

public abstract class BaseSectionEntity<T> extends SectionEntity<T> {
    //   标题的个数
    private int headNum;
    public BaseSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
        // Headers always record 0, whatever their position in the list.
        headNum = 0;
    }

    public BaseSectionEntity(T t, int headNum) {
        super(t);
        this.headNum = headNum;
    }

    public int getHeadNum() {
        return headNum;
    }
}
