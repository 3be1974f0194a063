/*
 * Adapts ScenicBean to the list's SectionEntity type. One constructor makes a header entry from a
 * flag and title; the other wraps one ScenicBean as an item.
 */
package com.branemex.weather.entity;

import com.soldetec.commonlibrary.adapter.entity.SectionEntity;
import com.branemex.weather.entity.greendaoentity.ScenicBean;

public class ScenicSectionBean extends SectionEntity<ScenicBean> {
    public ScenicSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ScenicSectionBean(ScenicBean scenicBean) {
        super(scenicBean);
    }
}
