// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: its geocoding is an
// outside service, not rebuilt. A position in degrees.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
