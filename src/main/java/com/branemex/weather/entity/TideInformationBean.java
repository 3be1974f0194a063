/*
 * Binds a tide response to plain beans: a list of ContentBean days, each holding a date string and
 * a list of integer lists.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * Tide table of a port: per day the points [time, height].
 */
public class TideInformationBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String date;
        /**
         * Callers read each inner list by position; nothing here checks its length, and the list
         * stays null when the key is absent.
         */
        private List<List<Integer>> data;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<List<Integer>> getData() {
            return data;
        }

        public void setData(List<List<Integer>> data) {
            this.data = data;
        }
    }
}
