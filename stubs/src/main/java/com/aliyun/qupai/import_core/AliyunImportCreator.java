// Stand-in for the Aliyun short-video SDK's AliyunImportCreator (not served by any registry). The import
// writes a JSON project file (export parameters and clips) into the cache dir; the compose stand-in reads it.
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AliyunImportCreator {
    public static AliyunIImport getImportInstance(Context context) {
        File dir = context.getCacheDir();
        return new AliyunIImport() {
            private final JSONObject project = new JSONObject();
            private final JSONArray clips = new JSONArray();

            @Override
            public void setVideoParam(AliyunVideoParam p) {
                try {
                    project.put("width", p.getOutputWidth()).put("height", p.getOutputHeight()).put("frameRate", p.getFrameRate())
                            .put("gop", p.getGop()).put("quality", String.valueOf(p.getVideoQuality()));
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void addMediaClip(AliyunVideoClip c) {
                add("video", c.getSource(), "start", c.getStartTime(), "end", c.getEndTime());
            }

            @Override
            public void addMediaClip(AliyunImageClip c) {
                add("image", c.getSource(), "duration", c.getDuration(), null, 0);
            }

            private void add(String type, String source, String k1, long v1, String k2, long v2) {
                try {
                    JSONObject clip = new JSONObject().put("type", type).put("source", source).put(k1, v1);
                    clips.put(k2 == null ? clip : clip.put(k2, v2));
                } catch (JSONException ignored) {
                }
            }

            @Override
            public String generateProjectConfigure() {
                File file = new File(dir, "aliyun-project-" + System.nanoTime() + ".json");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(project.put("clips", clips).toString().getBytes("UTF-8"));
                } catch (IOException | JSONException e) {
                    return null;
                }
                return file.getPath();
            }

            @Override
            public void release() {
            }
        };
    }
}
