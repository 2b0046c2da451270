/*
 * Lets the user pick videos and images from device albums, collects them in a horizontal strip
 * with a running total duration, and composes them into one MP4 with the Aliyun SDK.
 * MediaStorageManager scans media and reports through two listeners. onPreLoad shows loading and
 * the album name, onUpdataFile fills the grid, and onCompletion fills the album menu. Tapping a
 * grid item adds it if the total stays within MAX_TIME. The next button requires MIN_TIME, builds
 * a project configuration, composes, and then opens PublishVideoActivity with the output path and
 * duration. initView must create the adapters before initData wires their listeners.
 */
package com.alranor.alranor.ui;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aliyun.qupai.editor.AliyunIBaseCompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.AlbumMenuAdapter;
import com.alranor.alranor.adapter.MediaChooserAdapter;
import com.alranor.alranor.aliyun.utils.AliyunUtils;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.MediaInfo;
import com.alranor.alranor.utils.MediaStorageManager;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.FileUtils;
import com.gjn.easytool.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频图片选择页
 */

public class MediaChooserActivity extends BaseMActivity {
    /**
     * All durations here and from the adapters are milliseconds; the selected total may not exceed
     * 60000.
     */
    public static final int MAX_TIME = 60 * 1000;//单次最大时长
    /**
     * Below 10000 ms the next button stays grey and onClick refuses to compose.
     */
    public static final int MIN_TIME = 10 * 1000;//单次最小时长
    RecyclerView rvAllAmc;
    RecyclerView rvChooseAmc;
    Button btnNextAmc;
    TextView tvTitleAmc;
    TextView tvTimeAmc;
    private MediaStorageManager mediaStorageManager;//媒体管理
    private MediaChooserAdapter allChooserAdapter;
    private MediaChooserAdapter selectChooserAdapter;
    /**
     * Kept so the completion callback can release it; it is set back to null after a successful
     * compose.
     */
    private AliyunIBaseCompose mCompose;
    private AlbumMenuAdapter albumMenuAdapter;
    /**
     * Rebuilt on each showAlbumMenuDialog call; an album click dismisses the current instance.
     */
    private BaseDialogFragment albumMenuDialog;//选择图册dialog

