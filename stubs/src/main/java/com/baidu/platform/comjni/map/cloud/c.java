// Stand-in for the Baidu map SDK's internal class c (not served by any registry): hands an answer from b.java to
// a.java's parser on the main thread.
package com.baidu.platform.comjni.map.cloud;

class c implements Runnable {
    private final b callback;
    private final String data;

    c(b callback, String data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.a_4.f(callback.b_4, data);
    }
}
