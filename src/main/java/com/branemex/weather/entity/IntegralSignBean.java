/*
 * Holds the week's sign-in response: a day marker, the exchanged step count and a list of per-day
 * entries, each with a timestamp, points and a sign flag. Counts stay ints, while dt and ts are
 * strings.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * Sign-in state of the week: the current day (dt), the steps already exchanged and one entry per day.
 */
public class IntegralSignBean {
    private String dt;
    /**
     * An int, so it reads 0 when never set rather than null.
     */
    private int stepnumber;
    private List<ListBean> list;

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public int getStepnumber() {
        return stepnumber;
    }

    public void setStepnumber(int stepnumber) {
        this.stepnumber = stepnumber;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * ts is a string, and nothing here links an entry to dt; matching the current day is left
         * to the caller.
         */
        private String ts;
        private int integral;
        private int sign;

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }
    }
}
