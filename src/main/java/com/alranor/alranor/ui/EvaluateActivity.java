/*
 * Lets the user review one order, mark it as positive or negative, attach up to 10 images and
 * submit the review through OrderPresenter. Images picked in ChoosePhotoActivity come back in
 * onActivityResult and are added to imageListAdapter as local paths. AddImageDialogUtils uploads
 * them using a file token that FilePresenter fetches at start-up. On submit, publishEvaluate hands
 * off to the uploader whenever an image is not yet uploaded. The uploader's onUploadSuccess calls
 * publishEvaluate again, until every image has a URL and the review is sent. A successful review
 * signals the order list through RxBusUtils and closes the screen.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alranor.alranor.IMvpView.IEvaluateA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.EvaluateImageListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.AddImageDialogUtils;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.Order.OrderPresenter;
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

/*
 * describe：评价
 */
@BindPresenters({OrderPresenter.class, FilePresenter.class})
public class EvaluateActivity extends BaseMActivity {
    @BindView(R.id.tb_ae)
    TitleBar tbAe;
    @BindView(R.id.et_content_ae)
    EditText etContentAe;
    @BindView(R.id.rv_ae)
    RecyclerView rvAe;
    @BindView(R.id.tv_good_ae)
    TextView tvGoodAe;
    @BindView(R.id.tv_nogood_ae)
    TextView tvNogoodAe;

    @BindPresenter
    OrderPresenter orderPresenter;
    @BindPresenter
    FilePresenter filePresenter;
    // Bundle key written by evaluate and read by initData.
    public static final String ORDER_ID = "ORDER_ID";
    // Created only in initData after the order id check passes, so it can still be null in
    // onDestroy.
    private AddImageDialogUtils mAddImageDialogUtils;
    private EvaluateImageListAdapter imageListAdapter;
//是否好评
    private boolean isFavorable;
    // -1 means no valid order was passed, and the screen closes at once.
    private int orderId;
    public static void evaluate(Activity activity, int orderId) {
        Bundle b = new Bundle();
        b.putInt(ORDER_ID, orderId);
        ActivityUtils.showNext(activity, EvaluateActivity.class, b);
    }

    @Override
    protected void initView() {
        // Attached images are shown as a horizontal strip.
        rvAe.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        imageListAdapter = new EvaluateImageListAdapter(mActivity);
        rvAe.setAdapter(imageListAdapter);
    }

    @Override
    protected void initData() {
        // A missing extra reads as -1 as well. The early return skips creating the uploader and
        // requesting the token.
        orderId = mBundle.getInt(ORDER_ID, -1);
        if (orderId==-1){
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        // Taps on image items do nothing.
        imageListAdapter.setOnItemClickListener((image, position) -> {
        });
        // Starts as a positive review, and checkFavorable paints the buttons to match.
        isFavorable=true;
        mAddImageDialogUtils=new AddImageDialogUtils(this, imageListAdapter, new AddImageDialogUtils.OnAddImageListener() {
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
                // Runs publishEvaluate again, so it can start the next pending upload or submit
                // once every image is uploaded.
                publishEvaluate();
            }

            @Override
            public void onUploadFail(int i) {
                // i is formatted into the message. Dismissing loading lets the user try again with
                // the submit button.
                showToast(getString(R.string.uploadImageFailStr,i));
                dismissLoading();
            }

            @Override
            public void onUploading(String path) {
            }
        });
        checkFavorable();
        // Requests the upload token; fileTokenSuccess later hands it to the uploader.
        getFileToken();
    }

    // Resets both buttons to the neutral look and then highlights the chosen one, so exactly one
    // button is highlighted.
    private void checkFavorable() {
        tvGoodAe.setTextColor(getResources().getColor(R.color.c_616162));
        tvGoodAe.setBackgroundResource(R.drawable.btn_bg_color_4d4747_r5);
        tvNogoodAe.setTextColor(getResources().getColor(R.color.c_616162));
        tvNogoodAe.setBackgroundResource(R.drawable.btn_bg_color_4d4747_r5);
        if (isFavorable){
            tvGoodAe.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvGoodAe.setBackgroundResource(R.drawable.btn_bg_color_main_r5_w1);
        }else{
            tvNogoodAe.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvNogoodAe.setBackgroundResource(R.drawable.btn_bg_color_main_r5_w1);
        }
    }

    private void getFileToken() {
        filePresenter.fileToken(3);
    }


    private void publishEvaluate() {
        String content = Utils.getETtxt(etContentAe);
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.evaluateTransaction));
            return;
        }
        List<String> uploadImages = new ArrayList<>();
        // Walks the images in list order; the first image not yet uploaded stops the loop.
        for (UploadImageBean image : imageListAdapter.getData()) {
            if (!image.isUpload()) {
                // Returns here; the submit continues from onUploadSuccess instead of this call.
                mAddImageDialogUtils.uploadImage();
                return;
            }
            uploadImages.add(image.getUrl());
        }
        showLoading();
        // Reached only when every image has a URL. With no images the list is empty and the review
        // is sent right away.
        orderPresenter.orderEvaluation(orderId,content,isFavorable,uploadImages);
    }


    @Override
    protected void onDestroy() {
        // The null check covers the case where initData returned early.
        if (mAddImageDialogUtils!=null){
            mAddImageDialogUtils.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is null when this request is not a picker result, and then nothing is added.
        List<PicOrVideoBean> beanList = CaptureImageUtils.resultCustomizeBeans(requestCode, data);
        if (beanList != null) {
            for (PicOrVideoBean bean : beanList) {
                UploadImageBean b = new UploadImageBean();
                // Only the local path is set; publishEvaluate later checks isUpload() to decide
                // whether to upload it.
                b.setUrl(bean.getPath());
                imageListAdapter.add(b);
            }
        }
    }

    @OnClick({R.id.btn_ae, R.id.iv_addPic_ae,R.id.tv_good_ae, R.id.tv_nogood_ae})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_good_ae:
                // Repaints only on a real change; tapping the already-selected option does
                // nothing.
                if (!isFavorable){
                    isFavorable=true;
                    checkFavorable();
                }
                break;
            case R.id.tv_nogood_ae:
                if (isFavorable){
                    isFavorable=false;
                    checkFavorable();
                }
                break;
            case R.id.iv_addPic_ae:
                // at most 10 images
                if (imageListAdapter.getItemCount() >= 10) {
                    showToast(getString(R.string.maxSelect));
                    return;
                }
                // Passes the remaining slots to the picker, e.g. with 7 images attached the user
                // may pick 3 more.
                ChoosePhotoActivity.choosePic(mActivity, 10 - imageListAdapter.getItemCount());
                break;
            case R.id.btn_ae:
                publishEvaluate();
                break;

        }
    }

    @Override
    protected BaseView getMvpView() {
        return new IEvaluateA(this) {
            @Override
            public void orderEvaluationSuccess() {
                dismissLoading();
                showToast(getString(R.string.evaluationSuccess));
                // Signals the order list before closing so it can update.
                RxBusUtils.updateOrderList(getClass());
                finish();
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean bean) {
                // The returned bean is not used here; setFileToken is called without arguments.
                mAddImageDialogUtils.setFileToken();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evalute;
    }
}
