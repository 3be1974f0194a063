/*
 * Carries the detail of one news or video entry as a Serializable bean, with every value, counts
 * included, held as a string.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

/**
 * Detail of a news item or video.
 */
public class ZixunDetailInfo implements Serializable {
    /**
     * Pinned so serialized copies keep matching while members change compatibly.
     */
    private static final long serialVersionUID = 1L;
    private String text;
    private String url;
    private String source;
    /**
     * A String rather than a boolean, so any flag test has to compare text and treat null
     * separately.
     */
    private String is_dongfang;
    /**
     * Counts are strings as well; numeric use needs parsing, with null and non-numeric text
     * handled by the caller.
     */
    private String goodnum;
    private String badnum;
    private String share_num;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIs_dongfang() {
        return is_dongfang;
    }

    public void setIs_dongfang(String is_dongfang) {
        this.is_dongfang = is_dongfang;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getBadnum() {
        return badnum;
    }

    public void setBadnum(String badnum) {
        this.badnum = badnum;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }
}
