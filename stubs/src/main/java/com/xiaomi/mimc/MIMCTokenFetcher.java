// Stand-in for the Xiaomi MIMC SDK's MIMCTokenFetcher (not served by any registry). The returned text is the JSON
// {"appId":..,"appAccount":"..","token":"..","relay":"https://.../mimc"} handed out by the app's backend.
package com.xiaomi.mimc;

public interface MIMCTokenFetcher {
    String fetchToken() throws Exception;
}
