// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: its geocoding is an
// outside service, not rebuilt. The result of an address lookup.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
