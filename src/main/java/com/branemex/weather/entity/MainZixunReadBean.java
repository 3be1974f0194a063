/*
 * Stores one zixunId string per record. Extending LitePal's DataSupport lets each instance be
 * saved to and read back from the local database.
 */
package com.branemex.weather.entity;

import org.litepal.crud.DataSupport;

public class MainZixunReadBean extends DataSupport {
    private String zixunId;


    public String getZixunId() {
        return zixunId;
    }

    public void setZixunId(String zixunId) {
        this.zixunId = zixunId;
    }
}
