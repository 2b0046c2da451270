/*
 * Collects written feedback with up to ten attached images and submits it. Images are picked
 * through ChoosePhotoActivity and added to the grid in onActivityResult. submit validates the text
 * and calls save. save walks the images and, at the first one not yet uploaded, hands off to
 * AddImageDialogUtils; that class calls save again on success. This repeats until every image has
 * a URL, and then the feedback is sent. An upload token is requested at start and again after each
 * failed upload.
 */
package com.alranor.alranor.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.alranor.alranor.IMvpView.ISuggestA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.PicImageListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.AddImageDialogUtils;
import com.alranor.alranor.model.FeedbackVO;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.mvp.Feedback.FeedbackPresenter;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

@BindPresenters({FeedbackPresenter.class, FilePresenter.class})
public class SuggestActivity extends BaseMActivity {

    RecyclerView rvAs;
    EditText etContentAs;
    EditText etContactAs;
    TitleBar tbAs;

    private AddImageDialogUtils mAddImageDialogUtils;
    private PicImageListAdapter imageListAdapter;
    private String content;
    private String contact;
    // Rebuilt on every save pass, so URLs from an earlier, interrupted pass are not duplicated.
    private List<String> images;

    @BindPresenter
    FeedbackPresenter feedbackPresenter;
    @BindPresenter
    FilePresenter filePresenter;

    public SuggestActivity() {

    }

    @Override
    protected void initView() {
        rvAs.setLayoutManager(new GridLayoutManager(mActivity, 3));
        imageListAdapter = new PicImageListAdapter(mActivity);
        rvAs.setAdapter(imageListAdapter);
        // Enables removal of added images and shows the add tile in the grid.
        imageListAdapter.setDelete(true);
        imageListAdapter.showAdd();
        tbAs.setRightOnClickListener(view -> {
            submit();
        });
    }

    @Override
    protected void initData() {
        imageListAdapter.setOnItemClickListener((view, position) -> {
            UploadImageBean bean = imageListAdapter.getItem(position);
            // Counts images without the add tile; for example, 4 items give count 3.
            int count = imageListAdapter.getItemCount() - 1;
            if (bean.isFirst()) {
                if (count > 10) {
                    showToast(getString(R.string.maxSelect));
                    return;
                }
                //剩下多少张就可以选多少
                int selectNumber = 10 - count;
                ChoosePhotoActivity.choosePic(mActivity, selectNumber);
            }
        });

        // Upload callbacks: success re-enters save to upload the next pending image or send the
        // feedback; failure hides loading, reports the position and fetches a fresh token.
        mAddImageDialogUtils = new AddImageDialogUtils(this, imageListAdapter, new AddImageDialogUtils.OnAddImageListener() {
            @Override
            public void onUploadPre() {
                showLoading();
            }

            @Override
            public void onUploadSuccess() {
                save();
            }

            @Override
            public void onUploadFail(int pos) {
                dismissLoading();
                showToast(getString(R.string.uploadImageFailStr, pos));
                getToken();
            }

            @Override
            public void onUploading(String url) {

            }

            @Override
            public void onMax() {

            }
        });

        // An upload token is requested before any image is submitted; fileTokenSuccess passes it
        // on to the dialog helper.
        getToken();
    }

    private void getToken() {
        filePresenter.fileToken(3);
    }

    private void submit() {
        String contentStr = Utils.getETtxt(etContentAs);
        // Content must be at least 20 characters; for example, a 19-character entry is rejected
        // with a hint and nothing is saved.
        if (TextUtils.isEmpty(contentStr) || contentStr.length() < 20) {
            showToast(getString(R.string.suggestStr));
            return;
        }
        content = contentStr;
        contact = Utils.getETtxt(etContactAs);

        // save reads content and contact from the fields set just above, including when it re-runs
        // after an upload.
        save();
    }

    private void save() {
        images = new ArrayList<>();
        for (UploadImageBean bean : imageListAdapter.getImgData()) {
            // Uploads one image at a time and returns; the success callback calls save again,
            // which restarts the loop from the first image.
            if (!bean.isUpload()) {
                mAddImageDialogUtils.uploadImage();
                return;
            }
            images.add(bean.getUrl());
        }
        // Reached only when every image has a URL; with no images the feedback is sent with an
        // empty list.
        FeedbackVO feedbackVO = new FeedbackVO();
        feedbackVO.setContact(contact);
        feedbackVO.setDescription(content);
        feedbackVO.setImages(images);

        showLoading();
        feedbackPresenter.feedbackSave(feedbackVO);
    }

    @Override
    protected void onDestroy() {
        // The helper is created in initData, so the null check covers a screen destroyed before
        // that ran.
        if (mAddImageDialogUtils != null) {
            mAddImageDialogUtils.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper returns null for results it does not handle; each returned local path becomes
        // a new grid item for save to upload.
        ArrayList<PicOrVideoBean> picOrVideoBeans = CaptureImageUtils.resultCustomizeBeans(requestCode, data);
        if (picOrVideoBeans != null) {
            for (PicOrVideoBean picOrVideoBean : picOrVideoBeans) {
                UploadImageBean bean = new UploadImageBean();
                bean.setUrl(picOrVideoBean.getPath());
                imageListAdapter.add(bean);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected BaseView getMvpView() {
        return new ISuggestA(this) {
            @Override
            public void feedbackSaveSuccess() {
                showToast(getString(R.string.suggestSuccess));
                // A successful save closes the screen.
                finish();
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {
                // The token data in dataBean is not read here; the helper is only told to apply
                // the file token.
                mAddImageDialogUtils.setFileToken();
            }
        };
    }

}
