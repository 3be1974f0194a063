/*
 * Opens the page registered at route "/h5/tools" through ARouter, passing the given address as its
 * "url" string extra.
 */
package com.branemex.weather.util;

import com.alibaba.android.arouter.launcher.ARouter;

public class ARouteJumpActivityHelp {

    //跳转H5生活工具
    public static void jumpH5Tools(String url){
        ARouter.getInstance()
                .build("/h5/tools")
                .withString("url",url)
                .navigation();
    }
}
