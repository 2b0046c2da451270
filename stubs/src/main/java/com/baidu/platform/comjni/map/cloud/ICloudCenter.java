// Stand-in for the Baidu map SDK's internal ICloudCenter (not served by any registry): what the project's a.java implements.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    void a(CloudListener listener);

    // Local search, detail search and reverse geocoding by URL; false when no request was made.
    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
