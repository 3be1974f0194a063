/*
 * Holds a constellation's fortune reading as a tree of plain beans: XzBean has name, pic, date and
 * type plus a DataBean, which holds one bean per period, and zx holds a list of ZixunListInfo
 * entries alongside. Every field starts null and is only filled through the setters, so a caller
 * walking getXz().getData().getDay() must null-check each link. Unlike XingZuoBean this class is
 * not Serializable, so it cannot go where a Serializable is required.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * Fortune of a constellation for day, tomorrow, week, month and year, with related news.
 */
public class XingZuoDetailBean {
    /**
     * Null until setXz is called; nearly all reading content sits below this one reference.
     */
    private XzBean xz;
    /**
     * The list is held as given, so an empty list and null stay distinct states for callers.
     */
    private List<ZixunListInfo> zx;

    /**
     * Returns null until setXz runs; callers must check it before reaching data.
     */
    public XzBean getXz() {
        return xz;
    }

    public void setXz(XzBean xz) {
        this.xz = xz;
    }

    /**
     * Returns the very list stored by setZx, so changes a caller makes to that list show up here
     * as well.
     */
    public List<ZixunListInfo> getZx() {
        return zx;
    }

    /**
     * Stores the caller's reference with no copy and no null check.
     */
    public void setZx(List<ZixunListInfo> zx) {
        this.zx = zx;
    }

    /**
     * Static nested, so it can be built without an outer XingZuoDetailBean instance.
     */
    public static class XzBean {
        /**
         * Name, pic, date and type are kept as raw strings; no parsing or validation happens in
         * this class.
         */
        private String name;
        private String pic;
        private String date;
        private String type;
        /**
         * Holds the per-period readings; while it is null, none of the period getters below can be
         * reached.
         */
        private DataBean data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * The date comes back exactly as stored; any date arithmetic needs parsing outside this
         * class.
         */
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns null until setData runs, so a caller must check it before asking for any period.
         */
        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Groups five period beans whose field sets are identical, yet each is its own class, so
         * one method cannot accept any of them without overloads.
         */
        public static class DataBean {
            /**
             * Each of the five period references is independent and may be null while others are
             * set, for example day filled and year still null.
             */
            private DayBean day;
            private TomorrowBean tomorrow;
            private WeekBean week;
            private MonthBean month;
            /**
             * Year is the last of the five period slots; no slot depends on any other being
             * present.
             */
            private YearBean year;

            public DayBean getDay() {
                return day;
            }

            public void setDay(DayBean day) {
                this.day = day;
            }

            /**
             * Returns null if tomorrow's data was never set, even when day is present.
             */
            public TomorrowBean getTomorrow() {
                return tomorrow;
            }

            public void setTomorrow(TomorrowBean tomorrow) {
                this.tomorrow = tomorrow;
            }

            public WeekBean getWeek() {
                return week;
            }

            public void setWeek(WeekBean week) {
                this.week = week;
            }

            public MonthBean getMonth() {
                return month;
            }

            public void setMonth(MonthBean month) {
                this.month = month;
            }

            /**
             * Like the other period getters this returns null when unset; there is no fallback to
             * another period.
             */
            public YearBean getYear() {
                return year;
            }

            public void setYear(YearBean year) {
                this.year = year;
            }

            /**
             * Reading for the day: four star values and four text blocks, all plain strings.
             */
            public static class DayBean {
                /**
                 * Star values are strings, not numbers; a caller that needs a count or a
                 * comparison must parse them and handle null or non-numeric text itself.
                 */
                private String summary_star;
                private String love_star;
                private String work_star;
                private String money_star;
                private String general_txt;
                private String love_txt;
                private String work_txt;
                private String money_txt;

                public String getSummary_star() {
                    return summary_star;
                }

                public void setSummary_star(String summary_star) {
                    this.summary_star = summary_star;
                }

                public String getLove_star() {
                    return love_star;
                }

                public void setLove_star(String love_star) {
                    this.love_star = love_star;
                }

                /**
                 * Work star value as a string; null when absent.
                 */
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

                /**
                 * Returns the day's general text as stored; no trimming or formatting is applied.
                 */
                public String getGeneral_txt() {
                    return general_txt;
                }

                public void setGeneral_txt(String general_txt) {
                    this.general_txt = general_txt;
                }

                public String getLove_txt() {
                    return love_txt;
                }

                public void setLove_txt(String love_txt) {
                    this.love_txt = love_txt;
                }

                public String getWork_txt() {
                    return work_txt;
                }

                public void setWork_txt(String work_txt) {
                    this.work_txt = work_txt;
                }

                public String getMoney_txt() {
                    return money_txt;
                }

                public void setMoney_txt(String money_txt) {
                    this.money_txt = money_txt;
                }
            }

            /**
             * Same eight string fields as DayBean but a separate type, so a DayBean cannot be
             * passed where a TomorrowBean is expected.
             */
            public static class TomorrowBean {
                /**
                 * Defaults to null like every field here; no constructor sets values, only the
                 * setters do.
                 */
                private String summary_star;
                private String love_star;
                private String work_star;
                private String money_star;
                /**
                 * Text fields are declared in the same order as in DayBean.
                 */
                private String general_txt;
                private String love_txt;
                private String work_txt;
                private String money_txt;

