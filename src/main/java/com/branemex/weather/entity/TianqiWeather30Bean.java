/*
 * Nested holder for a city's 30-day weather. htemp and ltemp each pair a cdate with a temp,
 * weather_days lists per-day rows carrying an NlBean, and weather_fb lists named counts. lowtemp
 * and uptemp each hold a num and a list of data rows, and each row has a temp, ltemp, htemp and a
 * start and end date. Nothing is computed here: values are kept as set, with Strings and lists
 * starting null and ints and doubles starting at zero. The low and up groups use separate but
 * identically shaped classes, so their rows cannot share one list type.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * 30-day weather of a city (Tianqi.Weatherthr).
 */
public class TianqiWeather30Bean {
    /**
     * HtempBean and LtempBean have the same two fields but are distinct types, so one cannot be
     * assigned to the other.
     */
    private HtempBean htemp;
    private LtempBean ltemp;
    /**
     * weather_days is held by reference and its size is not checked here, so code reading the
     * thirtieth day at index 29 must check the size first.
     */
    private List<WeatherDaysBean> weather_days;
    /**
     * weather_fb is null until set; each entry carries its own counts and nothing here totals
     * them.
     */
    private List<WeatherFbBean> weather_fb;
    /**
     * lowtemp and uptemp are independent objects, and either can be null while the other is set.
     */
    private LowtempBean lowtemp;
    private UptempBean uptemp;

    public HtempBean getHtemp() {
        return htemp;
    }

    public void setHtemp(HtempBean htemp) {
        this.htemp = htemp;
    }

    public LtempBean getLtemp() {
        return ltemp;
    }

    public void setLtemp(LtempBean ltemp) {
        this.ltemp = ltemp;
    }

    public List<WeatherDaysBean> getWeather_days() {
        return weather_days;
    }

    public void setWeather_days(List<WeatherDaysBean> weather_days) {
        this.weather_days = weather_days;
    }

    public List<WeatherFbBean> getWeather_fb() {
        return weather_fb;
    }

    public void setWeather_fb(List<WeatherFbBean> weather_fb) {
        this.weather_fb = weather_fb;
    }

    public LowtempBean getLowtemp() {
        return lowtemp;
    }

    public void setLowtemp(LowtempBean lowtemp) {
        this.lowtemp = lowtemp;
    }

    public UptempBean getUptemp() {
        return uptemp;
    }

    public void setUptemp(UptempBean uptemp) {
        this.uptemp = uptemp;
    }

