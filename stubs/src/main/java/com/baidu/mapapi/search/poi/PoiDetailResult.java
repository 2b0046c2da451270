// Stand-in for the Baidu search SDK's PoiDetailResult (not served by any registry); the app never asks for one.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