                public String getSummary_star() {
                    return summary_star;
                }

                public void setSummary_star(String summary_star) {
                    this.summary_star = summary_star;
                }

                public String getLove_star() {
                    return love_star;
                }

                public void setLove_star(String love_star) {
                    this.love_star = love_star;
                }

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

                public String getGeneral_txt() {
                    return general_txt;
                }

                public void setGeneral_txt(String general_txt) {
                    this.general_txt = general_txt;
                }

                public String getLove_txt() {
                    return love_txt;
                }

                public void setLove_txt(String love_txt) {
                    this.love_txt = love_txt;
                }

                public String getWork_txt() {
                    return work_txt;
                }

                public void setWork_txt(String work_txt) {
                    this.work_txt = work_txt;
                }

                public String getMoney_txt() {
                    return money_txt;
                }

                public void setMoney_txt(String money_txt) {
                    this.money_txt = money_txt;
                }
            }

            /**
             * Weekly counterpart with the same eight fields; a change to one period class does not
             * carry to the others, so edits must be repeated in all five.
             */
            public static class WeekBean {
                private String summary_star;
                private String love_star;
                private String work_star;
                private String money_star;
                private String general_txt;
                private String love_txt;
                private String work_txt;
                private String money_txt;

                /**
                 * Accessors in each period class have the same names and signatures as DayBean's,
                 * so calling code can switch periods by changing only the type and the DataBean
                 * getter it uses.
                 */
                public String getSummary_star() {
                    return summary_star;
                }

                public void setSummary_star(String summary_star) {
                    this.summary_star = summary_star;
                }

                public String getLove_star() {
                    return love_star;
                }

                public void setLove_star(String love_star) {
                    this.love_star = love_star;
                }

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

                public String getGeneral_txt() {
                    return general_txt;
                }

                public void setGeneral_txt(String general_txt) {
                    this.general_txt = general_txt;
                }

                public String getLove_txt() {
                    return love_txt;
                }

                public void setLove_txt(String love_txt) {
                    this.love_txt = love_txt;
                }

                public String getWork_txt() {
                    return work_txt;
                }

                public void setWork_txt(String work_txt) {
                    this.work_txt = work_txt;
                }

                public String getMoney_txt() {
                    return money_txt;
                }

                public void setMoney_txt(String money_txt) {
                    this.money_txt = money_txt;
                }
            }

            /**
             * Monthly counterpart with the same field set and the same null defaults as the other
             * four period classes.
             */
            public static class MonthBean {
                private String summary_star;
                private String love_star;
                private String work_star;
                private String money_star;
                private String general_txt;
                private String love_txt;
                private String work_txt;
                private String money_txt;

                public String getSummary_star() {
                    return summary_star;
                }

                public void setSummary_star(String summary_star) {
                    this.summary_star = summary_star;
                }

                public String getLove_star() {
                    return love_star;
                }

                public void setLove_star(String love_star) {
                    this.love_star = love_star;
                }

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

                /**
                 * Returns the month's general text, or null if it was never set.
                 */
                public String getGeneral_txt() {
                    return general_txt;
                }

                public void setGeneral_txt(String general_txt) {
                    this.general_txt = general_txt;
                }

                public String getLove_txt() {
                    return love_txt;
                }

                public void setLove_txt(String love_txt) {
                    this.love_txt = love_txt;
                }

                public String getWork_txt() {
                    return work_txt;
                }

                public void setWork_txt(String work_txt) {
                    this.work_txt = work_txt;
                }

                /**
                 * Monthly money text as stored; null if its setter was never called.
                 */
                public String getMoney_txt() {
                    return money_txt;
                }

                public void setMoney_txt(String money_txt) {
                    this.money_txt = money_txt;
                }
            }

            /**
             * Yearly counterpart and last of the five; a new field must be added to each of the
             * five classes with its getter and setter.
             */
            public static class YearBean {
                private String summary_star;
                private String love_star;
                private String work_star;
                private String money_star;
                private String general_txt;
                private String love_txt;
                private String work_txt;
                private String money_txt;

                public String getSummary_star() {
                    return summary_star;
                }

                public void setSummary_star(String summary_star) {
                    this.summary_star = summary_star;
                }

                public String getLove_star() {
                    return love_star;
                }

                public void setLove_star(String love_star) {
                    this.love_star = love_star;
                }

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

                /**
                 * Year text is returned as stored; its length is not limited here.
                 */
                public String getGeneral_txt() {
                    return general_txt;
                }

                public void setGeneral_txt(String general_txt) {
                    this.general_txt = general_txt;
                }

                public String getLove_txt() {
                    return love_txt;
                }

                public void setLove_txt(String love_txt) {
                    this.love_txt = love_txt;
                }

                public String getWork_txt() {
                    return work_txt;
                }

                public void setWork_txt(String work_txt) {
                    this.work_txt = work_txt;
                }

                /**
                 * Last getter of the yearly bean; like all the others it returns the stored
                 * reference unchanged.
                 */
                public String getMoney_txt() {
                    return money_txt;
                }

                /**
                 * Like every setter in this tree it stores the value as given, null included.
                 */
                public void setMoney_txt(String money_txt) {
                    this.money_txt = money_txt;
                }
            }
        }
    }
}
