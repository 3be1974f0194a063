// Stand-in for the Baidu location SDK (com.baidu.location): no GPS, no network; fixes come from a setting.
package com.baidu.location;

/** Receives location fixes. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
