/*
 * Publishes a recorded video. It takes the local file path from the bundle, shows its thumbnail,
 * and loads the label list and the current location. On the publish button it runs a four-step
 * chain: upload the cover PNG through AliyunOssUtils, upload the video through AliyunUploadUtils,
 * report the returned video id to the server, then save the title, text, label and location with
 * the server's upload id. Each step's callback starts the next step, and the isUploadImg,
 * isUploadVideo and isNoticeService flags record finished steps so that a retry resumes at the
 * first unfinished one. Upload credentials must arrive through fileTokenSuccess before uploading,
 * and an expired token blocks publishing until fresh ones are fetched.
 */
package com.alranor.alranor.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.alranor.alranor.IMvpView.IPublishVideoA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.LabelAdapter;
import com.alranor.alranor.aliyun.utils.AliyunOssUtils;
import com.alranor.alranor.aliyun.utils.AliyunUploadUtils;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.VideoVO;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.Video.VideoPresenter;
import com.alranor.alranor.mvp.VideoType.VideoTypePresenter;
import com.alranor.alranor.mvp.VideoUpload.VideoUploadPresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.VideoTypeListResponse;
import com.alranor.alranor.net.response.VideoUploadInfoResponse;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.MediaStorageManager;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.FileUtils;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.flowlayoutlibrary.TagLayout;
import com.gjn.toolbarlibrary.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@BindPresenters({FilePresenter.class, VideoUploadPresenter.class, VideoTypePresenter.class, VideoPresenter.class})
public class PublishVideoActivity extends BaseMActivity {
    // Name of the cover image file that saveBitmap writes, uploadImg sends and deleteTemp removes.
    public static final String FIRST_TEMP = "temp.png";
    // Bundle keys that RecorderActivity fills; of the three, only PATH is read here.
    public static final String RATIO_MODE = "ratioMode";
    public static final String DURATION = "duration";
    public static final String PATH = "path";
    TitleBar tbApv;
    ImageView ivVideoPicApv;
    EditText etTitleApv;
    EditText etDescApv;
    TextView tvLocationApv;
    TextView tvLinkGoodsApv;
    TagLayout tlApv;
    @BindPresenter
    VideoUploadPresenter videoUploadPresenter;
    @BindPresenter
    VideoTypePresenter videoTypePresenter;
    @BindPresenter
    VideoPresenter videoPresenter;
    @BindPresenter
    FilePresenter filePresenter;
    // Video id returned by the video upload; it stays empty until onFinish, and uploadId sends it
    // to the server.
    private String videoId = "";
    // Public URL of the uploaded cover, passed to the video upload as its cover URL.
    private String imgUrl = "";
    // Progress flags for the publish chain; each is set only by the callback of its own step, and
    // publish checks them in order to skip steps already done.
    private boolean isUploadImg;
    private boolean isUploadVideo;
    private boolean isNoticeService;
    // Set when the video upload reports an expired token; while true, the publish button shows the
    // refetch dialog, and the next token success resumes the upload instead of starting a new one.
    private boolean isExpired;
    private LabelAdapter labelAdapter;
    private Bitmap firstBmp;
    private AliyunUploadUtils mUploadUtils;
    private AliyunOssUtils mOssUtils;
    private AliyunOssUtils.OnUploadListener onUploadListener;
    private String uploadPath;
    // Server id for the uploaded video, filled by videoUploadSuccess and 0 until then.
    private int videoUploadId = 0;
    // Index of the selected label in labelAdapter, -1 while none is picked.
    private int choice = -1;
    private String address = "";//地址
    private String city = "";//市
    private String country = "";//国
    private String province = "";//省
    private String lat = "";//纬度
    private String lng = "";//经度
    private String title = "";//标题
    private String desc = "";//内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initView() {
        // An empty path means there is no video to publish, so the screen closes before any upload
        // state is built.
        uploadPath = mBundle.getString(PATH, "");
        if (uploadPath.isEmpty()) {
            showToast(getString(R.string.composePathError));
            finish();
            return;
        }

        firstBmp = MediaStorageManager.getVideoThumbnail(uploadPath);
        GlideUtils.imageDefault(this, ivVideoPicApv, firstBmp);

        if (Utils.getLocation() != null)
            tvLocationApv.setText(Utils.getLocation().getAddressStr());

