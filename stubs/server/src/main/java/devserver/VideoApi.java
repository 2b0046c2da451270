// Backend replacement (stubs/server): short videos. Video types {id, name}; registering a video the VOD
// upload put into the bucket (a videoUploads row {id, memberId, objectKey, coverUrl, title}, reused when
// upload_auth_info made it); and publishing it: videos {id, memberId, videoTypeId, title, content,
// countryName, provinceName, cityName, address, lat, lng, videoUploadId, vodVideoId, status}. A new video
// waits in pendingAudit.
package devserver;

import com.google.gson.JsonObject;

import java.util.List;

final class VideoApi {
    private VideoApi() {
    }

    static void register(Router r) {
        r.get("/video/video_type/list", c -> DevServer.store().table("videoTypes"));
        r.post("/video/video_upload/upload", c -> {
            Store s = DevServer.store();
            int me = c.memberId();
            String key = c.need("vodVideoId", "视频ID不能为空");
            if (!s.objects.containsKey(key)) {
                throw new ApiError("视频尚未上传完成");
            }
            List<JsonObject> rows = s.where("videoUploads", u -> key.equals(Util.str(u, "objectKey")));
            if (!rows.isEmpty() && Util.i(rows.get(0), "memberId") != me) {
                throw new ApiError("视频不存在");
            }
            return Util.i(rows.isEmpty() ? s.insert("videoUploads", Util.obj("memberId", me, "objectKey", key)) : rows.get(0), "id");
        });
        r.post("/video/video/save", c -> {
            Store s = DevServer.store();
            int me = c.memberId();
            String content = c.need("content", "请输入内容");
            int typeId = c.intParam("videoTypeId", 0);
            if (s.get("videoTypes", typeId) == null) {
                throw new ApiError("请选择标签");
            }
            JsonObject up = FileApi.video(c, me);
            if (up == null) {
                throw new ApiError("视频不存在");
            }
            int uploadId = Util.i(up, "id");
            if (!s.where("videos", v -> Util.i(v, "videoUploadId") == uploadId).isEmpty()) {
                throw new ApiError("该视频已发布");
            }
            JsonObject v = Util.obj("memberId", me, "videoTypeId", typeId, "title", c.param("title"), "content", content,
                    "videoUploadId", uploadId, "vodVideoId", Util.str(up, "objectKey"), "coverUrl", Util.str(up, "coverUrl"),
                    "status", "pendingAudit");
            for (String k : new String[]{"countryName", "provinceName", "cityName", "address", "lat", "lng"}) {
                v.addProperty(k, c.param(k));
            }
            s.insert("videos", v);
            return null;
        });
    }
}
