// Stand-in for the Aliyun short-video SDK's compose interface (not served by any registry).
package com.aliyun.qupai.editor;

import android.content.Context;

public interface AliyunIBaseCompose {
    void init(Context context);

    /** Composes the project file at projectPath into outputPath; callbacks come on a worker thread. */
    void compose(String projectPath, String outputPath, AliyunIComposeCallBack callBack);

    void cancelCompose();

    void release();
}
