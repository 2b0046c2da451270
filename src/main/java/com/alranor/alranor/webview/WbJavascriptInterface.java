/*
 * Bridge object for page JavaScript. Its single annotated method forwards the page's string to the
 * listener under the method name "call" and returns the listener's reply. The listener must be
 * non-null when a page calls in.
 */
package com.alranor.alranor.webview;

import android.webkit.JavascriptInterface;

/**
 * JS和Java互相交互的 问题。JavascriptInterface
 */

public class WbJavascriptInterface {
    private JavascriptListener javascriptListener;

    public WbJavascriptInterface(JavascriptListener javascriptListener) {
        this.javascriptListener = javascriptListener;
    }

    @JavascriptInterface
    public String call(String json) {
       return javascriptListener.callback("call",json);
    }

    public interface JavascriptListener {
        String callback(String method,String json);
    }
}
