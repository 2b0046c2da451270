/*
 * Lets the user pick images, and videos when asked, from device storage, then returns them to the
 * caller or passes them on to the post screen. A MediaStorageManager scan fills a grid of all
 * media and an album menu. Taps on the grid pass the selection rules and are mirrored into a
 * horizontal strip of chosen items. On confirm the strip becomes a list of PicOrVideoBean. next()
 * walks that list, marking images done at once and compressing videos one at a time through the
 * Aliyun compose engine, with the cover written on a worker thread. When every bean is marked
 * added, gotoNext() either opens SendDynamicActivity or returns the list as the result.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aliyun.qupai.editor.AliyunIBaseCompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.AlbumMenuAdapter;
import com.alranor.alranor.adapter.ChoosePhotoAllListAdapter;
import com.alranor.alranor.adapter.ChoosePhotoPartListAdapter;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.MediaInfo;
import com.alranor.alranor.utils.MediaStorageManager;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片/视频选择
 */
public class ChoosePhotoActivity extends BaseMActivity {
    /**
     * These are the intent extra keys read back in initData(); FIND_VIDEO also decides whether the
     * media scan includes videos.
     */
    public static final String FIND_VIDEO = "FIND_VIDEO";//是否查找视频
    public static final String MAX_SIZE = "MAX_SIZE";//最多选择的个数
    public static final String IS_SENDDYNAMIC = "IS_SENDDYNAMIC";

    /**
     * Durations in milliseconds; the selection listener checks videos against a literal 60 * 1000,
     * which equals MAX_TIME.
     */
    public static final int MIN_TIME = 10 * 1000;//10s ，单位:毫秒
    public static final int MAX_TIME = 60 * 1000;//60s，单位:毫秒

    /**
     * Starts the picker for images only, with the caller's limit; the result reaches the caller's
     * onActivityResult under CaptureImageUtils.CODE_CUSTOMIZE.
     */
    public static void choosePic(Activity activity, int maxSize) {
        Intent intent = new Intent(activity, ChoosePhotoActivity.class);
        intent.putExtra(MAX_SIZE, maxSize);
        intent.putExtra(FIND_VIDEO, false);
        activity.startActivityForResult(intent, CaptureImageUtils.CODE_CUSTOMIZE);
    }

    /**
     * Same launch, but the caller also sets video lookup and the post-screen flag; when
     * isSendDynamic is true the picker opens SendDynamicActivity instead of returning a result.
     */
    public static void choosePicVideo(Activity activity, int maxSize, boolean findVideo, boolean isSendDynamic) {
        Intent intent = new Intent(activity, ChoosePhotoActivity.class);
        intent.putExtra(MAX_SIZE, maxSize);
        intent.putExtra(FIND_VIDEO, findVideo);
        intent.putExtra(IS_SENDDYNAMIC, isSendDynamic);
        activity.startActivityForResult(intent, CaptureImageUtils.CODE_CUSTOMIZE);
    }

    /**
     * View fields filled by ChoosePhotoActivity_ViewBinding; unbind sets them back to null.
     */
    Button btnAcp;
    TextView tvTitleAcp;

    RecyclerView rvAllAcp;
    RecyclerView rvMenuAcp;
    RecyclerView rvChooseAcp;

    /**
     * allListAdapter holds the grid for one album, partListAdapter the chosen items in the order
     * they were picked, and albumMenuAdapter the folders found by the scan.
     */
    private ChoosePhotoAllListAdapter allListAdapter;
    private ChoosePhotoPartListAdapter partListAdapter;
    private AlbumMenuAdapter albumMenuAdapter;

    /**
     * maxSize caps how many items can be chosen and is shown on the confirm button; it defaults to
     * 10 when the extra is absent.
     */
    private int maxSize;
    private boolean isFindVideo;
    private boolean isSendDynamic;

    private MediaStorageManager mediaStorageManager;

    private CaptureImageUtils mImageUtils;

    /**
     * 以下阿里视频处理部分
     */
    private AliyunVideoParam videoParam;
    /**
     * Only one compose job runs at a time, because next() returns after starting a video and
     * resumes only from the completion callback.
     */
    private AliyunIBaseCompose mCompose;
    /**
     * isComposing is set by compose progress and cleared on error or completion; onDestroy reads
     * it to decide whether to cancel and clean up.
     */
    private boolean isComposing, isVideo;
    /**
     * Output file of the current compose; saveBitmap reads it to take the cover frame, so it must
     * stay unchanged until the cover is written.
     */
    private String outputPath;

