// Stand-in for the Baidu search SDK's GeoCodeResult (not served by any registry); the app never asks for one.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
