/*
 * Holds one day's count twice, as the String step and the int stepNum. The setters are
 * independent, so setting one leaves the other unchanged, and stepNum stays 0 until set.
 */
package com.branemex.weather.entity;

/**
 * Steps of one day (cdate yyyyMMdd).
 */
public class StepCountBean {
    private String cdate;
    private String step;
    private int stepNum;

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
