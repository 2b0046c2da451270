// Stand-in for the Baidu map SDK's CloudSearchResult (not served by any registry): a cloud answer, read for its status.
package com.baidu.mapapi.cloud;

public class CloudSearchResult extends BaseCloudResult {
}
