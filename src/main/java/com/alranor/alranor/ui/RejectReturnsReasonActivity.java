/*
 * Lets the user refuse a return or refund request for one order. The caller opens the screen
 * through reject(Activity, int), which puts the order id in the bundle; initData closes the screen
 * if that id is absent. The user picks a reason from a dialog, types a description and may attach
 * up to MAX_SELECT images. On submit, reject() checks the inputs and starts uploading images that
 * are not yet uploaded. The upload listener calls reject() again, and once every image has a URL
 * the presenter sends the refusal. On success the screen shows a toast, posts a refund-view update
 * through RxBusUtils and closes.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IRejectReturnsReasonA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.SelectListAdapter;
import com.alranor.alranor.adapter.UploadImgAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.AddImageDialogUtils;
import com.alranor.alranor.dialog.SelectDialogUtils;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

@BindPresenters({OrderRefundPresenter.class, FilePresenter.class})
public class RejectReturnsReasonActivity extends BaseMActivity {
    // Bundle key for the order id. reject(Activity, int) writes it and initData reads it with -1
    // as the missing value.
    public static final String ID = "ID";
    // Image limit. The grid also holds one extra add tile, so its item count can reach MAX_SELECT
    // + 1.
    public static final int MAX_SELECT = 6;


    TitleBar tbArrr;
    TextView tvSelectReasonArrr;
    EditText etDesArrr;
    RecyclerView rvArrr;

    private SelectListAdapter selectListAdapter;
    // Filled from R.array.rejectReason in initView and given to the selection dialog each time it
    // opens.
    private String[] rejectReason;

    private int id;
    private AddImageDialogUtils mAddImageDialogUtils;
    private UploadImgAdapter uploadImgAdapter;
    private String memo;
    private String reason;
    // Injected by the easymvp binding listed in @BindPresenters; it sends the refusal request.
    @BindPresenter
    OrderRefundPresenter orderRefundPresenter;
    @BindPresenter
    FilePresenter filePresenter;

    // Entry point for other screens. It passes only the order id, so the target must read it back
    // under the same ID key.
    public static void reject(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        ActivityUtils.showNext(activity, RejectReturnsReasonActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reject_returns_reason;
    }

    @Override
    protected void initView() {
        selectListAdapter = new SelectListAdapter(mActivity);
        rejectReason = getResources().getStringArray(R.array.rejectReason);
        rvArrr.setLayoutManager(new GridLayoutManager(mActivity, 3));
        uploadImgAdapter = new UploadImgAdapter(mActivity);
        rvArrr.setAdapter(uploadImgAdapter);
        // Seeds the grid with one tile. The click listener opens the picker only for an item whose
        // isFirst() is true.
        uploadImgAdapter.add(new UploadImageBean(true));
        uploadImgAdapter.setShowTip(true, MAX_SELECT);
    }

    @Override
    protected void initData() {
        // A missing id returns -1. The screen then shows an error toast and finishes before the
        // upload helper is created, which is why onDestroy checks it for null.
        id = mBundle.getInt(ID, -1);
        if (id == -1) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        // onUploadSuccess calls reject() again, so the inputs are checked a second time and proofs
        // are rebuilt from the uploaded URLs. onUploadFail puts the failing index into the message
        // and hides the loading view that onUploadPre showed.
        mAddImageDialogUtils = new AddImageDialogUtils(this, uploadImgAdapter, new AddImageDialogUtils.OnAddImageListener() {
            @Override
            public void onMax() {
                showToast(getString(R.string.maxSelect));
            }

            @Override
            public void onUploadPre() {
                showLoading();
            }

            @Override
            public void onUploadSuccess() {
                reject();
            }

            @Override
            public void onUploading(String s) {

            }

            @Override
            public void onUploadFail(int index) {
                showToast(getString(R.string.uploadImageFailStr, index));
                dismissLoading();
            }
        });
        uploadImgAdapter.setOnItemClickListener((v, position) -> {
            if (uploadImgAdapter.getItem(position).isFirst()) {
                // the first item is the "add" placeholder, so it counts towards the item total
                if (uploadImgAdapter.getItemCount() >= MAX_SELECT + 1) {
                    showToast(getString(R.string.maxSelect));
                    return;
                }
                // Asks only for the remaining slots. For example, with 3 photos plus the add tile
                // the count is 4, so 6 + 1 - 4 = 3 more may be picked.
                ChoosePhotoActivity.choosePic(mActivity, MAX_SELECT + 1 - uploadImgAdapter.getItemCount());
            }
        });
        // Requests a file token at start. fileTokenSuccess then calls setFileToken() on the upload
        // helper before any upload runs.
        filePresenter.fileToken(3);
    }

    @Override
    protected BaseView getMvpView() {
        return new IRejectReturnsReasonA(this) {
            @Override
            public void orderRefundRefuseSuccess() {
                RejectReturnsReasonActivity.this.dismissLoading();
                RejectReturnsReasonActivity.this.showToast(getString(R.string.refuseApply));
                RxBusUtils.updateRefundView(getClass());
                RejectReturnsReasonActivity.this.finish();
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean response) {
                mAddImageDialogUtils.setFileToken();
            }
        };
    }

    // Wired by RejectReturnsReasonActivity_ViewBinding to the reason row and to the submit button.
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectReason_arrr:
                showSelectReasonDialog();
                break;
            case R.id.btn_arrr:
                reject();
                break;
        }
    }

    private void reject() {
        reason = tvSelectReasonArrr.getText().toString();
        memo = Utils.getETtxt(etDesArrr);
        // The reason label still shows the prompt text when no reason has been picked, so matching
        // that text blocks submission.
        if (reason.equals(getString(R.string.selectRejectReason))) {
            showToast(getString(R.string.selectRejectReason));
            return;
        }
        if (TextUtils.isEmpty(memo)) {
            showToast(getString(R.string.rejectDesStr2));
            return;
        }
        // One slot for each entry in getImgData(). The loop returns early to upload, so proofs is
        // sent only when every entry already has a URL.
        String[] proofs = new String[uploadImgAdapter.getImgData().size()];
        UploadImageBean bean;
        for (int i = 0; i < uploadImgAdapter.getImgData().size(); i++) {
            bean = uploadImgAdapter.getImgData().get(i);
            // images not uploaded yet are uploaded first; reject() is called again on success
            if (!bean.isUpload() || bean.isFirst()) {
                mAddImageDialogUtils.uploadImage();
                return;
            }
            proofs[i] = bean.getUrl();
        }
        showLoading();
        // Sends the id, the description, the reason and the image URLs. orderRefundRefuseSuccess
        // hides the loading view.
        orderRefundPresenter.orderRefundRefuse(id, memo, reason, proofs);

    }


    // Rebuilds the click listener and the reason list each time the dialog opens. Picking an item
    // copies its text into the reason label and closes the dialog.
    private void showSelectReasonDialog() {
        BaseDialogFragment baseDialogFragment = SelectDialogUtils.selectDialog2(mActivity, selectListAdapter);
        selectListAdapter.setOnItemClickListener((view, position) -> {
            tvSelectReasonArrr.setText(selectListAdapter.getItem(position));
            dismissDialog(baseDialogFragment);
        });
        selectListAdapter.setData(Arrays.asList(rejectReason));
        showDialog(baseDialogFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means nothing was returned for this request, so nothing is added. Each
        // picked path becomes a new bean holding only its local path, placed after the existing
        // tiles.
        ArrayList<PicOrVideoBean> resultImage = CaptureImageUtils.resultCustomizeBeans(requestCode, data);
        if (resultImage != null) {
            UploadImageBean bean;
            for (PicOrVideoBean PicOrVideoBean : resultImage) {
                bean = new UploadImageBean();
                bean.setUrl(PicOrVideoBean.getPath());
                uploadImgAdapter.add(bean);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is created only when initData gets past the id check.
        if (mAddImageDialogUtils != null) {
            mAddImageDialogUtils.onDestroy();
        }
        super.onDestroy();
    }
}
