// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: its geocoding is an
// outside service, not rebuilt. The map's own coordinate system is not available: the position is
// passed on as given.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        GPS
    }

    private LatLng source;

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng source) {
        this.source = source;
        return this;
    }

    public LatLng convert() {
        return source;
    }
}
