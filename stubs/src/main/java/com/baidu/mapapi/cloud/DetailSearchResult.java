// Stand-in for the Baidu map SDK's DetailSearchResult (not served by any registry): a cloud answer, read for its status.
package com.baidu.mapapi.cloud;

public class DetailSearchResult extends BaseCloudResult {
}
