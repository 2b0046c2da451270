/*
 * Receives the HTTP outcome for one cloud request and hands it to its a object. Network errors
 * become status -3 and other failures become 1. A body is parsed directly when already on the main
 * thread, and otherwise it is posted to a's main-thread handler.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {
    final a a_4;
    final int b_4;

    b(a object, int type) {
        a_4 = object;
        b_4 = type;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
        if (error == HttpClient.HttpStateError.NETWORK_ERROR) {
            a_4.a(b_4, -3);
        } else {
            a_4.a(b_4, 1);
        }

    }

    @Override
    public void onSuccess(final String strData) {
        a_4.h = strData;
        if (a_4.a()) {
            a_4.f(b_4, strData);
        } else {
            a_4.g.post(new c(this, strData));
        }

    }

}
