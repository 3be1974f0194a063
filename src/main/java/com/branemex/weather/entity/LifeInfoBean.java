package com.branemex.weather.entity;

/**
 * One day's text of one life index (Life.GetInfo answers today, tomorrow and the day after, in
 * that order): the level (index_t) and the advice (index_cont).
 */
public class LifeInfoBean {
    private String index_cont;
    private String index_t;

    public String getIndex_cont() {
        return index_cont;
    }

    public void setIndex_cont(String index_cont) {
        this.index_cont = index_cont;
    }

    public String getIndex_t() {
        return index_t;
    }

    public void setIndex_t(String index_t) {
        this.index_t = index_t;
    }
}