        labelAdapter = new LabelAdapter(mActivity);
        tlApv.setAdapter(labelAdapter);
        tlApv.setRadio(true);
        // Only the index is kept; save turns it into a label id through labelAdapter.
        tlApv.setOnItemListener((i, view, o) -> choice = i);
    }

    @Override
    protected void initData() {
        mUploadUtils = new AliyunUploadUtils(mActivity, new AliyunUploadUtils.OnAliyunUploadListener() {
            @Override
            public void onFinish(UploadFileInfo info, VodUploadResult result) {
                // The step is recorded first so that a later publish skips this upload, then the
                // chain goes on to tell the server the new video id.
                PublishVideoActivity.this.isUploadVideo = true;//上传视频成功
                MvpLog.e("视频上传成功");

                videoId = result.getVideoid();
                uploadId();
            }

            @Override
            public void onFail(UploadFileInfo info, String code, String message) {
                dismissLoading();
                runOnUiThread(() -> showToast(getString(R.string.uploadFail) + "\n" + message));
            }

            @Override
            public void onTokenExpired(boolean b) {
                isExpired = true;
                showTip();
            }
        });

        mOssUtils = new AliyunOssUtils(mActivity);
        onUploadListener = new AliyunOssUtils.OnUploadListener() {
            @Override
            public void onSuccess(String bucketName, String objectKey, int index, int count) {
                PublishVideoActivity.this.isUploadImg = true;//封面图上传成功
                PublishVideoActivity.this.imgUrl = Utils.getAliyunImagePath(bucketName, objectKey);
                MvpLog.e("封面上传成功 " + PublishVideoActivity.this.imgUrl);

                uploadVideo();
            }

            @Override
            public void onFial() {
                dismissLoading();
                MvpLog.e("封面上传失败 !");
                showToast(getString(R.string.uploadFail));
            }

            @Override
            public void onLoading(String objectKey) {

            }
        };
        // Credentials are requested now so the uploaders can be set up before publish is pressed.
        getFileDate();

        // Writes the thumbnail to the temp file that uploadImg sends as the cover.
        saveBitmap();

        videoTypePresenter.videoTypeList();

        initLocation();
    }

    // Copies the current location into the fields that save sends; with no location they stay
    // empty strings.
    private void initLocation() {
        if (Utils.getLocation() != null) {
            address = Utils.getLocation().getAddressStr();
            lat = String.valueOf(Utils.getLocation().getLatitude());
            lng = String.valueOf(Utils.getLocation().getLongitude());
            country = Utils.getLocation().getCountry();
            province = Utils.getLocation().getProvince();
            city = Utils.getLocation().getCity();
        }
    }

    // Confirming the dialog refetches credentials; because isExpired is still true, the answer
    // resumes the paused upload.
    private void showTip() {
        mDialogManager.showEasyNormalDialog(getString(R.string.againGetUploadDate), v -> getFileDate());
    }

    private void getFileDate() {
        filePresenter.fileToken(3);
    }

    // Recreates the temp cover from firstBmp as a PNG, deleting any earlier file; PNG is lossless,
    // so the quality of 100 has no effect. If firstBmp is null, the NullPointerException is caught
    // below and no file is written.
    private void saveBitmap() {
        File parentFile = new File(Constants.OUTPUT_FIRST_PATH_DIR);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        File file = new File(Constants.OUTPUT_FIRST_PATH_DIR + FIRST_TEMP);
        if (file.exists()) file.delete();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (firstBmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPreviewVideoDialog() {
        BaseDialogFragment dialogFragment = EasyDialogFragment.newInstance(R.layout.dialog_preview_video, (holder, dialog) -> {
            VideoView vv = (VideoView) holder.findViewById(R.id.vv_dpv);

            vv.setVideoPath(uploadPath);
            vv.start();
        });
        // The dialog takes 8/9 of the screen in each direction; multiplying before dividing keeps
        // integer precision, e.g. a 1080-pixel width gives 1080 * 8 / 9 = 960.
        dialogFragment.setTransparent(true).setWidth(ViewUtils.getScreenWidth(mActivity) * 8 / 9).setHeight(ViewUtils.getScreenHeight(mActivity) * 8 / 9);
        showDialog(dialogFragment);
    }

    /**
     * 发布视频
     */
    private void publish() {
        title = Utils.getETtxt(etTitleApv);
        desc = Utils.getETtxt(etDescApv);

        // Only the description is required; an empty title is still saved.
        if (TextUtils.isEmpty(desc)) {
            showToast(getString(R.string.inputContent));
            return;
        }

        if (choice == -1) {
            showToast(getString(R.string.selectLabelStr));
            return;
        }

        // The three upload checks follow chain order, so a new tap after a failure restarts at the
        // first step not yet done, and that step's callback continues the rest of the chain.
        if (!isUploadImg) {
            uploadImg();
            return;
        }

        if (!isUploadVideo) {
            uploadVideo();
            return;
        }

        if (!isNoticeService) {
            uploadId();
            return;
        }

        // Reached only when all three upload steps are already done, so only the save is repeated.
        save();
    }

    /**
     * 上传封面
     */
    private void uploadImg() {
        showLoading();

        // Same directory and file name that saveBitmap writes; success goes to onUploadListener,
        // which continues with the video upload.
        File file = new File(Constants.OUTPUT_FIRST_PATH_DIR, FIRST_TEMP);
        mOssUtils.upload(file, onUploadListener);
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        showLoading();

        VodInfo vodInfo = new VodInfo();
        // The local path doubles as the VOD title; imgUrl is the cover URL set by the cover
        // upload, which runs before this step in the chain.
        vodInfo.setTitle(uploadPath);
        vodInfo.setCoverUrl(imgUrl);
        vodInfo.setDesc(desc);
        vodInfo.setCateId(0);

        mUploadUtils.uploadPath(uploadPath, vodInfo);
    }

    /**
     * 通知服务器上传成功
     */
    private void uploadId() {
        showLoading();

        // Sends the id from the video upload; the answer arrives in videoUploadSuccess, which
        // triggers save.
        videoUploadPresenter.videoUpload(videoId);
    }

    /**
     * 保存视频信息
     */
    private void save() {
        VideoVO videoVO = new VideoVO();
        videoVO.setAddress(address);
        videoVO.setCountryName(country);
        videoVO.setProvinceName(province);
        videoVO.setCityName(city);
        videoVO.setLat(lat);
        videoVO.setLng(lng);
        videoVO.setTitle(title);
        videoVO.setContent(desc);
        // choice is at least 0 here because publish returns early while it is -1.
        videoVO.setVideoTypeId(labelAdapter.getItem(choice).getId());
        videoVO.setVideoUploadId(videoUploadId);

        showLoading();
        videoPresenter.videoSave(videoVO);
    }

    private void deleteTemp() {
        // Passes both the video at uploadPath and the temp cover to FileUtils.deleteFile when the
        // screen goes, whether or not publishing finished.
        FileUtils.deleteFile(uploadPath);
        FileUtils.deleteFile(Constants.OUTPUT_FIRST_PATH_DIR + FIRST_TEMP);
    }

    @Override
    protected void onDestroy() {
        // Any running video upload is stopped before the files it reads are handed to deleteTemp.
        mUploadUtils.stop();
        deleteTemp();
        super.onDestroy();
    }

    @Override
    protected BaseView getMvpView() {
        return new IPublishVideoA(this) {
            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean bean) {
                // After an expiry, the paused upload is resumed with the new credentials;
                // otherwise the uploader is set up fresh. Both branches read Constants.ALIYUN_BEAN
                // rather than the bean argument.
                if (isExpired) {
                    isExpired = false;
                    mUploadUtils.resumeWithToken(Constants.ALIYUN_BEAN);
                } else {
                    mUploadUtils.initUploadBean(Constants.ALIYUN_BEAN);
                }

                // The OSS client for the cover is initialised on a background thread from the same
                // credentials.
                ThreadUtils.runOnSubThread(() -> mOssUtils.init(Constants.ALIYUN_BEAN));
            }

            @Override
            public void videoUploadSuccess(int data) {
                PublishVideoActivity.this.dismissLoading();
                // The step is marked done and the server's id is kept before save, which sends
                // videoUploadId.
                isNoticeService = true;//通知服务器上传成功
                PublishVideoActivity.this.showToast(PublishVideoActivity.this.getString(R.string.uploadSuccess));

                videoUploadId = data;
                PublishVideoActivity.this.save();
            }

            @Override
            public void videoUploadInfoSuccess(VideoUploadInfoResponse.DataBean bean) {
                // Sets up the uploader from an upload auth and address returned by the server
                // instead of the shared credentials.
                mUploadUtils.initUploadBean(bean.getUploadAuth(), bean.getUploadAddress());
            }

            @Override
            public void videoTypeListSuccess(List<VideoTypeListResponse.DataBean> data) {
                labelAdapter.setData(data);
            }

            @Override
            public void videoSaveSuccess() {
                PublishVideoActivity.this.dismissLoading();
                PublishVideoActivity.this.showToast(PublishVideoActivity.this.getString(R.string.publishSuccess));

                PublishVideoActivity.this.toNext(MainActivity.class);
            }
        };
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_videoPic_apv:
                showPreviewVideoDialog();
                break;
            case R.id.cl_linkGoods_apv:
                showToast("关联商品");
                break;
            case R.id.btn_apv:
                // Rapid repeat taps are dropped so the chain is not started twice.
                if (FastClickUtil.isFastClick()) return;
                // While the token is expired, publishing waits until the user refetches
                // credentials.
                if (isExpired) {
                    showTip();
                } else {
                    publish();
                }
                break;
            default:
                break;
        }
    }
}
