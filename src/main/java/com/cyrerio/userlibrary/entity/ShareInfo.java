package com.cyrerio.userlibrary.entity;

import android.graphics.Bitmap;

/**
 * What ShareUtils shares: title, description text ("context"), link, and an image given as a URL
 * or local path (imgUrl) or as a bitmap (imgIcon).
 */
public class ShareInfo {

    private String title;
    private String context;
    private String url;
    private String imgUrl;
    private Bitmap imgIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Bitmap getImgIcon() {
        return imgIcon;
    }

    public void setImgIcon(Bitmap imgIcon) {
        this.imgIcon = imgIcon;
    }
}
