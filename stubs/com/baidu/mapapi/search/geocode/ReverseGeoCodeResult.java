// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): answers locally, no network.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/** The address of a point. */
public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng location;
    private final AddressComponent addressDetail;
    private final String address;

    ReverseGeoCodeResult(ERRORNO error, LatLng location, AddressComponent addressDetail) {
        super(error);
        this.location = location;
        this.addressDetail = addressDetail;
        this.address = addressDetail == null ? null
                : addressDetail.province + addressDetail.city + addressDetail.district + addressDetail.street;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /** Baidu's city code; the stand-in knows none and answers 0. */
    public int getCityCode() {
        return 0;
    }

    /** The administrative division code; the stand-in knows none and answers 0. */
    public int getAdcode() {
        return 0;
    }

    public static class AddressComponent {
        public String countryName = "中国";
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber = "";
    }
}
