/*
 * Carries two parts of one result: a single YsBean and a list of ZixunListInfo items, each reached
 * through a getter and setter pair. Neither field is initialised, so both stay null until set. The
 * getters hand back the stored references as they are.
 */
package com.branemex.weather.entity;

import java.util.List;

public class ConstellationBean {


    private YsBean ys;
    /**
     * The list is stored and returned by reference, so a caller that modifies the returned list
     * changes this object's contents.
     */
    private List<ZixunListInfo> zx;

    public YsBean getYs() {
        return ys;
    }

    public void setYs(YsBean ys) {
        this.ys = ys;
    }

    public List<ZixunListInfo> getZx() {
        return zx;
    }

    public void setZx(List<ZixunListInfo> zx) {
        this.zx = zx;
    }


    /**
     * Static nested class, so it can be created without an enclosing ConstellationBean. Every
     * field is a String, so any numeric-looking value must be parsed by the caller.
     */
    public static class YsBean {

        private String work_star;
        private String money_star;
        private String love_star;
        private String summary_star;
        private String health_txt;
        private String name;
        private String img_path;

        public String getWork_star() {
            return work_star;
        }

        public void setWork_star(String work_star) {
            this.work_star = work_star;
        }

        public String getMoney_star() {
            return money_star;
        }

        public void setMoney_star(String money_star) {
            this.money_star = money_star;
        }

        public String getLove_star() {
            return love_star;
        }

        public void setLove_star(String love_star) {
            this.love_star = love_star;
        }

        public String getSummary_star() {
            return summary_star;
        }

        public void setSummary_star(String summary_star) {
            this.summary_star = summary_star;
        }

        public String getHealth_txt() {
            return health_txt;
        }

        public void setHealth_txt(String health_txt) {
            this.health_txt = health_txt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }

}
