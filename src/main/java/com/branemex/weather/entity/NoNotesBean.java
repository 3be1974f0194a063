/*
 * Holder for one guide step: a resource id for its image, plus the step and description texts.
 */
package com.branemex.weather.entity;

/**
 * One step of the guide shown when there are no notes.
 */
public class NoNotesBean {
    /**
     * An int resource id that is 0 after the empty constructor, and 0 is never a valid Android
     * resource id, so set it before showing the step.
     */
    private int resId;
    private String step;
    private String desc;

    public NoNotesBean() {
    }

    public NoNotesBean(int resId, String step, String desc) {
        this.resId = resId;
        this.step = step;
        this.desc = desc;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
