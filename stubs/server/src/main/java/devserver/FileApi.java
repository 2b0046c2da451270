// Backend replacement (stubs/server): upload credentials (/member/file/token, and for the VOD upload
// /member/video_upload/upload_auth_info) and the OSS bucket they point at. The real Aliyun OSS SDK PUTs
// objects to the bucket host; this keeps the bytes and serves them back by GET at the same URL (Glide
// loads them). Seed art under seed/ is drawn here. Also the media fields (images, video, cover) that
// goods, demands and dynamics take from their forms.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import javax.imageio.ImageIO;

final class FileApi {
    static final String BUCKET = "alranor";
    static final String ENDPOINT_HOST = "oss.dev-app.example";
    static final String BUCKET_HOST = BUCKET + "." + ENDPOINT_HOST;
    static final long STS_LIFETIME = 60 * 60 * 1000L;

    private FileApi() {
    }

    static void register(Router r) {
        r.get("/member/file/token", c -> {
            String id = "STS.dev" + random(16);
            JsonObject sts = Util.obj("accessKeyId", id, "accessKeySecret", random(30), "securityToken", random(64),
                    "expiration", Instant.ofEpochMilli(Util.now() + STS_LIFETIME).truncatedTo(ChronoUnit.SECONDS).toString(),
                    "endpoint", "https://" + ENDPOINT_HOST, "bucket", BUCKET, "dir", c.intParam("fileType", 3) == 3 ? "img" : "file",
                    "domain", "https://" + BUCKET_HOST, "region", "oss-cn-dev");
            DevServer.store().stsKeys.put(id, sts);
            return sts;
        });
        // VOD upload (the VOD stand-in puts the file into the bucket): an upload row, a key and STS credentials for it.
        r.post("/member/video_upload/upload_auth_info", c -> {
            int me = c.memberId();
            String name = c.param("fileName") == null ? "" : c.param("fileName");
            String key = "video/" + me + "-" + random(16) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4");
            JsonObject up = DevServer.store().insert("videoUploads", Util.obj("memberId", me, "coverUrl", c.param("coverUrl"),
                    "title", c.param("title"), "objectKey", key));
            String id = "STS.dev" + random(16);
            JsonObject sts = Util.obj("AccessKeyId", id, "AccessKeySecret", random(30), "SecurityToken", random(64),
                    "Expiration", Instant.ofEpochMilli(Util.now() + STS_LIFETIME).truncatedTo(ChronoUnit.SECONDS).toString());
            DevServer.store().stsKeys.put(id, Util.obj("securityToken", Util.str(sts, "SecurityToken"), "expiration", Util.str(sts, "Expiration")));
            JsonObject address = Util.obj("Endpoint", "https://" + ENDPOINT_HOST, "Bucket", BUCKET, "FileName", key);
            return Util.obj("videoUploadId", Util.i(up, "id"), "videoId", key, "uploadAuth", base64(sts), "uploadAddress", base64(address));
        });
        // Virtual-hosted style (bucket host) and the bare endpoint host (the SDK's CNAME style) hold the same objects.
        r.host(BUCKET_HOST, FileApi::object);
        r.host(ENDPOINT_HOST, FileApi::object);
    }

    /** The caller's video upload named by videoUploadId (null when none is named), its object in the bucket. */
    static JsonObject video(Ctx c, int memberId) {
        int id = c.intParam("videoUploadId", 0);
        JsonObject v = id == 0 ? null : Util.own(DevServer.store().get("videoUploads", id), memberId, "视频不存在");
        if (v != null && !DevServer.store().objects.containsKey(Util.str(v, "objectKey"))) {
            throw new ApiError("视频尚未上传完成");
        }
        return v;
    }

    /** The images array of the JSON body (empty when there is none). */
    static JsonArray images(Ctx c) {
        JsonElement images = c.body().get("images");
        return images != null && images.isJsonArray() ? images.getAsJsonArray() : new JsonArray();
    }

    /** Writes a post's media: its images, its uploaded video (id and key) and the cover: the video's, else the first image's. */
    static void media(JsonObject row, JsonArray images, JsonObject video) {
        row.add("images", images);
        row.addProperty("videoUploadId", Util.i(video, "id"));
        row.addProperty("vodVideoId", video == null ? "" : Util.str(video, "objectKey"));
        row.addProperty("coverUrl", video != null ? Util.str(video, "coverUrl") : images.size() > 0 ? Util.str(images.get(0).getAsJsonObject(), "url") : "");
    }

    private static Object object(Ctx c) throws Exception {
        Store s = DevServer.store();
        String key = c.path.substring(1);
        if (key.isEmpty()) {
            return error(c, 400, "InvalidObjectName", "The object key is empty.");
        }
        if ("PUT".equals(c.method) || "POST".equals(c.method)) {
            String auth = c.header("Authorization");
            String id = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4 ? auth.substring(4, auth.indexOf(':')) : null;
            JsonObject sts = id == null ? null : s.stsKeys.get(id);
            if (sts == null || !Util.str(sts, "securityToken").equals(c.header("x-oss-security-token"))) {
                return error(c, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            }
            if (Instant.parse(Util.str(sts, "expiration")).toEpochMilli() < Util.now()) {
                return error(c, 403, "SecurityTokenExpired", "The security token you provided has expired.");
            }
            s.objects.put(key, c.bytes());
            return c.raw(200, null, null, headers(c.bytes()));
        }
        if ("DELETE".equals(c.method)) {
            s.objects.remove(key);
            return c.raw(204, null, null, "x-oss-request-id", random(24));
        }
        byte[] data = s.objects.get(key);
        if (data == null && key.startsWith("seed/")) {
            data = seedImage(key);
        }
        if (data == null) {
            return error(c, 404, "NoSuchKey", "The specified key does not exist.");
        }
        return c.raw(200, contentType(key), data, headers(data));
    }

    private static String[] headers(byte[] data) throws Exception {
        return new String[]{"ETag", "\"" + Util.md5(data) + "\"", "x-oss-request-id", random(24),
                "x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data))};
    }

    /** CRC-64/ECMA-182 as OSS reports it in x-oss-hash-crc64ecma. */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    private static Object error(Ctx c, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + random(24) + "</RequestId><HostId>" + c.host + "</HostId></Error>";
        return c.raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String key) {
        String k = key.toLowerCase();
        return k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg"
                : k.endsWith(".gif") ? "image/gif" : k.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** A plain 240x160 PNG whose colour follows the key, for the seed's avatars, covers and banners. */
    private static byte[] seedImage(String key) throws IOException {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String base64(JsonObject o) {
        return java.util.Base64.getEncoder().encodeToString(Util.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static String random(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(UUID.randomUUID().toString().replace("-", ""));
        }
        return sb.substring(0, length);
    }
}
