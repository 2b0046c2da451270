/*
 * Collects a written explanation and up to ten pictures as evidence for one refund dispute and
 * posts them through OrderRefundPresenter. initView builds a three-column picture grid with a
 * leading placeholder item and asks FilePresenter for an upload token. initData reads the refund
 * id and wires AddImageDialogUtils, whose success callback calls submit again. submit checks the
 * text, then either starts an upload for the first item not yet marked uploaded or, once every
 * item passes, sends the evidence, so one tap can run it several times. Picked pictures arrive in
 * onActivityResult, and the presenter's success callback closes the screen.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.alranor.alranor.IMvpView.IUploadActivistA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.UploadImgAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.AddImageDialogUtils;
import com.alranor.alranor.model.OrderRefundDisputeEvidenceVO;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

@BindPresenters({OrderRefundPresenter.class,FilePresenter.class})
public class UploadActivistActivity extends BaseMActivity {

    // Bundle key under which upload() stores the refund id that initData reads back.
    public static final String ID = "ID";//订单id

    TitleBar tbAua;
    EditText etContentAua;
    RecyclerView rvAua;

    private UploadImgAdapter uploadImgAdapter;

    private AddImageDialogUtils mAddImageDialogUtils;

    @BindPresenter
    FilePresenter filePresenter;
    @BindPresenter
    OrderRefundPresenter orderRefundPresenter;

    // Stays -1 when the bundle lacks the key; initData then closes the screen, so a screen that
    // stays open holds a real id.
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_activist;
    }

    @Override
    protected void initView() {

        // The title bar's right button starts submit; the upload success callback also calls
        // submit.
        tbAua.setRightOnClickListener(view -> submit());

        rvAua.setLayoutManager(new GridLayoutManager(mActivity,3));
        uploadImgAdapter = new UploadImgAdapter(mActivity);
        rvAua.setAdapter(uploadImgAdapter);
        // The placeholder opens the picker when tapped and counts toward getItemCount, which is
        // why the limit checks use 11 for ten pictures.
        UploadImageBean uploadImageBean = new UploadImageBean(true);
        uploadImgAdapter.add(uploadImageBean);
        uploadImgAdapter.setShowTip(true,10);

        // The token must exist before any upload; fileTokenSuccess hands it to
        // mAddImageDialogUtils, which initData creates.
        filePresenter.fileToken(3);//获取凭证token
    }

    @Override
    protected void initData() {

        //初始化
        id = mBundle.getInt(ID,-1);
        // Without a refund id nothing can be submitted, so the method leaves before the helper and
        // click listener are set up; onDestroy allows for the helper then being null.
        if(id == -1){
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }

        // The helper shares the grid's adapter, and its callbacks drive the loading state:
        // onUploadPre shows it, a failure hides it with the error code, and success calls submit
        // to rescan the grid.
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
            public void onUploading(String beenUpNum) {

            }

            @Override
            public void onUploadSuccess() {
                submit();
            }

            @Override
            public void onUploadFail(int code) {
                //上传失败
                showToast(getString(R.string.uploadImageFailStr,code));
                dismissLoading();
            }
        });

        uploadImgAdapter.setOnItemClickListener((v, p) -> {
            UploadImageBean uploadImageBean = uploadImgAdapter.getItem(p);
            if(uploadImageBean.isFirst()){//第一个
                // The count includes the placeholder, so 11 items means ten pictures. Example: 4
                // items (placeholder plus 3) lets the picker return up to 11 - 4 = 7 more.
                if(uploadImgAdapter.getItemCount() >= 11){
                    showToast(getString(R.string.maxSelect));
                    return;
                }
                ChoosePhotoActivity.choosePic(mActivity,11-uploadImgAdapter.getItemCount());//选择照片
            }
        });
    }

    // Holds the last text that passed the empty check; each submit call sets it again.
    private String content;
    private void submit(){
        content = Utils.getETtxt(etContentAua);
        if(TextUtils.isEmpty(content)) {
            showToast(getString(R.string.voucherDescriptionTip));
            return;
        }
        // The length is counted in Java chars, and 30 is the minimum.
        if(content.length()<30) {
            showToast(getString(R.string.voucherDescriptionTipLen));
            return;
        }

        List<String> images = new ArrayList<>();
        //检查是否已经上传
        List<UploadImageBean> datas = uploadImgAdapter.getImgData();
        boolean un = true;
        // The loop stops at the first item that is not uploaded or is flagged first and starts one
        // upload. It relies on the success listener calling submit again to rescan, until a pass
        // ends with un still true.
        for (UploadImageBean uib:datas){
            if(uib.isUpload()&&!uib.isFirst()){//已经上传
                images.add(uib.getUrl());
            }else {
                //上传
                un = false;
                mAddImageDialogUtils.uploadImage();
                break;
            }
        }
        if(un){//已经全部是上传了
            // An empty grid gets through the loop, so at least one uploaded URL is demanded here.
            if(images.size()<1){
                //最少1张
                showToast(getString(R.string.uploadImageMin));
                return;
            }
            //这里是全部上传成功
            OrderRefundDisputeEvidenceVO orrevo = new OrderRefundDisputeEvidenceVO();
            orrevo.setOrderRefundId(id);
            orrevo.setExplainMemo(content);
            orrevo.setImages(images);
            // Loading stays up until orderRefundSubmitEvidenceSuccess dismisses it.
            showLoading();
            orderRefundPresenter.orderRefundSubmitEvidence(orrevo);

        }

    }

    // Other screens use this to start the activity; it packs orderRefundId under ID.
    public static void upload(Activity activity, int orderRefundId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID,orderRefundId);
        ActivityUtils.showNext(activity, UploadActivistActivity.class,bundle);
    }
    @Override
    protected void onActivityResult(int req, int code, Intent data) {
        super.onActivityResult(req,code,data);
        // A null result is ignored. Each returned path becomes a new item with only its URL set to
        // the local path, and submit then checks isUpload to see whether it still needs uploading.
        ArrayList<PicOrVideoBean> beans = CaptureImageUtils.resultCustomizeBeans(req,data);
        if(beans!=null){
            for (PicOrVideoBean b:beans){
                UploadImageBean uib = new UploadImageBean();
                uib.setUrl(b.getPath());
                uploadImgAdapter.add(uib);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // This is null when initData returned early for a missing id.
        if(mAddImageDialogUtils != null){
            mAddImageDialogUtils.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected BaseView getMvpView() {
        return new IUploadActivistA(this){

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {
                //配置上传
                mAddImageDialogUtils.setFileToken();
            }

            @Override
            public void orderRefundSubmitEvidenceSuccess() {
                UploadActivistActivity.this.dismissLoading();
                UploadActivistActivity.this.showToast(UploadActivistActivity.this.getString(R.string.uploadSuccess));
                // Refund views are notified through RxBus before the screen closes; the class
                // passed is that of this anonymous view object, not the activity.
                RxBusUtils.updateRefundView(this.getClass());
                UploadActivistActivity.this.finish();
            }
        };
    }

    public final static int MAX_SELECT = 10;
}