    /**
     * Built on confirm or from a camera shot; next() walks it, and its order is the order handed
     * on.
     */
    private ArrayList<PicOrVideoBean> pvBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_photo;
    }

    /**
     * Sets up a grid of four columns, a horizontal strip of chosen items and a vertical album menu
     * that starts hidden. Change animations on the grid are turned off, so toggling a selection
     * redraws the cell without a fade.
     */
    @Override
    protected void initView() {
        rvAllAcp.setLayoutManager(new GridLayoutManager(mActivity, 4));
        allListAdapter = new ChoosePhotoAllListAdapter(mActivity);
        rvAllAcp.setAdapter(allListAdapter);

        rvChooseAcp.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        partListAdapter = new ChoosePhotoPartListAdapter(mActivity);
        rvChooseAcp.setAdapter(partListAdapter);

        rvMenuAcp.setLayoutManager(new LinearLayoutManager(mActivity));
        albumMenuAdapter = new AlbumMenuAdapter(mActivity);
        rvMenuAcp.setAdapter(albumMenuAdapter);

        rvMenuAcp.setVisibility(View.GONE);
        rvAllAcp.setVisibility(View.VISIBLE);

        ((DefaultItemAnimator) rvAllAcp.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initData() {
        // The extras are read before initMedia(), because the scan takes isFindVideo when it
        // starts.
        isFindVideo = mBundle.getBoolean(FIND_VIDEO, false);
        isSendDynamic = mBundle.getBoolean(IS_SENDDYNAMIC, false);
        maxSize = mBundle.getInt(MAX_SIZE, 10);

        initMedia();
        mImageUtils = new CaptureImageUtils(mActivity);
        // Selection rules, checked in this order: a missing file is removed from the grid; with
        // one item chosen, tapping it again unselects it, and any other tap is refused if that
        // item is a video; with two or more chosen, a video is refused; a new pick beyond maxSize
        // is refused; a video longer than 60,000 ms is refused.
        allListAdapter.setOnSelectListener((mediaInfo, position) -> {
            File file = new File(mediaInfo.getPath());
            if (!file.exists()) {
                allListAdapter.delete(position);
                showToast(getString(R.string.fileNotExistStr));
                return;
            }

            if (partListAdapter.getItemCount() == 1) {
                MediaInfo selectMi = partListAdapter.getItem(0);
                if (mediaInfo.getPath().equals(selectMi.getPath())) {
                    allListAdapter.select(position);
                    partListAdapter.delete(0);
                    return;
                } else {
                    isVideo = partListAdapter.hasVideo();
                    if (isVideo) {
                        showToast("只能选择一段视频");
                        return;
                    }
                }
            } else if (partListAdapter.getItemCount() > 1) {
                if (mediaInfo.isVideo()) {
                    //已选多张图片时不能再选视频
                    showToast("已选择图片无法选择视频");
                    return;
                }
            }
            //被选中的不再限制
            if (!allListAdapter.getInfoOther(position).isChoose() && partListAdapter.getItemCount() >= maxSize) {
                showToast(getString(R.string.maxSelect));
                return;
            }

            if (mediaInfo.isVideo()) {
                if (mediaInfo.getTime() > 60 * 1000) {
                    showToast(getString(R.string.moreThan60s));
                    return;
                }
            }

            // The boolean returned by select(position) decides whether the item is appended to the
            // strip or removed from it.
            boolean isSelect = allListAdapter.select(position);
            if (isSelect) {
                MvpLog.d("选择中的是 " + mediaInfo.getPath());
                MvpLog.d("Width-> " + mediaInfo.getWidth());
                MvpLog.d("Height-> " + mediaInfo.getHeight());
                if (mediaInfo.isVideo()) {
                    MvpLog.d("Resolution-> " + mediaInfo.getResolution());
                    MvpLog.d("Rotation-> " + mediaInfo.getRotation());
                } else {
                    MvpLog.d("Orientation-> " + mediaInfo.getOrientation());
                }
                partListAdapter.add(mediaInfo);
            } else {
                partListAdapter.delete(mediaInfo);
            }

            updataNum();
        });

        // A plain item click opens a full preview of that file's path.
        allListAdapter.setOnItemClickListener((view, position) -> LookImageActivity.image(mActivity, allListAdapter.getItem(position).getPath()));

        // Tapping an item in the strip runs it back through the grid's select(MediaInfo); when
        // that reports unselected, the strip drops it, which keeps both lists in step.
        partListAdapter.setOnPartListener(position -> {
            boolean isSelect = allListAdapter.select(partListAdapter.getItem(position));
            if (!isSelect) {
                partListAdapter.delete(position);
            }

            updataNum();
        });

        // Switching albums reloads the grid with getDirMedias for that folder, passes the current
        // chosen count to the grid adapter and shows the folder as the title.
        albumMenuAdapter.setOnItemClickListener((view, position) -> {
            String parent = albumMenuAdapter.getItem(position).getParent();

            ArrayList<MediaInfo> medias = mediaStorageManager.getDirMedias(parent);
            allListAdapter.setData(medias);
            allListAdapter.setChangNum(partListAdapter.getItemCount());
            tvTitleAcp.setText(parent);

            closeMenu();
        });

        updataNum();
    }

    /**
     * Shows the confirm label with chosen/maximum, so three chosen of ten shows the label text
     * followed by " 3/10". It is called after every change to the strip.
     */
    private void updataNum() {
        //改变选择的数量
        btnAcp.setText(getString(R.string.yes) + " " + partListAdapter.getItemCount() + "/" + maxSize);
    }

    /**
     * onPreLoad shows the loading view and the album name, onUpdataFile replaces the grid data,
     * and onCompletion closes the loading view and fills the album menu. InfoOther is registered
     * as the per-item extra type that getInfoOther(position) returns during the limit check.
     */
    private void initMedia() {
        mediaStorageManager = new MediaStorageManager(mActivity);
        mediaStorageManager.setOnMediaNotifyListener(new MediaStorageManager.OnMediaNotifyListener() {
            @Override
            public void onPreLoad(String dirName) {
                showLoading();
                tvTitleAcp.setText(dirName);
            }

            @Override
            public void onUpdataFile(ArrayList<MediaInfo> allMedias) {
                allListAdapter.setData(allMedias);
            }

            @Override
            public void onCompletion(ArrayList<MediaInfo> folders) {
                dismissLoading();

                albumMenuAdapter.setData(folders);
            }
        });
        mediaStorageManager.setAllName(getString(R.string.Album))
                .setOtherInfo(InfoOther.class)
                .setFindVideo(isFindVideo)
                .start();
    }

    /**
     * The menu's visibility is the only record of whether it is open; the back and title taps read
     * it.
     */
    private boolean isOpenMenu() {
        return rvMenuAcp.getVisibility() == View.VISIBLE;
    }

    /**
     * The grid becomes INVISIBLE rather than GONE, so it keeps its layout space while the menu
     * covers it.
     */
    private void openMenu() {
        rvMenuAcp.setVisibility(View.VISIBLE);
        rvAllAcp.setVisibility(View.INVISIBLE);
    }

    private void closeMenu() {
        rvMenuAcp.setVisibility(View.GONE);
        rvAllAcp.setVisibility(View.VISIBLE);
    }

    /**
     * Builds an Aliyun project config for the whole clip, from 0 to the bean's duration, using the
     * current videoParam, so composeVideo must set videoParam first. The importer is released once
     * the config path exists.
     */
    private String getProjectJsonPath(PicOrVideoBean media) {
        AliyunIImport sg = AliyunImportCreator.getImportInstance(mActivity);
        sg.setVideoParam(videoParam);
        AliyunVideoClip clip = new AliyunVideoClip.Builder()
                .source(media.getPath())
                .startTime(0)
                .endTime(media.getTime())
                .build();

        sg.addMediaClip(clip);
        String projectJsonPath = sg.generateProjectConfigure();
        sg.release();
        return projectJsonPath;
    }

    //保存视频封面图
    private void saveBitmap(PicOrVideoBean video) {
        // Runs on a worker thread: it takes a frame from the compressed file at outputPath and
        // writes it under OUTPUT_FIRST_PATH_DIR with a millisecond timestamp name. It then stores
        // that path as the cover and marks the bean added, and posts next() back to the UI thread
        // because next() touches the loading view.
        ThreadUtils.runOnSubThread(() -> {
            Bitmap bitmap = MediaStorageManager.getVideoThumbnail(outputPath);
            File dirFile = new File(Constants.OUTPUT_FIRST_PATH_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String name = System.currentTimeMillis() + ".jpg";
            File file = new File(Constants.OUTPUT_FIRST_PATH_DIR + name);
            if (file.exists()) {
                file.delete();
            }

            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    outputStream.flush();
                    outputStream.close();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoCoverPath = Constants.OUTPUT_FIRST_PATH_DIR + name;
            MvpLog.d("new videoCoverPath " + videoCoverPath);
            video.setCover(videoCoverPath);
            video.setAdd(true);
            runOnUiThread(() -> next());
        });
    }

    /**
     * Walks pvBeans in order: images not yet added are marked added on the spot, while the first
     * video not yet added starts composeVideo and the walk stops there. The compose callbacks call
     * next() again, so each pass skips finished items. For [image, video, image], pass one marks
     * the first image and starts the video; after the compose, pass two counts all three and calls
     * gotoNext().
     */
    private void next() {
        showLoading();
        int addNum = 0;
        for (PicOrVideoBean item : pvBeans) {
            if (!item.isAdd()) {
                //未添加
                if (item.isVideo()) {
                    composeVideo(item);
                    return;
                } else {
                    //否则直接添加
                    item.setAdd(true);
                }
            }
            addNum++;
        }
        if (addNum == pvBeans.size()) {
            gotoNext();
        }
    }

    /**
     * Compresses one video: it cancels any earlier job, sizes the output, builds the project
     * config and composes into a new timestamped mp4 under OUTPUT_PATH_DIR.
     */
    private void composeVideo(PicOrVideoBean video) {
        showLoading();

        File dir = new File(Constants.OUTPUT_PATH_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (mCompose != null) {
            //这个方法会在onDestroy中调用，这里依然调用的意义在于开辟新的合成
            mCompose.cancelCompose();
        }

        // The shorter side is set to 720 and the longer side is scaled by the aspect ratio;
        // 1920x1080 gives outHeight 720 and a scale of about 1.778, so outWidth is 1280, while
        // 1080x1920 gives 720x1280.
        int outWidth, outHeight;
        int inWidth = video.getWidth();
        int inHeight = video.getHeight();
        int outputSize = 720;
        if (inWidth > inHeight) {
            outHeight = outputSize;
            float scale = (float) (inWidth * 1.0 / inHeight);
            outWidth = (int) (outHeight * scale);
        } else {
            outWidth = outputSize;
            float scale = (float) (inHeight * 1.0 / inWidth);
            outHeight = (int) (outWidth * scale);
        }
        // videoParam must be built before getProjectJsonPath(), which reads it.
        videoParam = new AliyunVideoParam.Builder()
                .frameRate(30)
                .gop(15)
                .videoQuality(Constants.VIDEO_QUALITY)
                .outputWidth(outWidth)
                .outputHeight(outHeight)
                .build();
        MvpLog.d("上传视频参数\nWidth = " + videoParam.getOutputWidth() + "Height = " + videoParam.getOutputHeight() + "Quality = " + videoParam.getVideoQuality());
        String projectJsonPath = getProjectJsonPath(video);
        Uri uri = Uri.fromFile(new File(projectJsonPath));
        mCompose = AliyunComposeFactory.createAliyunCompose();
        mCompose.init(mActivity.getApplicationContext());
        outputPath = Constants.OUTPUT_PATH_DIR + System.currentTimeMillis() + "-compose.mp4";

        MvpLog.d("开始压缩 " + outputPath);

        // On error the loading view is closed and the partial output is deleted, and the walk
        // stops until the user confirms again. On completion the compose is released, the bean's
        // path switches to the compressed file, and the walk continues, going through saveBitmap
        // first when the bean has no cover.
        mCompose.compose(uri.getPath(), outputPath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                MvpLog.d("onComposeError " + errorCode);
                isComposing = false;
                runOnUiThread(() -> {
                    dismissLoading();
                    showToast(getString(R.string.composeFail) + "\ncode=" + errorCode);
                    FileUtils.deleteFile(outputPath);
                });
            }

            @Override
            public void onComposeProgress(int progress) {
                MvpLog.i("onComposeProgress " + progress);
                isComposing = true;
            }

            @Override
            public void onComposeCompleted() {
                isComposing = false;
                runOnUiThread(() -> {
                    if (mCompose != null) {
                        mCompose.release();
                        mCompose = null;
                    }
                    video.setPath(outputPath);
                    // A cover taken from the media thumbnail is kept; only a video without one
                    // gets a frame grabbed from the compressed file.
                    if (TextUtils.isEmpty(video.getCover())) {
                        saveBitmap(video);
                    } else {
                        video.setAdd(true);
                        next();
                    }
                });
            }
        });
    }

    /**
     * The IS_SENDDYNAMIC extra decides which branch runs.
     */
    private void gotoNext() {
        if (isSendDynamic) {
            toSendDynamic();
        } else {
            returnResult();
        }
    }

    /**
     * Uses the same "PIC_OR_VIDEO_LIST" key as returnResult, so the receiver reads one extra
     * either way.
     */
    private void toSendDynamic() {
        Bundle b = new Bundle();
        b.putParcelableArrayList("PIC_OR_VIDEO_LIST", pvBeans);
        toNext(SendDynamicActivity.class, b);
    }

    /**
     * Returns RESULT_OK with the beans to the launching activity and closes the picker.
     */
    private void returnResult() {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putParcelableArrayList("PIC_OR_VIDEO_LIST", pvBeans);
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A camera photo skips the grid and next(): it becomes a single bean and is returned at once,
     * never going to SendDynamicActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mImageUtils.resultPath(requestCode, data)) {
            pvBeans = new ArrayList<>();
            PicOrVideoBean bean = new PicOrVideoBean(mImageUtils.getPath());
            pvBeans.add(bean);
            returnResult();
        }
    }

    /**
     * Stops the media scan; a compose still running is cancelled and the output directory is
     * removed.
     */
    @Override
    protected void onDestroy() {
        mediaStorageManager.destroy();
        if (isComposing) {
            mCompose.cancelCompose();
            FileUtils.deleteFile(Constants.OUTPUT_PATH_DIR);
        }
        super.onDestroy();
    }

    /**
     * Click handler wired by the view binding. The title toggles the album menu, and the camera
     * item opens the camera with a timestamped png name. The confirm button builds beans from the
     * strip, and back closes the menu first if it is open, otherwise the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_acp:
                if (!isOpenMenu()) {
                    openMenu();
                } else {
                    closeMenu();
                }
                break;
            case R.id.tv_camera_acp:
                mImageUtils.openCamera(Constants.PIC_TEMP_PATH_DIR, System.currentTimeMillis() + ".png");
                break;
            case R.id.btn_acp:
                // With nothing chosen, confirm closes the screen without setting a result.
                if (partListAdapter.getItemCount() > 0) {
                    pvBeans = new ArrayList<>();
                    for (MediaInfo media : partListAdapter.getData()) {
                        PicOrVideoBean bean = new PicOrVideoBean(media.getPath());
                        bean.setWidth(media.getWidth());
                        bean.setHeight(media.getHeight());
                        bean.setOrientation(media.getOrientation());
                        // For a video, the size comes from width/height, or from the resolution
                        // string split on "x" when either is 0. A rotation of 90 or 270 swaps the
                        // two, so "1920x1080" at rotation 90 becomes width 1080 and height 1920.
                        // The duration is kept as the end of the compose clip.
                        if (media.isVideo()) {
                            bean.setCover(media.getThumbnailPath());
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                //只能从Resolution中获取
                                String[] res = media.getResolution().split("x");
                                bean.setWidth(Integer.parseInt(res[0]));
                                bean.setHeight(Integer.parseInt(res[1]));
                            }
                            int picWidth = bean.getWidth();
                            int picHeight = bean.getHeight();
                            if (media.getRotation() == 270 || media.getRotation() == 90) {
                                bean.setWidth(picHeight);
                                bean.setHeight(picWidth);
                            }
                            bean.setTime(media.getTime());
                        }

                        pvBeans.add(bean);
                    }

                    next();
                } else {
                    finish();
                }
                break;
            case R.id.iv_back_acp:
                if (!isOpenMenu()) {
                    finish();
                } else {
                    closeMenu();
                }
                break;
        }
    }

    /**
     * Per-item state that the scan attaches to each MediaInfo through setOtherInfo; isChoose is
     * what the limit check reads, and num starts at 0.
     */
    public static class InfoOther implements Serializable {
        private boolean isChoose;

        private int num = 0;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

}
