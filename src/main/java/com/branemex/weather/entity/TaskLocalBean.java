/*
 * LitePal row for a task's local progress, with fields named like those of a task (type, title,
 * tasktitle, desc, category, coin, duration and the button texts) plus date and currentComplete.
 * Every field except id is a String with no checks, so callers must parse any counts or times and
 * handle null.
 */
package com.branemex.weather.entity;

import org.litepal.crud.DataSupport;

/**
 * Local progress of a task (e.g. online time), stored with LitePal.
 */
public class TaskLocalBean extends DataSupport {
    /**
     * A long field named id maps to LitePal's id column; it stays 0 until set or filled from a
     * stored row.
     */
    private long id;
    private String type;
    private String title;
    private String tasktitle;
    private String desc;
    /**
     * complete and currentComplete are separate Strings; nothing here compares them, so deciding
     * whether a task is finished is left to callers.
     */
    private String complete;
    private String buttonf;
    private String buttona;
    private String category;
    private String coin;
    /**
     * duration is text; Integer.parseInt("30") gives 30, while null or non-numeric text throws
     * NumberFormatException.
     */
    private String duration;
    /**
     * date is plain text with no format enforced, so comparing it with another day's value works
     * only if both use the same form.
     */
    private String date;
    private String currentComplete;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getButtonf() {
        return buttonf;
    }

    public void setButtonf(String buttonf) {
        this.buttonf = buttonf;
    }

    public String getButtona() {
        return buttona;
    }

    public void setButtona(String buttona) {
        this.buttona = buttona;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCurrentComplete() {
        return currentComplete;
    }

    public void setCurrentComplete(String currentComplete) {
        this.currentComplete = currentComplete;
    }
}