    public static class HtempBean {
        private String cdate;
        /**
         * temp is a String while the DataBean rows below use a double temp, so the two kinds of
         * temp need conversion before they can be compared.
         */
        private String temp;

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }
    }

    public static class LtempBean {
        private String cdate;
        private String temp;

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }
    }

    public static class WeatherDaysBean {
        private String cdate;
        /**
         * stemp, htemp and ltemp are separate Strings; nothing orders them or checks that they are
         * numeric.
         */
        private String stemp;
        private String htemp;
        private String ltemp;
        private String weather;
        /**
         * img_num is a String here but an int in WeatherFbBean, so matching the two needs
         * Integer.parseInt or String.valueOf.
         */
        private String img_num;
        /**
         * nl is null until set, so reading getNl().getDate() needs a null check on nl.
         */
        private NlBean nl;

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public String getStemp() {
            return stemp;
        }

        public void setStemp(String stemp) {
            this.stemp = stemp;
        }

        public String getHtemp() {
            return htemp;
        }

        public void setHtemp(String htemp) {
            this.htemp = htemp;
        }

        public String getLtemp() {
            return ltemp;
        }

        public void setLtemp(String ltemp) {
            this.ltemp = ltemp;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getImg_num() {
            return img_num;
        }

        public void setImg_num(String img_num) {
            this.img_num = img_num;
        }

        public NlBean getNl() {
            return nl;
        }

        public void setNl(NlBean nl) {
            this.nl = nl;
        }

        /**
         * Keeps date, yi, ji, month_text, day_text and jr as Strings, each null until set; its
         * date is separate from the outer cdate, and nothing keeps the two consistent.
         */
        public static class NlBean {
            private String date;
            private String yi;
            private String ji;
            private String month_text;
            private String day_text;
            private String jr;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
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

            public String getMonth_text() {
                return month_text;
            }

            public void setMonth_text(String month_text) {
                this.month_text = month_text;
            }

            public String getDay_text() {
                return day_text;
            }

            public void setDay_text(String day_text) {
                this.day_text = day_text;
            }

            public String getJr() {
                return jr;
            }

            public void setJr(String jr) {
                this.jr = jr;
            }
        }
    }

    public static class WeatherFbBean {
        private String name;
        /**
         * num and img_num are ints, so a value that was never set reads as 0 rather than null.
         */
        private int num;
        private int img_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getImg_num() {
            return img_num;
        }

        public void setImg_num(int img_num) {
            this.img_num = img_num;
        }
    }

    public static class LowtempBean {
        /**
         * num is stored apart from data, and nothing here makes it equal data.size(); code that
         * needs the row count must pick one source and use it consistently.
         */
        private int num;
        private List<DataBean> data;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * temp is a double while ltemp and htemp are Strings; String.valueOf(12.5) gives
             * "12.5", so showing temp beside them needs that conversion or rounding.
             */
            private double temp;
            private String ltemp;
            private String htemp;
            /**
             * cdate is null until set, and nothing checks that start_date comes before end_date.
             */
            private CdateBean cdate;

            public double getTemp() {
                return temp;
            }

            public void setTemp(double temp) {
                this.temp = temp;
            }

            public String getLtemp() {
                return ltemp;
            }

            public void setLtemp(String ltemp) {
                this.ltemp = ltemp;
            }

            public String getHtemp() {
                return htemp;
            }

            public void setHtemp(String htemp) {
                this.htemp = htemp;
            }

            public CdateBean getCdate() {
                return cdate;
            }

            public void setCdate(CdateBean cdate) {
                this.cdate = cdate;
            }

            public static class CdateBean {
                private String start_date;
                private String end_date;

                public String getStart_date() {
                    return start_date;
                }

                public void setStart_date(String start_date) {
                    this.start_date = start_date;
                }

                public String getEnd_date() {
                    return end_date;
                }

                public void setEnd_date(String end_date) {
                    this.end_date = end_date;
                }
            }
        }
    }

    /**
     * Mirrors LowtempBean field for field, but DataBeanX and CdateBeanX are distinct types, so a
     * method written for DataBean does not accept DataBeanX.
     */
    public static class UptempBean {
        private int num;
        /**
         * As in LowtempBean, num is not tied to data.size().
         */
        private List<DataBeanX> data;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {
            /**
             * temp is a double defaulting to 0.0, which cannot be told apart from a real reading
             * of 0.
             */
            private double temp;
            private String ltemp;
            private String htemp;
            /**
             * cdate is null until set; its start_date and end_date are unchecked Strings.
             */
            private CdateBeanX cdate;

            public double getTemp() {
                return temp;
            }

            public void setTemp(double temp) {
                this.temp = temp;
            }

            public String getLtemp() {
                return ltemp;
            }

            public void setLtemp(String ltemp) {
                this.ltemp = ltemp;
            }

            public String getHtemp() {
                return htemp;
            }

            public void setHtemp(String htemp) {
                this.htemp = htemp;
            }

            public CdateBeanX getCdate() {
                return cdate;
            }

            public void setCdate(CdateBeanX cdate) {
                this.cdate = cdate;
            }

            /**
             * CdateBeanX has the same two String fields as CdateBean, but the two classes are not
             * interchangeable.
             */
            public static class CdateBeanX {
                private String start_date;
                private String end_date;

                public String getStart_date() {
                    return start_date;
                }

                public void setStart_date(String start_date) {
                    this.start_date = start_date;
                }

                public String getEnd_date() {
                    return end_date;
                }

                public void setEnd_date(String end_date) {
                    this.end_date = end_date;
                }
            }
        }
    }
}