    /**
     * A field so the compose callbacks, which run later, can read or delete the same file.
     */
    private String outputPath;
    private AliyunVideoParam videoParam;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_meida_chooser;
    }

    @Override
    protected void initView() {
        //所有媒体
        rvAllAmc.setLayoutManager(new GridLayoutManager(mActivity, 4));
        allChooserAdapter = new MediaChooserAdapter(mActivity, false);
        rvAllAmc.setAdapter(allChooserAdapter);

        //已选择媒体
        rvChooseAmc.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        selectChooserAdapter = new MediaChooserAdapter(mActivity, true);
        rvChooseAmc.setAdapter(selectChooserAdapter);

        //相册列表
        albumMenuAdapter = new AlbumMenuAdapter(mActivity);
    }

    @Override
    protected void initData() {

        // 默认值
        videoParam = new AliyunVideoParam.Builder()
                .frameRate(30)
                .gop(15)
                .videoQuality(Constants.VIDEO_QUALITY)
                .outputWidth(AliyunUtils.getVideoWidth(3))
                .outputHeight(AliyunUtils.getVideoHeight(3, 2))
                .build();

        //媒体监听
        mediaStorageManager = new MediaStorageManager(mActivity);
        mediaStorageManager.setOnMediaChangeListener(new MediaStorageManager.OnMediaChangeListener() {
            @Override
            public void onChange(boolean selfChange, Uri uri, boolean isDelete) {
                // Only deletions are handled, so the grid can drop entries whose files are gone.
                if (isDelete && allChooserAdapter != null) {
                    allChooserAdapter.checkDelete();
                }
            }

            @Override
            public void onChangeCursor(MediaInfo info, String type) {
                // The title holds the shown album's name, so a new item is pushed only when it
                // belongs to the album currently displayed.
                if (allChooserAdapter != null && tvTitleAmc.getText().toString().equals(type)) {
                    allChooserAdapter.hasData(info);
                }
            }
        });

        mediaStorageManager.setOnMediaNotifyListener(new MediaStorageManager.OnMediaNotifyListener() {
            @Override
            public void onPreLoad(String dirName) {
                showLoading();
                tvTitleAmc.setText(dirName);

            }

            @Override
            public void onUpdataFile(ArrayList<MediaInfo> allMediaList) {
                allChooserAdapter.setData(allMediaList);
            }

            @Override
            public void onCompletion(ArrayList<MediaInfo> albumList) {
                dismissLoading();
                //初始化图册选择菜单
                albumMenuAdapter.setData(albumList);
            }
        });
        // The listeners above are registered before start() so that the first scan callbacks are
        // not missed.
        mediaStorageManager
                .setAllName(getString(R.string.Album))
                .start();


        //相册选择
        albumMenuAdapter.setOnItemClickListener((viewHolder, position) -> {
            // An album is identified by its item's parent name, which getDirMedias maps to that
            // album's media.
            String name = albumMenuAdapter.getItem(position).getParent();
            ArrayList<MediaInfo> arr = mediaStorageManager.getDirMedias(name);
            allChooserAdapter.setData(arr);
            tvTitleAmc.setText(name);
            dismissDialog(albumMenuDialog);
        });


        //媒体选择
        allChooserAdapter.setOnItemClickListener((viewHolder, position) -> {
            MediaInfo mediaInfo = allChooserAdapter.getItem(position);
            MvpLog.e("click " + mediaInfo.getPath());
            // Example: with 55000 ms selected, a 6000 ms clip makes 61000 > 60000 and is refused;
            // reaching exactly 60000 is allowed.
            if (selectChooserAdapter.getAllTime() + mediaInfo.getTime() > MAX_TIME) {
                //大于60s时提示
                showToast(getString(R.string.moreThan60s));
            } else if (!new File(mediaInfo.getPath()).exists()) {
                //文件不存在
                showToast(getString(R.string.fileNotExistStr));
                // A tapped file that no longer exists on disk is removed from the grid.
                allChooserAdapter.delete(mediaInfo);
            } else {
                selectChooserAdapter.add(allChooserAdapter.getItem(position));
                updataTime();
            }
        });

        //媒体删除
        selectChooserAdapter.setOnDeleteListener(index -> updataTime());

        // The initial call shows the starting total and sets the button colour to match it.
        updataTime();

    }

    /**
     * 更新选中全部时长
     */
    private void updataTime() {
        // Milliseconds are integer-divided to seconds before formatting, so 12500 ms is shown as
        // 12 seconds.
        String text = getString(R.string.allTime) + " " + MediaStorageManager.parseTime(selectChooserAdapter.getAllTime() / 1000);
        tvTimeAmc.setText(text);

        // The colour is only a hint; onClick checks MIN_TIME again.
        if (selectChooserAdapter.getAllTime() < MIN_TIME) {
            btnNextAmc.setBackgroundResource(R.drawable.btn_bg_color_a4aab3_r5);
        } else {
            btnNextAmc.setBackgroundResource(R.drawable.btn_bg_color_main_r5);
        }
    }

    /**
     * 根据选取的媒体生成 project.json
     */
    private String getProjectJsonPath(List<MediaInfo> mediaInfoList) {
        // A fresh import instance is created on each call and released after it generates the
        // file.
        AliyunIImport inport = AliyunImportCreator.getImportInstance(mActivity);

        //设置默认的参数
        inport.setVideoParam(videoParam);
        for (MediaInfo mediaInfo : mediaInfoList) {
            //如果是视频
            if (mediaInfo.getMimeType().startsWith("video")) {
                // Each video is used whole, from 0 to its full length.
                AliyunVideoClip clip = new AliyunVideoClip.Builder().source(mediaInfo.getPath())
                        .startTime(0L)
                        .endTime(mediaInfo.getTime())
                        .build();
                inport.addMediaClip(clip);
            }
            //如果是图片
            else if (mediaInfo.getMimeType().startsWith("image")) {
                // Each image lasts 3000 ms in the composed video.
                AliyunImageClip clip = new AliyunImageClip.Builder().source(mediaInfo.getPath())
                        .duration(3000L)
                        .build();
                inport.addMediaClip(clip);
            }
        }
        //生成project.json
        String projectJsonPath = inport.generateProjectConfigure();
        inport.release();
        return projectJsonPath;
    }

    /**
     * 视频合成
     */
    private void next() {
        // Loading stays shown until the error or completion callback dismisses it.
        showLoading();
        String mProjectPath = getProjectJsonPath(selectChooserAdapter.getData());
        Uri mResultSrc = Uri.fromFile(new File(mProjectPath));
        mCompose = AliyunComposeFactory.createAliyunCompose();
        mCompose.init(mActivity.getApplicationContext());
        // Example name: OUTPUT_PATH_DIR followed by the current millis and "-compose.mp4", so each
        // run writes a new file.
        outputPath = Constants.OUTPUT_PATH_DIR + System.currentTimeMillis() + "-compose.mp4";
        // The callbacks' UI work is wrapped in runOnUiThread instead of assuming they run on the
        // main thread.
        mCompose.compose(mResultSrc.getPath(), outputPath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                MvpLog.d("onComposeError " + errorCode);
                runOnUiThread(() -> {
                    dismissLoading();
                    showToast(getString(R.string.composeFail) + "\ncode=" + errorCode);
                    // A failed compose deletes whatever was written to outputPath.
                    FileUtils.deleteFile(outputPath);
                });
            }

            @Override
            public void onComposeProgress(int progress) {
                MvpLog.i("onComposeProgress " + progress);
            }

            @Override
            public void onComposeCompleted() {
                runOnUiThread(() -> {
                    dismissLoading();
                    showToast(getString(R.string.composeSuccess));
                    if (mCompose != null) {
                        mCompose.release();
                        mCompose = null;
                    }
                    // Reuses the activity's own bundle to pass the output path and the total
                    // milliseconds on.
                    mBundle.putString("path", outputPath);
                    mBundle.putInt("duration", selectChooserAdapter.getAllTime());
                    showNext(PublishVideoActivity.class, mBundle);
                });
            }
        });
    }

    /**
     * 显示图册列表
     */
    private void showAlbumMenuDialog() {
        // The dialog body is built when shown, and the shared album adapter is attached to its
        // list each time.
        albumMenuDialog = EasyDialogFragment.newInstance(R.layout.dialog_album_menu, (holder, dialog) -> {
            RecyclerView rvDam = (RecyclerView) holder.findViewById(R.id.rv_dam);
            rvDam.setLayoutManager(new LinearLayoutManager(mActivity));
            rvDam.setAdapter(albumMenuAdapter);
        });
        // Full screen width, pinned to the top with no dimming, so the menu drops down under the
        // title.
        albumMenuDialog
                .setTransparent(true)
                .setDimAmout(0.0f)
                .setGravity(Gravity.TOP)
                .setWidth(ViewUtils.getScreenWidth(mActivity));
        showDialog(albumMenuDialog);
    }

    @Override
    protected void onDestroy() {
        // Stops media tracking before the base teardown.
        mediaStorageManager.destroy();
        super.onDestroy();
    }

    /**
     * Called by the binding class for the title, back icon and next button.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_amc:
                finish();
                break;
            case R.id.tv_title_amc:
                showAlbumMenuDialog();
                break;
            case R.id.btn_next_amc:
                // Quick repeat taps are ignored so a second compose is not started.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (selectChooserAdapter.getAllTime() < MIN_TIME) {
                    //小于10s时提示
                    showToast(getString(R.string.lessThan5s));
                } else {
                    next();
                }
                break;
        }
    }
}
