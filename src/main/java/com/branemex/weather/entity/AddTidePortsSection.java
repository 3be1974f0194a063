/*
 * Sectioned list entry for tide ports that adds an editable flag to BaseSectionEntity.
 */
package com.branemex.weather.entity;

public class AddTidePortsSection extends BaseSectionEntity<AddTidePortsBean> {
    /**
     * Set only by the header constructor or by setEditable, so item rows built from a bean keep
     * false.
     */
    private boolean editable;
    public AddTidePortsSection(boolean isHeader, String header, boolean editable) {
        super(isHeader, header);
        this.editable = editable;
    }

    public AddTidePortsSection(AddTidePortsBean t, int headNum) {
        super(t, headNum);
    }

    public boolean isEditable() {
        return editable;
    }

    public AddTidePortsSection setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }
}
