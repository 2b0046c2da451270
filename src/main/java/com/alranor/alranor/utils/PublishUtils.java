/*
 * Manages the media list of a publish screen and uploads what it holds. Images go through
 * AddImageDialogUtils; a video is uploaded in steps: first its cover to OSS, then the host is
 * asked through onGetVideoInfo for upload auth, and the host replies with startUploadVideo.
 * uploadVideo picks the next step from the shared flags isUploadCover and isUploadVideo, which
 * addImgOrVideo resets and the upload callbacks set. initToken must run first so that OSS is
 * initialised, and publishVideo sets isPublish so that a finished video upload is reported to the
 * listener.
 */
package com.alranor.alranor.utils;

import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.PicImageListAdapter;
import com.alranor.alranor.aliyun.utils.AliyunOssUtils;
import com.alranor.alranor.aliyun.utils.AliyunUploadUtils;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.AddImageDialogUtils;
import com.alranor.alranor.model.ImagesBean;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.ui.ChoosePhotoActivity;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishUtils {
    /**
     * Default limit of 10, pushed into the adapter by setMaxSize during init.
     */
    private int maxSize = 10;
    private BaseMActivity mActivity;
    private String videoPath;
    private String videoCoverPath;
    private Long videoUploadId;
    private AliyunUploadUtils mUploadUtils;
    private AliyunOssUtils mOssUtils;
    private AliyunOssUtils.OnUploadListener onUploadListener;
    private OnPublishListener onPublishListener;
    private PicImageListAdapter imageListAdapter;
    private AddImageDialogUtils mAddImageDialogUtils;

    /**
     * Set true by startUploadVideo and by progress callbacks, and false on success or failure; it
     * is copied to the adapter except in the progress callback.
     */
    private boolean isUploading;

    //上传视频必须 封面和视频都上传成功
    private boolean isUploadCover;
    /**
     * Both flags are reset by every addImgOrVideo call and set true by setVideo for an already
     * uploaded video.
     */
    private boolean isUploadVideo;

    //是否点击了发布
    private boolean isPublish;

    /**
     * init uses the adapter at once, so it must be non-null here.
     */
    public PublishUtils(BaseMActivity mActivity, PicImageListAdapter imageListAdapter) {
        this.mActivity = mActivity;
        this.imageListAdapter = imageListAdapter;
        init();
    }

    private void init() {
        setMaxSize(maxSize);
        // Only the item flagged first reacts to clicks; size leaves out one item, so with 4 items
        // size is 3 and the picker allows 10 - 3 = 7 more.
        imageListAdapter.setOnItemClickListener((view, position) -> {
            UploadImageBean item = imageListAdapter.getItem(position);
            int size = imageListAdapter.getItemCount() - 1;
            if (item.isFirst()) {
                // An empty list clears the temp output folders and opens the picker with the full
                // maxSize and true as its third argument.
                if (size == 0) {//选择视频
                    deleteTempFile();
                    ChoosePhotoActivity.choosePicVideo(mActivity, maxSize, true, false);
                }else if(size > maxSize) {
                    showToast(R.string.maxSelect);
                } else {
                    ChoosePhotoActivity.choosePicVideo(mActivity, maxSize - size, imageListAdapter.isHasVideo(), false);
                }
            }
        });
        initVideoUpload();
        initImgUpload();
    }

    /**
     * 视频上传
     */
    private void initVideoUpload() {
        mUploadUtils = new AliyunUploadUtils(mActivity, new AliyunUploadUtils.OnAliyunUploadListener() {
            @Override
            public void onSuccess(UploadFileInfo uploadFileInfo) {
                // Switched to the UI thread before the flags, adapter and toast are touched.
                ThreadUtils.runOnUiThread(() -> {
                    isUploadVideo = true;
                    isUploading = false;
                    imageListAdapter.setUploading(isUploading);
                    MvpLog.d("视频上传成功");
                    showToast(R.string.uploadSuccess);
                    // Success is reported only after publishVideo; clearing isPublish stops a
                    // later upload from reporting it again.
                    if(isPublish) {
                        isPublish = false;
                        if(onPublishListener != null) {
                            onPublishListener.onSuccess(TYPE_VIDEO);
                        }
                    }
                });
            }

            @Override
            public void onFail(UploadFileInfo uploadFileInfo, String code, String message) {
                ThreadUtils.runOnUiThread(() -> {
                    // isUploadVideo stays false and isPublish is kept, so calling uploadVideo
                    // again asks for fresh video info and can still report success.
                    isUploading = false;
                    imageListAdapter.setUploading(isUploading);
                    MvpLog.e("视频上传失败-> " + code + "\n" + message);
                    showToast(R.string.uploadFailStr, message);
                    if(onPublishListener != null) {
                        onPublishListener.onFail(TYPE_VIDEO);
                    }
                });
            }

            /**
             * 进度
             * @param uploadFileInfo 文件信息
             * @param i  已经传输的大小
             * @param i1  文件总大小
             */
            @Override
            public void onrPogress(UploadFileInfo uploadFileInfo, long i, long i1) {
                // Runs off the UI thread and does not update the adapter.
                isUploading = true;
                MvpLog.d("视频进度情况-> " + i + "/" + i1);
            }

            /**
             * 凭证过期
             * @param b
             */
            @Override
            public void onTokenExpired(boolean b) {
                // An expired token starts the same request for auth info as uploadVideo's second
                // step, using the current cover and video paths.
                if (onPublishListener != null) {
                    onPublishListener.onGetVideoInfo(videoCoverPath, videoPath);
                }
            }
        });
    }

    private void initImgUpload() {
        mOssUtils = new AliyunOssUtils(mActivity);
        onUploadListener = new AliyunOssUtils.OnUploadListener() {
            @Override
            public void onSuccess(String url, String folder, int w, int h) {
                // Not posted to the UI thread. The local cover path is replaced by the remote
                // path, and calling uploadVideo with isUploadCover now true goes on to
                // onGetVideoInfo.
                MvpLog.d("视频封面上传成功");
                isUploadCover = true;
                videoCoverPath = Utils.getAliyunImagePath(url, folder);
                uploadVideo();
                if(onPublishListener != null) {
                    onPublishListener.onSuccess(TYPE_COVER);
                }
            }

            @Override
            public void onFial() {
                // isUploadCover stays false, so the next uploadVideo retries the cover.
                ThreadUtils.runOnUiThread(() -> {
                    MvpLog.d("视频封面上传失败");
                    showToast(R.string.uploadFail);
                    if(onPublishListener != null) {
                        onPublishListener.onFail(TYPE_COVER);
                    }
                });
            }

            @Override
            public void onLoading(String msg) {

            }
        };

        // Of the image upload callbacks, only failure and success are passed on to the publish
        // listener.
        mAddImageDialogUtils = new AddImageDialogUtils(mActivity, imageListAdapter, new AddImageDialogUtils.OnAddImageListener() {
            @Override
            public void onUploadPre() {

            }

            @Override
            public void onUploading(String msg) {

            }

            @Override
            public void onUploadFail(int code) {
                showToast(R.string.uploadImageFailStr, code);
                if(onPublishListener != null) {
                    onPublishListener.onFail(TYPE_IMAGE);
                }
            }

            @Override
            public void onUploadSuccess() {
                if(onPublishListener != null) {
                    onPublishListener.onSuccess(TYPE_IMAGE);
                }
            }

            @Override
            public void onMax() {
            }
        });
    }

    /**
     * args fill the format placeholders of the string resource, for example the failure message or
     * code.
     */
    private void showToast(int strId, Object... args) {
        mActivity.showToast(mActivity.getString(strId, args));
    }

    private void uploadCover() {
        MvpLog.d("开始上传封面 " + videoCoverPath);
        // Before the cover upload succeeds, videoCoverPath is the local cover set by
        // addImgOrVideo.
        mOssUtils.upload(videoCoverPath, onUploadListener);
    }

    public void setOnPublishListener(OnPublishListener onPublishListener) {
        this.onPublishListener = onPublishListener;
    }

    public static final String TYPE_COVER = "cover";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGE = "image";

    /**
     * Marks the publish so that the video success callback calls onSuccess(TYPE_VIDEO).
     */
    public void publishVideo() {
        isPublish = true;
        uploadVideo();
    }

    /**
     * No video: nothing. Cover not done: upload the cover. Cover done but video not: ask the host
     * for auth. Both done: nothing.
     */
    public void uploadVideo() {
        if(imageListAdapter.isHasVideo()) {
            if (!isUploadCover) {
                uploadCover();
            } else if (!isUploadVideo) {
                if (onPublishListener != null) {
                    onPublishListener.onGetVideoInfo(videoCoverPath, videoPath);
                }
            }
        }
    }

    /**
     * OSS init runs on a background thread; state -1 restarts the video steps after init.
     * setFileToken runs on the caller's thread and may finish before the OSS init.
     */
    public void initToken(int state) {
        //加载OSS
        ThreadUtils.runOnSubThread(() -> {
            mOssUtils.init(Constants.ALIYUN_BEAN);
            if (imageListAdapter.isHasVideo()) {
                if (state == -1) {//重新获取凭证并开始重新上传
                    uploadVideo();
                }
            }
        });
        mAddImageDialogUtils.setFileToken();
    }

    /**
     * 开始上传文件
     */
    public void uploadImage() {
        mAddImageDialogUtils.uploadImage();
    }

    /**
     * The null check lets this be called even when no adapter is set.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        if(imageListAdapter != null) {
            imageListAdapter.setMaxSize(maxSize);
        }
    }

    /**
     * A video upload id of 0 keeps the earlier id. The auth and address go to the uploader before
     * the local videoPath is uploaded.
     */
    public void startUploadVideo(VideoUploadAuthInfoResponse.DataBean data) {
        mUploadUtils.initUploadBean(data.getUploadAuth(), data.getUploadAddress());
        if(data.getVideoUploadId() != 0) {
            videoUploadId = data.getVideoUploadId();
        }
        isUploading = true;
        imageListAdapter.setUploading(isUploading);
        MvpLog.d("开始上传视频 " + videoPath);
        mUploadUtils.uploadPath(videoPath);
    }

    /**
     * 增加图片视频
     * @param imgs
     */
    public void addImgOrVideo(ArrayList<PicOrVideoBean> imgs, boolean autoUpload) {
        // A null list counts as empty, but the flags are still reset and the add tile may still be
        // hidden.
        if(imgs == null) {
            imgs = new ArrayList<>();
        }
        for(PicOrVideoBean ipb : imgs) {
            MvpLog.d("pv url -> " + ipb.getPath());
            MvpLog.d("pv w -> " + ipb.getWidth());
            MvpLog.d("pv h -> " + ipb.getHeight());
            UploadImageBean imageUploadBean = new UploadImageBean();
            imageUploadBean.setUrl(ipb.getPath());
            imageUploadBean.setVideo(ipb.isVideo());
            imageUploadBean.setOrientation(ipb.getOrientation());
            // If several videos are passed, the last one sets videoCoverPath and videoPath.
            if(ipb.isVideo()) {//视频
                videoCoverPath = ipb.getCover();
                videoPath = ipb.getPath();
            }
            imageListAdapter.add(imageUploadBean);
        }
        // Reset even when only images are added, so an existing video's cover is uploaded again on
        // the next uploadVideo.
        isUploadVideo = false;
        isUploadCover = false;
        videoUploadId = null;

        // The add tile is hidden once a video is present or the item count exceeds maxSize.
        if(imageListAdapter.isHasVideo() || imageListAdapter.getItemCount() > maxSize) {
            imageListAdapter.hideAdd();
        }
        // With autoUpload, the cover upload starts at once.
        if(autoUpload) {
            uploadVideo();
        }
        MvpLog.i("imgs " + imgs.size());
        MvpLog.i("videoPath " + videoPath);
    }

    /**
     * Null until startUploadVideo or setVideo sees a non-zero id, and reset to null by
     * addImgOrVideo.
     */
    public Long getVideoUploadId() {
        return videoUploadId;
    }

    public boolean isUploading() {
        return isUploading;
    }

    /**
     * 有视频且封面或视频尚未上传完成
     *
     * @return
     */
    public boolean isUploadVideo() {
        // With a video present, cover done and video not done, this returns true; with both done
        // it returns false.
        return imageListAdapter.isHasVideo() && !(isUploadCover && isUploadVideo);
    }

    /**
     * 点击修改
     * @param videoUploadId
     * @param cover
     * @param video
     */
    public void setVideo(long videoUploadId, String cover, String video) {
        // An id of 0 leaves the stored id unchanged.
        if(videoUploadId != 0) {
            this.videoUploadId = videoUploadId;
        }
        // cover is only tested for emptiness and is not stored; the added item uses the video URL
        // and is marked uploaded, and both flags and isPublish are set true.
        if(!TextUtils.isEmpty(cover)) {
            imageListAdapter.hideAdd();
            isUploadVideo = true;
            isUploadCover = true;
            isPublish = true;
            UploadImageBean uploadImageBean = new UploadImageBean();
            uploadImageBean.setUrl(video);
            uploadImageBean.setVideo(true);
            uploadImageBean.setUpload(true);
            imageListAdapter.add(uploadImageBean);
        }
    }

    /**
     * 点击编辑
     * @param images
     */
    public void setImages(List<ImagesBean> images) {
        // A null list is ignored; each image is added as already uploaded, with its width and
        // height.
        if(images != null) {
            for(ImagesBean i : images) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.setWidth(i.getWidth());
                uploadImageBean.setHeight(i.getHeight());
                uploadImageBean.setUrl(i.getUrl());
                uploadImageBean.setUpload(true);
                imageListAdapter.add(uploadImageBean);
            }
        }
    }

    /**
     * 删除临时文件
     */
    public void deleteTempFile() {
        // Called when picking from an empty list and in destroy.
        FileUtils.deleteFile(Constants.OUTPUT_FIRST_PATH_DIR);
        FileUtils.deleteFile(Constants.OUTPUT_PATH_DIR);
    }

    /**
     * Stops the video upload, releases the image dialog helper and deletes the temp output.
     */
    public void destroy() {
        mUploadUtils.stop();
        mAddImageDialogUtils.onDestroy();
        deleteTempFile();
    }

    /**
     * The type argument of onSuccess and onFail is one of TYPE_COVER, TYPE_VIDEO or TYPE_IMAGE;
     * the host answers onGetVideoInfo by calling startUploadVideo.
     */
    public interface OnPublishListener {
        void onGetVideoInfo(String videoCoverPath, String videoPath);
        void onSuccess(String type);
        void onFail(String type);
    }
}
