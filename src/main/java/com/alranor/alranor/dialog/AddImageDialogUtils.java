/*
 * Lets a user add images to a recycler adapter from the camera or gallery, then uploads the
 * pending ones to Aliyun OSS one after another. The host activity opens the picker with
 * showAddTipDialog and forwards onActivityResult, so picked paths become new adapter items. It
 * then calls uploadImage to start. The uploads chain through one shared listener: each success
 * writes the remote URL and size back onto the item and starts the next upload. The item limit,
 * progress, success and failure are all reported through OnAddImageListener.
 */
package com.alranor.alranor.dialog;

import android.content.Intent;
import android.view.Gravity;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.AliyunOssUtils;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddImageDialogUtils {
    private BaseMActivity mActivity;
    private CaptureImageUtils mImageUtils;
    private BaseRecyclerAdapter<UploadImageBean> adapter;
    private OnAddImageListener onAddImageListener;
    private AliyunOssUtils mOssUtils;
    /**
     * Snapshot of the adapter items still to upload, rebuilt by uploadImage; uploadCount indexes
     * the item whose upload is in flight.
     */
    private List<UploadImageBean> realList;
    private int uploadCount;
    private AliyunOssUtils.OnUploadListener mUploadListener;
    private OSSAsyncTask mTask;

    public AddImageDialogUtils(BaseMActivity mActivity, BaseRecyclerAdapter<UploadImageBean> adapter) {
        this.mActivity = mActivity;
        this.adapter = adapter;
        init();
    }

    public AddImageDialogUtils(BaseMActivity mActivity, BaseRecyclerAdapter<UploadImageBean> adapter, OnAddImageListener onAddImageListener) {
        this.mActivity = mActivity;
        this.adapter = adapter;
        this.onAddImageListener = onAddImageListener;
        init();
    }

    private void init() {
        mImageUtils = new CaptureImageUtils(mActivity);
        mOssUtils = new AliyunOssUtils(mActivity);
        // A single listener serves every upload in the chain, so each callback acts on the item at
        // the current uploadCount.
        mUploadListener = new AliyunOssUtils.OnUploadListener() {
            @Override
            public void onLoading(String per) {
                if (onAddImageListener != null)
                    onAddImageListener.onUploading(per);
            }

            @Override
            public void onSuccess(String url, String h, int width, int height) {
                UploadImageBean bean = realList.get(uploadCount);
                bean.setUpload(true);
                // Replaces the local path with the remote image path, and the upload flag makes
                // later uploadImage calls skip this item.
                bean.setUrl(Utils.getAliyunImagePath(url, h));
                bean.setWidth(width);
                bean.setHeight(height);
                MvpLog.d("ADD " + uploadCount + "-> " + bean.toString());
                // The index advances before checkLast, so with three pending items the third
                // success moves uploadCount to 3, equal to the size, and ends the chain.
                uploadCount++;
                if (checkLast()) {
                    if (onAddImageListener != null) {
                        onAddImageListener.onUploadSuccess();
                    }
                } else {
                    upload();
                }
            }

            @Override
            public void onFial() {
                mActivity.runOnUiThread(() -> {
                    // Reports a 1-based position within the pending list, posted to the UI thread:
                    // a failure on the second pending image, with uploadCount 1, reports 2.
                    if (onAddImageListener != null)
                        onAddImageListener.onUploadFail(uploadCount + 1);
                });
            }
        };
    }

    private boolean checkLast() {
        return uploadCount >= realList.size();
    }

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.onAddImageListener = onAddImageListener;
    }

    public void setFileToken() {
        ThreadUtils.runOnSubThread(() -> {
            mOssUtils.init(Constants.ALIYUN_BEAN);
        });
    }

    public void showAddTipDialog() {
        if (checkMax()) {
            if (onAddImageListener != null) {
                onAddImageListener.onMax();
            }
            return;
        }
        BaseDialogFragment dialog = EasyDialogFragment.newInstance(R.layout.dialog_add_tip, (viewHolder, fragment) -> {
            viewHolder.setIdOnClickListener(R.id.btn1_dat, v -> {
                mImageUtils.openCamera(Constants.PIC_TEMP_PATH_DIR, System.currentTimeMillis() + ".png");
                fragment.dismissAllowingStateLoss();
            });
            viewHolder.setIdOnClickListener(R.id.btn2_dat, v -> {
                mImageUtils.openGallery();
                fragment.dismissAllowingStateLoss();
            });
        });
        // The picker dialog spans nine tenths of the screen width, for example 972 px on a 1080 px
        // screen, and sits at the bottom.
        dialog.setWidth(ViewUtils.getScreenWidth(mActivity) * 9 / 10).setTransparent(true).setGravity(Gravity.BOTTOM);
        mActivity.showDialog(dialog);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultPath decides whether this result belongs to the image picker; only then is the
        // picked path read and added.
        if (mImageUtils.resultPath(requestCode, data)) {
            // The limit is checked again when the result arrives, so an image is added only while
            // the adapter has fewer than 10 items.
            if (checkMax()) {
                if (onAddImageListener != null) {
                    onAddImageListener.onMax();
                }
                return;
            }
            String path = mImageUtils.getPath();
            UploadImageBean bean = new UploadImageBean();
            bean.setUrl(path);
            adapter.add(bean);
        }
    }

    public void uploadImage() {
        if (onAddImageListener != null)
            onAddImageListener.onUploadPre();
        realList = new ArrayList<>();
        for (UploadImageBean bean : adapter.getData()) {
            // Leaves out the first item, items already uploaded and videos, so only newly added
            // images are uploaded.
            if (!bean.isFirst() && !bean.isUpload() && !bean.isVideo()) {
                realList.add(bean);
            }
        }
        uploadCount = 0;
        upload();
    }

    public OSSAsyncTask getTask() {
        return mTask;
    }

    public void cancel() {
        getTask().cancel();
    }

    public void onDestroy() {
        if (getTask() != null)
            cancel();
        mActivity = null;
    }

    private boolean checkMax() {
        // Counts every adapter item, including any first item: with 9 items one more may be added,
        // and at 10 further additions are refused.
        return adapter.getItemCount() >= 10;
    }

    private void upload() {
        UploadImageBean bean = realList.get(uploadCount);
        MvpLog.d("WAIT " + bean.getUrl());
        // The returned task is kept so that cancel and onDestroy can stop the upload in flight.
        mTask = mOssUtils.upload(bean.getUrl(), mUploadListener);
    }

    public interface OnAddImageListener {
        void onUploadPre();

        void onUploading(String per);

        void onMax();

        void onUploadSuccess();

        void onUploadFail(int position);
    }
}
