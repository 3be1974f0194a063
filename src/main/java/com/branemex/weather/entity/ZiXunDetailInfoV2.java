/*
 * Groups one article with related items: content holds the article itself, recommend and ad hold
 * lists of ZixunListInfo entries, and share holds a string that is a link in the sample. Each
 * getter returns the stored reference as is, so a list stays null until its setter is called and a
 * list passed in is not copied.
 */
package com.branemex.weather.entity;

import java.util.List;

public class ZiXunDetailInfoV2 {

    /**
     * content : {"id":"34877","title":"今日份消息","longtitle":"测试内容显示的标题","content":"文章内容显示","picture":"/upload/images/2015-07-16/55a749ac5f05a.png","picture2":"/upload/images/2015-07-16/55a749ac5f05a.png","picture3":["11111","2222"],"bigpicture":"","ad_url":"","source":"彩云天气","link":"http://www.baidu.com","list_type":4,"pv":"1779","user_type":"1","live_type":"1","is_ad":0,"adType":"","category":"4","videopath":"","showtime":"2017-02-22"}
     * recommend : [{"id":"34877","title":"今日份消息","longtitle":"","content":"","picture":"/upload/images/2015-07-16/55a749ac5f05a.png","picture2":"/upload/images/2015-07-16/55a749ac5f05a.png","picture3":["111111","2222"],"bigpicture":"","ad_url":"","source":"彩云天气","link":"http://www.baidu.com","list_type":4,"pv":"1779","user_type":"1","live_type":"1","is_ad":0,"adType":"","category":"4","videopath":"","showtime":"2017-02-22"}]
     * share : http://news.example/m/article/index/id/34877/cat/4
     */
    private ZixunDetailInfo content;
    private String share;
    private List<ZixunListInfo> recommend;
    /**
     * Absent from the sample above, so a caller reading getAd must handle a null list as well as
     * an empty one.
     */
    private List<ZixunListInfo> ad;

    public ZixunDetailInfo getContent() {
        return content;
    }

    public void setContent(ZixunDetailInfo content) {
        this.content = content;
    }


    public List<ZixunListInfo> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ZixunListInfo> recommend) {
        this.recommend = recommend;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public List<ZixunListInfo> getAd() {
        return ad;
    }

    public void setAd(List<ZixunListInfo> ad) {
        this.ad = ad;
    }
}
