// Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl (not served by any registry). Uploads the
// queued files one by one with the real OSS SDK. uploadAddress is Base64 of JSON {Endpoint, Bucket, FileName},
// uploadAuth Base64 of JSON {AccessKeyId, AccessKeySecret, SecurityToken, Expiration}; without them (STS
// mode) the file goes to DEFAULT_ENDPOINT / DEFAULT_BUCKET under video/<file name> with the init() keys.
// The VOD video id reported is the object key. Callbacks are posted on the main Looper.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private static final String DEFAULT_ENDPOINT = "https://oss.dev-app.example", DEFAULT_BUCKET = "alranor";
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String keyId, keySecret, token;
    private String uploadAuth, uploadAddress;
    private int current, gen;
    private boolean running;
    private OSSAsyncTask<PutObjectResult> task;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration, VODUploadCallback callback) {
        setToken(accessKeyId, accessKeySecret, securityToken);
        this.callback = callback;
    }

    @Override
    public void setPartSize(int partSize) {
        // one PUT per file: no parts
    }

    @Override
    public void addFile(String filePath, VodInfo info) {
        files.add(new UploadFileInfo(filePath, info));
    }

    @Override
    public List<UploadFileInfo> listFiles() {
        return files;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    @Override
    public void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        setToken(accessKeyId, accessKeySecret, securityToken);
        start();
    }

    private void setToken(String accessKeyId, String accessKeySecret, String securityToken) {
        keyId = accessKeyId;
        keySecret = accessKeySecret;
        token = securityToken;
    }

    @Override
    public void start() {
        main.post(() -> {
            if (running) return;
            running = true;
            next();
        });
    }

    @Override
    public void stop() {
        main.post(this::halt);
    }

    @Override
    public void pause() {
        main.post(this::halt);
    }

    @Override
    public void resume() {
        start();
    }

    private void halt() {
        running = false;
        gen++;
        if (task != null) task.cancel();
    }

    private void next() {
        if (!running || callback == null) return;
        if (current >= files.size()) {
            running = false;
            return;
        }
        UploadFileInfo info = files.get(current);
        uploadAuth = uploadAddress = null;
        callback.onUploadStarted(info);
        String endpoint = DEFAULT_ENDPOINT, bucket = DEFAULT_BUCKET, id = keyId, secret = keySecret, sts = token, key;
        try {
            if (uploadAddress != null) {
                JSONObject address = decode(uploadAddress), auth = decode(uploadAuth);
                endpoint = address.getString("Endpoint");
                bucket = address.getString("Bucket");
                key = address.getString("FileName");
                id = auth.getString("AccessKeyId");
                secret = auth.getString("AccessKeySecret");
                sts = auth.getString("SecurityToken");
            } else {
                VodInfo vod = info.getVodInfo();
                key = "video/" + (vod != null && !TextUtils.isEmpty(vod.getFileName()) ? vod.getFileName() : new File(info.getFilePath()).getName());
            }
        } catch (Exception e) {
            done(info, null, "InvalidUploadAuthOrAddress", String.valueOf(e.getMessage()));
            return;
        }
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(secret)) {
            done(info, null, "NoCredentials", "no upload auth or STS token");
            return;
        }
        if (!new File(info.getFilePath()).isFile()) {
            done(info, null, "FileNotExist", info.getFilePath());
            return;
        }
        OSSClient oss = new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider(id, secret, sts));
        PutObjectRequest put = new PutObjectRequest(bucket, key, info.getFilePath());
        int g = ++gen;
        put.setProgressCallback((request, uploaded, total) -> main.post(() -> {
            if (running && g == gen) callback.onUploadProgress(info, uploaded, total);
        }));
        String objectKey = key;
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                main.post(() -> finished(g, info, objectKey, null, null));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException ce, ServiceException se) {
                String code = se != null ? se.getErrorCode() : "ClientError";
                String message = String.valueOf(se != null ? se.getMessage() : ce != null ? ce.getMessage() : null);
                main.post(() -> finished(g, info, null, code, message));
            }
        });
    }

    /**
     * A PUT ended: ignored if halted meanwhile. On an expired token an STS upload waits for
     * resumeWithToken; an upload-auth file is dropped (the caller fetches a new auth and adds it again).
     */
    private void finished(int g, UploadFileInfo info, String objectKey, String code, String message) {
        if (!running || g != gen) return;
        task = null;
        if ("SecurityTokenExpired".equals(code)) {
            running = false;
            if (uploadAddress != null) current++;
            callback.onUploadTokenExpired();
            return;
        }
        done(info, objectKey, code, message);
    }

    private void done(UploadFileInfo info, String objectKey, String code, String message) {
        if (objectKey != null) {
            callback.onUploadSucceed(info);
            callback.onUploadFinished(info, new VodUploadResult(objectKey, info.getVodInfo() != null ? info.getVodInfo().getCoverUrl() : null));
        } else {
            callback.onUploadFailed(info, code, message);
        }
        current++;
        next();
    }

    private static JSONObject decode(String base64) throws Exception {
        return new JSONObject(new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8"));
    }
}
