/*
 * Compresses a local image and uploads it to an OSS bucket using temporary STS credentials carried
 * by a VodInfoBean. init builds the client and stores the bean, and upload reports failure unless
 * a bean has been stored. upload reduces the image with BitmapUtils, works out its displayed width
 * and height from the EXIF orientation, and re-encodes it. It then names the object with a hashed
 * random UUID under a dir/yyyyMM/ key prefix and starts an asynchronous put. Progress, success and
 * failure reach the caller through OnUploadListener.
 */
package com.alranor.alranor.aliyun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alranor.alranor.aliyun.bean.VodInfoBean;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.BitmapUtils;
import com.gjn.easytool.utils.Md5Utils;
import com.gjn.easytool.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AliyunOssUtils {
    private OSS oss;
    private Context context;
    private VodInfoBean bean;
    private boolean isInit;

    public AliyunOssUtils(Context context) {
        this.context = context;
    }

    public void init(VodInfoBean bean) {
        // The bean's key id, secret and security token form the STS credentials that sign every
        // request from this client.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Connection and socket timeouts are 30 s each, at most 8 requests run at once, and a
        // failed request is retried up to 2 times.
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The application context is passed so the client never holds on to a shorter-lived
        // Activity context.
        oss = new OSSClient(context.getApplicationContext(), bean.getEndpoint(), credentialProvider, conf);
        this.bean = bean;
        isInit = true;
    }

    public boolean isInit() {
        return isInit;
    }

    public OSSAsyncTask upload(String path, OnUploadListener listener) {
        return upload(new File(path), listener);
    }

    /**
     * Each early exit calls onFial synchronously and returns null instead of a task, so callers
     * must handle a null result.
     */
    public OSSAsyncTask upload(File file, OnUploadListener listener) {
        if (bean == null) {
            MvpLog.e("没有数据，无法执行");
            listener.onFial();
            return null;
        }
        if (file == null) {
            MvpLog.e("文件不存在，无法执行");
            listener.onFial();
            return null;
        }

        Bitmap sampleBitmap = BitmapUtils.sample(file, 1080);
        if (sampleBitmap == null) {
            MvpLog.e("bitmap is null");
            listener.onFial();
            return null;
        }

        // ROTATE_90 and ROTATE_270 swap the reported dimensions so they match the displayed image,
        // for example a 1080x720 bitmap tagged ROTATE_90 is reported as 720 wide and 1080 high;
        // only the reported numbers change, not the bitmap.
        int orientation = getRealOrientation(file.getPath());
        final int width;
        final int height;

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            width = sampleBitmap.getHeight();
            height = sampleBitmap.getWidth();
        } else {
            width = sampleBitmap.getWidth();
            height = sampleBitmap.getHeight();
        }

        byte[] imageData = BitmapUtils.bitmap2byte(sampleBitmap, 50);
        final String finalName = getImageName();
        final String imagePath = getImagePath(bean.getDir());
        // The object key may not start with a slash, so a dir of "/img" gives the prefix
        // "img/<yyyyMM>/".
        final String finalPath = imagePath.startsWith("/") ? imagePath.substring(1) : imagePath;
        // The key is prefix plus name; progress is reported as currentSize * 100.0 / totalSize
        // before formatting, for example 512 of 2048 bytes gives 25.0.
        PutObjectRequest put = new PutObjectRequest(bean.getBucket(), finalPath + finalName, imageData);

        // 设置上传过程回调
        put.setProgressCallback((request, currentSize, totalSize) -> listener.onLoading(StringUtils.doubleFormat(currentSize * 100.0 / totalSize)));

        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Reports the slash-stripped prefix and the name separately (the full key is their
                // concatenation), together with the orientation-corrected size.
                listener.onSuccess(finalPath, finalName, width, height);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                listener.onFial();
            }
        });
    }

    /**
     * Returns the EXIF orientation tag, falling back to ORIENTATION_NORMAL when the tag is absent
     * or the file can't be read.
     */
    private int getRealOrientation(String picPath) {
        try {
            ExifInterface exifInterface = new ExifInterface(picPath);
            return exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    private String getImagePath(String dir) {
        // Builds dir + "/" + current year and month + "/", so uploads are grouped into one folder
        // per month.
        return dir + "/" + StringUtils.dataFormat(System.currentTimeMillis(), "yyyyMM") + "/";
    }

    private String getImageName() {
        // Removes the dashes from a random UUID, upper-cases the resulting 32 hex digits, hashes
        // them with Md5Utils and appends ".jpg".
        return Md5Utils.toMD5(UUID.randomUUID().toString().replaceAll("-", "").toUpperCase()) + ".jpg";
    }

    /**
     * onLoading receives the formatted percentage string, and onSuccess and onFial arrive from the
     * put callbacks or directly from upload.
     */
    public interface OnUploadListener {
        void onSuccess(String path, String name, int width, int height);

        void onFial();

        void onLoading(String info);
    }
}
