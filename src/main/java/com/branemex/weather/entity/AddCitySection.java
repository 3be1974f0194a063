/*
 * List entry that is either a header carrying a title or an item carrying an AddCityBean and its
 * headNum.
 */
package com.branemex.weather.entity;

public class AddCitySection extends BaseSectionEntity<AddCityBean> {
    public AddCitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AddCitySection(AddCityBean t, int headNum) {
        super(t, headNum);
    }
}
