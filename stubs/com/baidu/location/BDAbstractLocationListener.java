// Stand-in for the Baidu location SDK (com.baidu.location): no GPS, no network; fixes come from a setting.
package com.baidu.location;

/** Receives location fixes (the newer form of BDLocationListener). */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
