package com.branemex.weather.wnl;

import org.litepal.crud.DataSupport;

/**
 * LitePal row of the yi/ji table served by Calendar.Yiji: the 宜 and 忌 items (space separated)
 * of one day pillar (gz) on one day branch (jx, "0" to "11").
 */
public class YijiBean extends DataSupport {

    private String gz;

    private String jx;

    private String yi;

    private String ji;

    public String getGz() {
        return gz;
    }

    public void setGz(String gz) {
        this.gz = gz;
    }

    public String getJx() {
        return jx;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }
}
