/*
 * Wraps the Aliyun VOD upload client: it queues local files with title and description metadata,
 * controls the queue and forwards SDK events to an optional OnAliyunUploadListener. Each
 * constructor creates the client and one shared callback, and one of the two initUploadBean
 * overloads then registers that callback while choosing a credential mode. In STS mode the client
 * gets key, secret, token and expiration, and expired tokens are refreshed through
 * resumeWithToken. Otherwise a single stored upload auth and address is attached to each file as
 * it starts. The isSTS flag set by initUploadBean is read by the callback to decide that
 * attachment and is passed on to the listener.
 */
package com.alranor.alranor.aliyun.utils;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.alranor.alranor.aliyun.bean.VodInfoBean;
import com.gjn.easytool.easymvp.MvpLog;

import java.text.SimpleDateFormat;

public class AliyunUploadUtils {
    private static final String TAG = "AliyunUploadUtils";
    /**
     * Part size for chunked uploads is 1 MiB (1,048,576 bytes).
     */
    private static final int PART_SIZE = 1024 * 1024;
    private Context mContext;
    private VODUploadClient mClient;
    /**
     * May be null, or replaced later through the setter; every callback method checks it before
     * forwarding.
     */
    private OnAliyunUploadListener onAliyunUploadListener;
    private VODUploadCallback mCallback;

    public AliyunUploadUtils(Context context) {
        mContext = context;
        init();
    }

    public AliyunUploadUtils(Context context, OnAliyunUploadListener onAliyunUploadListener) {
        mContext = context;
        this.onAliyunUploadListener = onAliyunUploadListener;
        init();
    }

    /**
     * Used only when isSTS is false; both are filled by initUploadBean(String, String).
     */
    private String uploadAuth;
    private String uploadAddress;
    private boolean isSTS = false;

