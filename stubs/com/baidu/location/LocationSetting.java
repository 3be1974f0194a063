// Stand-in for the Baidu location SDK (com.baidu.location): no GPS, no network; fixes come from a setting.
package com.baidu.location;

/**
 * Where the stand-in device is: system property "weather.location" =
 * "lat,lng,city,district,province[,street]" (Baidu style names, e.g. "北京市"), or "off" for a
 * device that cannot get a fix. Unset: DEFAULT_LOCATION (Beijing). Read at each use, so a test
 * may change it between fixes. Not part of the real SDK.
 */
public final class LocationSetting {

    public static final String PROPERTY = "weather.location";
    public static final String DEFAULT_LOCATION = "39.9042,116.4074,北京市,东城区,北京市";

    private static final double EARTH_RADIUS_METRES = 6371000;

    public final boolean available;
    public final double latitude;
    public final double longitude;
    public final String city;
    public final String district;
    public final String province;
    public final String street;

    private LocationSetting(boolean available, double latitude, double longitude, String city, String district,
                            String province, String street) {
        this.available = available;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.province = province;
        this.street = street;
    }

    public static LocationSetting read() {
        String value = System.getProperty(PROPERTY, DEFAULT_LOCATION).trim();
        if (value.isEmpty() || value.equalsIgnoreCase("off")) {
            return new LocationSetting(false, 0, 0, null, null, null, null);
        }
        String[] parts = value.split(",", -1);
        if (parts.length < 5) {
            throw new IllegalArgumentException(PROPERTY + " must be lat,lng,city,district,province[,street]: " + value);
        }
        return new LocationSetting(true, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts[2].trim(), parts[3].trim(), parts[4].trim(), parts.length > 5 ? parts[5].trim() : "");
    }

    /** Great-circle distance between two points, in metres. */
    public static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
