/*
 * Adapts AllCityBean to the list's SectionEntity type. The first constructor makes a header entry
 * from a flag and title; the second wraps one city as an item.
 */
package com.branemex.weather.entity;

import com.soldetec.commonlibrary.adapter.entity.SectionEntity;
import com.branemex.weather.entity.greendaoentity.AllCityBean;

public class MoreCitySection extends SectionEntity<AllCityBean> {
    public MoreCitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MoreCitySection(AllCityBean allCityBean) {
        super(allCityBean);
    }
}
