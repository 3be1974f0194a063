package com.branemex.weather.entity;

/**
 * One entry of the points history. Type "1" is spent, any other earned; ctime is in seconds.
 */
public class IntegralDetailBean {
    private String content;
    private String num;
    private String type;
    private String ctime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
