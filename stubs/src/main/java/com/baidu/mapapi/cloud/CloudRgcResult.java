// Stand-in for the Baidu map SDK's CloudRgcResult (not served by any registry): a cloud answer, read for its status.
package com.baidu.mapapi.cloud;

public class CloudRgcResult extends BaseCloudResult {
}
