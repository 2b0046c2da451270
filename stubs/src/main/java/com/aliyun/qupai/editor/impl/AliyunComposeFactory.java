// Stand-in for the Aliyun short-video SDK's AliyunComposeFactory (not served by any registry). Nothing is
// re-encoded: on a worker thread the compose copies the project's first video clip to the output file
// (an image-only project gets a small placeholder file), reporting progress, then completes.
package com.aliyun.qupai.editor.impl;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunIBaseCompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;

public class AliyunComposeFactory {
    private static final int ERROR_PROJECT = -1, ERROR_IO = -2;

    public static AliyunIBaseCompose createAliyunCompose() {
        return new AliyunIBaseCompose() {
            private volatile boolean cancelled;

            @Override
            public void init(Context context) {
            }

            @Override
            public void compose(String projectPath, String outputPath, AliyunIComposeCallBack cb) {
                cancelled = false;
                new Thread(() -> run(projectPath, outputPath, cb), "aliyun-compose").start();
            }

            private void run(String projectPath, String outputPath, AliyunIComposeCallBack cb) {
                String source = null;
                try (Scanner s = new Scanner(new File(projectPath), "UTF-8")) {
                    JSONArray clips = new JSONObject(s.useDelimiter("\\A").next()).getJSONArray("clips");
                    for (int i = 0; i < clips.length() && source == null; i++) {
                        JSONObject clip = clips.getJSONObject(i);
                        if ("video".equals(clip.optString("type"))) source = clip.getString("source");
                    }
                } catch (Exception e) {
                    cb.onComposeError(ERROR_PROJECT);
                    return;
                }
                File out = new File(outputPath);
                out.getParentFile().mkdirs();
                try (InputStream in = source != null ? new FileInputStream(source) : null;
                     OutputStream os = new FileOutputStream(out)) {
                    if (in == null) {
                        os.write("placeholder video".getBytes("UTF-8"));
                    } else {
                        long total = Math.max(1, new File(source).length()), done = 0;
                        byte[] buf = new byte[64 * 1024];
                        for (int n; (n = in.read(buf)) > 0 && !cancelled; ) {
                            os.write(buf, 0, n);
                            done += n;
                            cb.onComposeProgress((int) (done * 100 / total));
                        }
                    }
                } catch (Exception e) {
                    if (!cancelled) cb.onComposeError(ERROR_IO);
                    return;
                }
                if (cancelled) {
                    out.delete();
                } else {
                    cb.onComposeProgress(100);
                    cb.onComposeCompleted();
                }
            }

            @Override
            public void cancelCompose() {
                cancelled = true;
            }

            @Override
            public void release() {
            }
        };
    }
}
