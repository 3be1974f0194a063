/*
 * Describes one news list entry and implements MultiItemEntity, whose getItemType tells a list
 * which row kind to show. Most members only store strings; the logic is in getItemType, which
 * reads is_ad, listtype and adType to pick one of the six ZIXUN_ITEM_TYPE constants. The defaults
 * listtype "1" and is_ad "0" mean an entry with neither value set is shown as a one-picture non-ad
 * item. It is Serializable, so it can be passed whole between components.
 */
package com.branemex.weather.entity;

import android.text.TextUtils;

import com.soldetec.commonlibrary.adapter.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 内容描述： 资讯列表
 */

public class ZixunListInfo implements MultiItemEntity , Serializable {

    /**
     * Row-type codes returned by getItemType. They differ from the listtype values that select
     * them, e.g. listtype 0 yields 1 and listtype 1 yields 0, so the two sets of numbers must
     * never be mixed.
     */
    public static final int ZIXUN_ITEM_TYPE_ONE_PICTURE = 0;
    public static final int ZIXUN_ITEM_TYPE_NO_PICTURE = 1;
    public static final int ZIXUN_ITEM_TYPE_THREE_PICTURE = 2;
    public static final int ZIXUN_ITEM_TYPE_AD = 3;
    public static final int ZIXUN_ITEM_TYPE_LOAD_MORE = 4;
    public static final int ZIXUN_ITEM_TYPE_AD_LEFT = 5;



    /**
     * id : 44433
     * title : 外地车牌出京 或将纳入“阴阳号”管理
     * content :
     * picture : http://pic.yupoo.com/000080/ca2f580b/0a6df48c.jpg
     * picture2 : http://pic.yupoo.com/000080/ca37f4eb/23cad18e.jpg
     * picture3 : ["http://pic.yupoo.com/000080/ca37f4eb/23cad18e.jpg","http://pic2.yupoo.com/000080/d2527ab7/35673366.jpg","http://pic1.yupoo.com/10/1540c04f/e66b38e7.jpg"]
     * bigpicture :
     * listtype : 1
     * is_ad : 0
     * ad_url :
     * source : IT实战联盟
     * video_length : 0:00
     * adType : 2
     * showtime : 03-12 15:48
     */
    private String id;
    private String title;
    private String category;
    private String longtitle;
    private String videopath;
    private String picture;
    private String picture2;
    private List<String> picture3;
    private String bigpicture;
    /**
     * With these defaults an entry that never sets them is a non-ad ("0") with listtype "1", which
     * getItemType maps to ZIXUN_ITEM_TYPE_ONE_PICTURE. Setting is_ad to null makes the
     * TextUtils.equals check fail, so the entry is then treated as an ad.
     */
    private String listtype = "1";
    private String is_ad = "0";
    private String ad_url;
    private String video_length;
    private String adType;
    private String source;
    private String showtime;
    private String digest;
    private String goodnum;
    private String author_img;

    public ZixunListInfo() {
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getBigpicture() {
        return bigpicture;
    }

    public void setBigpicture(String bigpicture) {
        this.bigpicture = bigpicture;
    }

    public String getListtype() {
        return listtype;
    }

    public void setListtype(String listtype) {
        this.listtype = listtype;
    }

    public String getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Non-ads map listtype 0, 1, 2 and 99 to no-picture, one-picture, three-picture and load-more;
     * ads return AD_LEFT when adType is "7" and AD otherwise. Example: is_ad "0" with listtype "2"
     * returns 2; is_ad "1" with adType "3" returns 3; is_ad "1" with adType "7" returns 5.
     */
    @Override
    public int getItemType() {
        if (TextUtils.equals(is_ad , "0")) {
            // Starts at 0, which equals ZIXUN_ITEM_TYPE_ONE_PICTURE, so an unparsable listtype or
            // an unmatched number such as 5 falls back to the one-picture row.
            int type = 0;
            try {
                // Integer.parseInt throws on null, empty, padded or non-numeric text such as " 1"
                // or "1a"; the empty catch below swallows that and the default of 0 is returned.
                int i = Integer.parseInt(listtype);
                if (i == 0) {
                    type = ZIXUN_ITEM_TYPE_NO_PICTURE;
                } else if (i == 1) {
                    type = ZIXUN_ITEM_TYPE_ONE_PICTURE;
                } else if (i ==  2) {
                    type = ZIXUN_ITEM_TYPE_THREE_PICTURE;
                } else if (i == 99) {
                    type = ZIXUN_ITEM_TYPE_LOAD_MORE;
                }
            } catch (Exception e) {
            }
            return type;
        } else {
            // Any is_ad other than exactly "0", including "1", "" or null, reaches here; adType is
            // compared as text, so "7" matches but "07" or " 7" fall through to
            // ZIXUN_ITEM_TYPE_AD.
            if(TextUtils.equals(adType , "7")){
                return ZIXUN_ITEM_TYPE_AD_LEFT;
            }else{
                return ZIXUN_ITEM_TYPE_AD;
            }

        }
    }

    public List<String> getPicture3() {
        return picture3;
    }

    public void setPicture3(List<String> picture3) {
        this.picture3 = picture3;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLongtitle() {
        return longtitle;
    }

    public void setLongtitle(String longtitle) {
        this.longtitle = longtitle;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getAuthor_img() {
        return author_img;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

}