    /**
     * Creates the client and the callback but does not register the callback, which happens only
     * when an initUploadBean overload passes it to mClient.init.
     */
    private void init() {
        mClient = new VODUploadClientImpl(mContext.getApplicationContext());
        mClient.setPartSize(PART_SIZE);
        mCallback = new ResumableVODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                MvpLog.d(TAG, "上传成功");
                if (onAliyunUploadListener != null)
                    onAliyunUploadListener.onSuccess(info);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                MvpLog.d(TAG, "上传失败 " + code + " = " + message);
                if (onAliyunUploadListener != null)
                    onAliyunUploadListener.onFail(info, code, message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                MvpLog.d(TAG, "上传进度");
                if (onAliyunUploadListener != null)
                    onAliyunUploadListener.onrPogress(info, uploadedSize, totalSize);
            }

            // Passing isSTS lets the listener tell which credential kind ran out; in STS mode
            // fresh values go back through resumeWithToken.
            @Override
            public void onUploadTokenExpired() {
                MvpLog.d(TAG, "上传Token过期");
                if (onAliyunUploadListener != null)
                    onAliyunUploadListener.onTokenExpired(isSTS);
            }

            // Retries are only logged and are not forwarded to the listener.
            @Override
            public void onUploadRetry(String code, String message) {
                MvpLog.d(TAG, "上传重试 " + code + " = " + message);
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                MvpLog.d(TAG, "上传开始 " + info.getVodInfo().getTitle());
                // Outside STS mode, attaches the auth and address stored by initUploadBean(String, String)
                // to each file as it starts. Every queued file gets the same pair.
                if (!isSTS)
                    mClient.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
                if (onAliyunUploadListener != null)
                    onAliyunUploadListener.onUploadStarted(info, isSTS);
            }

            @Override
            public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
                // Completion carries the VodUploadResult, logged here as video id and image URL,
                // and is forwarded as onFinish, separately from onSuccess.
                MvpLog.d(TAG, "上传完成 " + result.getVideoid() + " => " + result.getImageUrl());
                if (onAliyunUploadListener != null)
                    onAliyunUploadListener.onFinish(info, result);
            }
        };
    }

    /**
     * STS mode: registers the shared callback together with the bean's key id, secret, token and
     * expiration.
     */
    public void initUploadBean(VodInfoBean bean) {
        isSTS = true;
        mClient.init(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getExpiration(), mCallback);
    }

    /**
     * Auth-and-address mode: the pair is stored for onUploadStarted, and the client is initialised
     * with the callback only.
     */
    public void initUploadBean(String uploadAuth, String uploadAddress) {
        isSTS = false;
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
        mClient.init(mCallback);
    }

    /**
     * 刷新上传凭证
     */
    public void resumeWithToken(VodInfoBean bean) {
        // Hands the client a fresh key id, secret, token and expiration from the bean, typically
        // after onTokenExpired reports an STS expiry.
        mClient.resumeWithToken(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getExpiration());
    }

    public void setOnAliyunUploadListener(OnAliyunUploadListener onAliyunUploadListener) {
        this.onAliyunUploadListener = onAliyunUploadListener;
    }

    /**
     * 添加文件
     *
     * @param filePath 文件路径
     */
    public void addFile(String filePath) {
        // Uses the text after the last '/' as the title, so "/sdcard/a.mp4" gives "a.mp4"; a path
        // with no '/' makes lastIndexOf return -1 and the whole path is used.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        addFile(filePath, fileName);
    }

    /**
     * 添加文件
     *
     * @param filePath 文件路径
     * @param fileName 文件标题
     */
    public void addFile(String filePath, String fileName) {
        // Title and file name are both fileName, the description stamps the current time in the
        // default locale format, and the category id is 0.
        long time = System.currentTimeMillis();
        VodInfo info = new VodInfo();
        info.setTitle(fileName);
        info.setFileName(fileName);
        info.setDesc("upload Time: " + SimpleDateFormat.getDateTimeInstance().format(time));
        info.setCateId(0);
        addFile(filePath, info);
    }

    /**
     * 添加文件
     *
     * @param filePath 文件路径
     * @param info     文件信息
     */
    public void addFile(String filePath, VodInfo info) {
        // Only queues the file; nothing is sent until start runs.
        mClient.addFile(filePath, info);
    }

    /**
     * 获取视频数量
     *
     * @return 视频数量
     */
    public int getFileCount() {
        // Returns the size of the client's file list.
        return mClient.listFiles().size();
    }

    /**
     * 上传路径
     *
     * @param filePath 文件路径
     */
    public void uploadPath(String filePath) {
        // Queues the file and starts the client in one call; events reach the listener only once
        // initUploadBean has registered the callback.
        addFile(filePath);
        start();
    }

    /**
     * 上传路径
     *
     * @param filePath 文件路径
     * @param fileName 文件名称
     */
    public void uploadPath(String filePath, String fileName) {
        addFile(filePath, fileName);
        start();
    }

    /**
     * 上传路径
     *
     * @param filePath 文件路径
     * @param info     文件信息
     */
    public void uploadPath(String filePath, VodInfo info) {
        addFile(filePath, info);
        start();
    }

    /**
     * 开始上传
     */
    public void start() {
        if (mClient != null)
            mClient.start();
    }

    /**
     * 停止上传
     */
    public void stop() {
        if (mClient != null)
            mClient.stop();
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mClient != null)
            mClient.pause();
    }

    /**
     * 恢复
     */
    public void resume() {
        if (mClient != null)
            mClient.resume();
    }

    /**
     * Abstract class with empty default methods, so a listener overrides only the events it needs.
     */
    public static abstract class OnAliyunUploadListener {
        /**
         * @param info     文件
         * @param uploaded 上传的字节数
         * @param total    总字节数
         */
        public void onrPogress(UploadFileInfo info, long uploaded, long total) {
        }

        /**
         * @param info 文件
         */
        public void onSuccess(UploadFileInfo info) {
        }

        /**
         * @param info    文件
         * @param code    错误码
         * @param message 错误信息
         */
        public void onFail(UploadFileInfo info, String code, String message) {
        }

        /**
         * @param info   文件
         * @param result 结果
         */
        public void onFinish(UploadFileInfo info, VodUploadResult result) {
        }

        /**
         * @param isSts 是否是sts上传
         */
        public void onTokenExpired(boolean isSts) {
        }

        /**
         * @param info  文件
         * @param isSts 是否是sts上传
         */
        public void onUploadStarted(UploadFileInfo info, boolean isSts) {
        }
    }
}
