/*
 * Holds share constants only: int codes 1 to 7 for the kinds of shared content, the ShareSDK
 * platform names, and a shared base URL string. The class has no instance fields, so callers use
 * it through its static members.
 */
package com.branemex.weather.entity;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.Serializable;

public class Share implements Serializable{
    /**
     * The codes are distinct consecutive ints from 1 to 7. A new kind needs an unused value so it
     * cannot be confused with an existing one.
     */
    public final static int SHARE_TYPE_WEATHER=1;
    public final static int SHARE_TYPE_LIFE=2;
    public final static int SHARE_TYPE_CALENDER=3;
    public final static int SHARE_TYPE_LISTAIRQUALITY=4;
    public final static int SHARE_TYPE_CITYAIRQUALITY=5;
    public final static int SHARE_TYPE_LIFEINDEX=6;
    public final static int SHARE_TYPE_HONGBAO=7;

    /**
     * Each name is copied from the NAME constant of the matching ShareSDK platform class, so it
     * follows whatever that library defines.
     */
    public final static String wechate=Wechat.NAME;
    public final static String WechatMoment=WechatMoments.NAME;
    public final static String QQs= QQ.NAME;
    public final static String SinaWeibos= SinaWeibo.NAME;
    /**
     * Not final, so any code may reassign it at runtime, and every later reader sees the new
     * value.
     */
    public static String shareUrl="http://share.example/";



}
