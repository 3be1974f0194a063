/*
 * Holds the task centre data as a list of TaskBean entries and one UserBean. TaskBean and its
 * nested AnswerBean and MoreContentBean are Serializable, so a single task and everything under it
 * can be written with Java serialization, while TaskCenterBean and UserBean are not Serializable.
 * Amounts and progress such as coin, maxcoin, step and money are Strings, so callers parse them
 * and must handle null or non-numeric text.
 */
package com.branemex.weather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Task centre: the tasks and the user's gold state.
 */
public class TaskCenterBean {
    /**
     * task is null until set, which is a different state from an empty list, so code looping over
     * it must check for null first.
     */
    private List<TaskBean> task;
    /**
     * user is null until set, so reading a balance through getUser().getMoney() needs a null check
     * on user.
     */
    private UserBean user;

    public List<TaskBean> getTask() {
        return task;
    }

    public void setTask(List<TaskBean> task) {
        this.task = task;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested and Serializable; each field is a String or one of the two Serializable nested
     * types, which keeps serialization of a TaskBean from failing.
     */
    public static class TaskBean implements Serializable {
        /**
         * Fixed at 1L so changing fields does not break reading an earlier stream; added fields
         * come back null.
         */
        private static final long serialVersionUID = 1L;
        private String id;
        private String type;
        private String category;
        private String title;
        private String tasktitle;
        private String desc;
        private String icon;
        /**
         * coin and maxcoin are text, so comparisons need parsing: as Strings "10" sorts before
         * "9".
         */
        private String coin;
        private String maxcoin;
        /**
         * complete is a String whose values are not checked here; callers must compare it as text
         * or parse it.
         */
        private String complete;
        private String urlid;
        /**
         * duration is text as well; Integer.parseInt("30") gives 30, while null or non-numeric
         * text throws NumberFormatException.
         */
        private String duration;
        private String buttona;
        private String buttonf;
        /**
         * step, step_had and max_step are separate Strings with no rule tying them together. With
         * step_had 3000 and max_step 5000, int division gives 0, so convert to double first to get
         * 0.6, and guard against max_step being 0.
         */
        private String step;
        private String step_had;
        private String max_step;
        private String question;
        private String picture;
        /**
         * answer and more_content are null unless set, so screens that read them must check for
         * null before calling their getters.
         */
        private AnswerBean answer;
        private MoreContentBean more_content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTasktitle() {
            return tasktitle;
        }

        public void setTasktitle(String tasktitle) {
            this.tasktitle = tasktitle;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getMaxcoin() {
            return maxcoin;
        }

        public void setMaxcoin(String maxcoin) {
            this.maxcoin = maxcoin;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getUrlid() {
            return urlid;
        }

        public void setUrlid(String urlid) {
            this.urlid = urlid;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getButtona() {
            return buttona;
        }

        public void setButtona(String buttona) {
            this.buttona = buttona;
        }

        public String getButtonf() {
            return buttonf;
        }

        public void setButtonf(String buttonf) {
            this.buttonf = buttonf;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getStep_had() {
            return step_had;
        }

        public void setStep_had(String step_had) {
            this.step_had = step_had;
        }

        public String getMax_step() {
            return max_step;
        }

        public void setMax_step(String max_step) {
            this.max_step = max_step;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
        }

        public MoreContentBean getMore_content() {
            return more_content;
        }

        public void setMore_content(MoreContentBean more_content) {
            this.more_content = more_content;
        }

        /**
         * Keeps the answer list and rightanswer as a String; nothing here checks how rightanswer
         * relates to the list, so callers must handle that match themselves.
         */
        public static class AnswerBean implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * The field has the same name as TaskBean's answer field, so
             * task.getAnswer().getAnswer() is the List<String>.
             */
            private List<String> answer;
            private String rightanswer;

            public List<String> getAnswer() {
                return answer;
            }

            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public String getRightanswer() {
                return rightanswer;
            }

            public void setRightanswer(String rightanswer) {
                this.rightanswer = rightanswer;
            }
        }

        /**
         * pcoin and ansrtimeqd are Lists of Strings held by reference, each null until set; no
         * rule here ties their lengths together.
         */
        public static class MoreContentBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private List<String> pcoin;
            private List<String> ansrtimeqd;

            public List<String> getPcoin() {
                return pcoin;
            }

            public void setPcoin(List<String> pcoin) {
                this.pcoin = pcoin;
            }

            public List<String> getAnsrtimeqd() {
                return ansrtimeqd;
            }

            public void setAnsrtimeqd(List<String> ansrtimeqd) {
                this.ansrtimeqd = ansrtimeqd;
            }
        }
    }

    /**
     * Unlike TaskBean this class is not Serializable; all five fields are Strings that start null.
     */
    public static class UserBean {
        /**
         * money and money_out are text, so any sum or difference needs parsing first; joining them
         * as Strings turns "5" and "10" into "510".
         */
        private String money;
        private String money_out;
        /**
         * sign_days_on, sign_status and u_status are stored as given; nothing here converts them
         * or limits their values.
         */
        private String sign_days_on;
        private String sign_status;
        private String u_status;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_out() {
            return money_out;
        }

        public void setMoney_out(String money_out) {
            this.money_out = money_out;
        }

        public String getSign_days_on() {
            return sign_days_on;
        }

        public void setSign_days_on(String sign_days_on) {
            this.sign_days_on = sign_days_on;
        }

        public String getSign_status() {
            return sign_status;
        }

        public void setSign_status(String sign_status) {
            this.sign_status = sign_status;
        }

        public String getU_status() {
            return u_status;
        }

        public void setU_status(String u_status) {
            this.u_status = u_status;
        }
    }
}
