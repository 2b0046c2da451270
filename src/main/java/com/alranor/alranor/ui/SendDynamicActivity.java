/*
 * Screen for writing a new post or editing an existing one, with text, a category picked from a
 * grid, images or a video, and a location. initData loads the categories, and in edit mode the
 * existing post is fetched only after they arrive, so its category can be matched against the
 * loaded list. Media uploads run through PublishUtils. save() is re-entered from its success
 * callback until every image and the video are uploaded, and only then builds a DynamicVO and
 * sends it as a save (id -1) or an update. Presenter results come back through the view returned
 * by getMvpView().
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ISendPublishU;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.LabelListAdapter;
import com.alranor.alranor.adapter.PicImageListAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.DynamicVO;
import com.alranor.alranor.model.ImagesBean;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.model.VodUploadInfo;
import com.alranor.alranor.mvp.Dynamic.DynamicPresenter;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.VideoUpload.VideoUploadPresenter;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.PublishUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.webview.WebActivity;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：发动态
 */
@BindPresenters({DynamicPresenter.class, FilePresenter.class, VideoUploadPresenter.class})
public class SendDynamicActivity extends BaseMActivity {

    // Injected from the BindPresenters list above. Their results reach the view built in
    // getMvpView().
    @BindPresenter
    DynamicPresenter dynamicPresenter;
    @BindPresenter
    FilePresenter filePresenter;
    @BindPresenter
    VideoUploadPresenter videoUploadPresenter;
    // Filled by SendDynamicActivity_ViewBinding, which assigns these fields directly, so they are
    // not private.
    EditText etContentAsd;
    RecyclerView rvImgsAsd;
    TextView tvLocationAsd;
    RecyclerView rvClassificationAsd;
    Button btnPublishAsd;
    TitleBar tbAsd;


    // Bundle key for the post id. When it is absent, initData reads -1, meaning a new post.
    public static final String ID = "ID";

    // -1 for a new post, otherwise the id of the post being edited. It decides where the location
    // comes from, whether initial media is added, and whether save() creates or updates.
    private int id;
    private PicImageListAdapter imageListAdapter;
    private LabelListAdapter labelListAdapter;
    //上传操作
    private PublishUtils publishUtils;

    // Values save() sends. In edit mode they come from the loaded post; for a new post they come
    // from the current location or from the picker result.
    private String content;
    private ArrayList<PicOrVideoBean> pvBeans;
    private String lat;
    private String lng;
    private String address;
    private String countryName;
    private String provinceName;
    private String cityName;


    // Opens this screen in edit mode for the given post id.
    public static void update(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        ActivityUtils.showNext(activity, SendDynamicActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_dynamic;
    }

    @Override
    protected void initView() {
        // Both grids use three columns.
        rvImgsAsd.setLayoutManager(new GridLayoutManager(mActivity, 3));
        imageListAdapter = new PicImageListAdapter(mActivity);
        rvImgsAsd.setAdapter(imageListAdapter);

        rvClassificationAsd.setLayoutManager(new GridLayoutManager(mActivity, 3));
        labelListAdapter = new LabelListAdapter(mActivity);
        rvClassificationAsd.setAdapter(labelListAdapter);

        // Enables deleting images and shows the add entry in the image grid.
        imageListAdapter.setDelete(true);
        imageListAdapter.showAdd();

        Utils.setOnScrollListener(etContentAsd, R.id.et_content_asd);
    }

    @Override
    protected void initData() {
        id = mBundle.getInt(ID, -1);
        // Media picked before this screen opened; it is only used for a new post.
        pvBeans = mBundle.getParcelableArrayList("PIC_OR_VIDEO_LIST");

        // PublishUtils must exist before media is added below and before the token callback calls
        // initToken.
        initPublishUtils();
        initLocation();

        if (id == -1) {
            // Passes false here, while later picks in onActivityResult pass true. In edit mode the
            // media comes from dynamicViewSuccess instead.
            publishUtils.addImgOrVideo(pvBeans, false);
        }

        // Tapping a label selects it; publish() later requires getSelectPos() to be other than -1.
        labelListAdapter.setOnItemClickListener((view, position) -> {
            labelListAdapter.select(position);
        });

        if (Utils.getLocation() != null) {
            tvLocationAsd.setText(Utils.getLocation().getAddressStr());
        }

        // Loads the labels. In edit mode, its success callback goes on to load the post.
        getCategory();

        // Requests an upload token. Its success passes the post id to PublishUtils through
        // initToken.
        getToken();
    }

    /**
     * 发布操作
     */
    private void initPublishUtils() {
        publishUtils = new PublishUtils(this, imageListAdapter);
        publishUtils.setOnPublishListener(new PublishUtils.OnPublishListener() {
            @Override
            public void onGetVideoInfo(String coverUrl, String fileName) {
                //获取上传视频地址成功
                VodUploadInfo vodUploadInfo = new VodUploadInfo();
                // The file name is also used as the video title.
                vodUploadInfo.setCoverUrl(coverUrl);
                vodUploadInfo.setFileName(fileName);
                vodUploadInfo.setTitle(fileName);
                // The result arrives in videoUploadAuthInfoSuccess, which starts the actual
                // upload.
                videoUploadPresenter.videoUploadAuthInfo(vodUploadInfo);
            }

            @Override
            public void onSuccess(String type) {
                // Any finished upload other than the cover re-runs save(). save() then moves to
                // the next pending upload or, when none remain, submits the post.
                if (!"cover".equals(type)) {
                    save();
                }
            }

            @Override
            public void onFail(String type) {
                // Any failure other than the video requests a new upload token.
                if (!"video".equals(type)) {
                    getToken();
                }
            }
        });
    }

    //获取当前位置
    private void initLocation() {
        // Only a new post takes the device's location; edit mode fills these fields in
        // dynamicViewSuccess.
        if (id == -1 && Utils.getLocation() != null) {
            address = Utils.getLocation().getAddressStr();
            countryName = Utils.getLocation().getCountry();
            cityName = Utils.getLocation().getCity();
            provinceName = Utils.getLocation().getProvince();
            // Coordinates are stored as strings because DynamicVO's setLat and setLng take
            // strings.
            lat = String.valueOf(Utils.getLocation().getLatitude());
            lng = String.valueOf(Utils.getLocation().getLongitude());
        }
    }

    /**
     * 获取动态详情
     */
    private void getView() {
        // Relabels the button for edit mode.
        btnPublishAsd.setText(getString(R.string.update));
        showLoading();
        dynamicPresenter.dynamicView(id);
    }


    /**
     * 分类列表
     */
    private void getCategory() {
        // Loading is dismissed in dynamicCategoryListSuccess.
        showLoading();
        dynamicPresenter.dynamicCategoryList();
    }

    /**
     * 获取上传授权
     */
    private void getToken() {
        // The result goes to fileTokenSuccess.
        filePresenter.fileToken(3);
    }

    /**
     * 动态发布拆分检测
     */
    private void publish() {
        // The checks run in order and stop at the first failure: non-empty text, then a selected
        // category, then media.
        content = Utils.getETtxt(etContentAsd);
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.publishDynamicTip));
            return;
        }

        if (labelListAdapter.getSelectPos() == -1) {
            showToast(getString(R.string.selectClassificationStr));
            return;
        }

        // Without a video, the image adapter must report more than one item. For example, a count
        // of 1 is rejected and a count of 2 passes.
        if (!imageListAdapter.isHasVideo() && imageListAdapter.getItemCount() <= 1) {
            showToast(getString(R.string.uploadImageVideoMin));
            return;
        }

        save();
    }

    /**
     * 最终进行发布操作
     */
    private void save() {
        // Loading stays on across the upload round trips. It is dismissed only by the busy check
        // below or by the save and update success callbacks.
        showLoading();
        // While an upload is running, a second publish attempt is refused.
        if (publishUtils.isUploading()) {
            showToast(getString(R.string.videoUploading));
            dismissLoading();
            return;
        }
        // The video is handled first. Its completion calls onSuccess, which comes back into
        // save().
        if (publishUtils.isUploadVideo()) {
            /**
             * 视频异步上传操作
             */
            publishUtils.publishVideo();
            return;
        }

        List<ImagesBean> list = new ArrayList<>();
        // Stops at the first image not yet uploaded, starts its upload and returns; the partly
        // built list is dropped and rebuilt when onSuccess calls save() again. For example, with
        // three images where the second is pending, the first is copied, the second starts
        // uploading, and the third is not reached.
        for (UploadImageBean bean : imageListAdapter.getImgData()) {
            if (!bean.isUpload()) {
                /**
                 * 图片异步上传操作
                 */
                publishUtils.uploadImage();
                return;
            }
            ImagesBean imagesBean = new ImagesBean();
            imagesBean.setWidth(bean.getWidth());
            imagesBean.setHeight(bean.getHeight());
            imagesBean.setUrl(bean.getUrl());
            list.add(imagesBean);
        }

        DynamicVO dynamicVO = new DynamicVO();
        // The id is set only in edit mode, so a new post is sent without one.
        if (id != -1) {
            dynamicVO.setId(id);
        }

        dynamicVO.setCategoryId(labelListAdapter.getSelectId());
        dynamicVO.setCountryName(countryName);
        dynamicVO.setProvinceName(provinceName);
        dynamicVO.setCityName(cityName);
        dynamicVO.setLat(lat);
        dynamicVO.setLng(lng);
        dynamicVO.setAddress(address);
        dynamicVO.setContent(content);
        dynamicVO.setImages(list);
        // Sends whatever video upload id PublishUtils holds, either from a new upload or from the
        // loaded post.
        dynamicVO.setVideoUploadId(publishUtils.getVideoUploadId());

        // The same id test chooses create or update; both success callbacks close the screen.
        if (id == -1) {
            dynamicPresenter.dynamicSave(dynamicVO);
        } else {
            dynamicPresenter.dynamicUpdate(dynamicVO);
        }
    }

    @Override
    protected void onDestroy() {
        // Null-checked because publishUtils is only assigned in initData.
        if (publishUtils != null) {
            publishUtils.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Newly picked media is added with true, unlike the first add in initData.
            case CaptureImageUtils.CODE_CUSTOMIZE:
                if (data != null) {
                    pvBeans = data.getParcelableArrayListExtra("PIC_OR_VIDEO_LIST");
                    publishUtils.addImgOrVideo(pvBeans, true);
                }
                break;
            // The result for request code 17 carries the chosen place as extras. region is stored
            // as countryName, and the address gets a 中国 prefix before it is shown.
            case 17:
                if (data != null) {
                    provinceName = data.getStringExtra("province");
                    cityName = data.getStringExtra("city");
                    countryName = data.getStringExtra("region");
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    address = "中国" + data.getStringExtra("address");
                    tvLocationAsd.setText(address);
                }
                break;
        }
    }


    public void onClick(View view) {
        // Drops rapid repeat taps, on top of the binding's own debouncing.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_publish_asd:
                publish();
                break;
            case R.id.iv_location_asd:
                WebActivity.chooseLocation(mActivity);
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Success callbacks for all three presenters.
        return new ISendPublishU(this) {
            @Override
            public void dynamicViewSuccess(DynamicBean dynamicBean) {
                SendDynamicActivity.this.dismissLoading();
                if (dynamicBean.getCategory() != null) {
                    // There is no break, so if several labels share the id, the last match is the
                    // one left selected.
                    for (int i = 0; i < labelListAdapter.getData().size(); i++) {
                        if (labelListAdapter.getItem(i).getId() == dynamicBean.getCategory().getId()) {
                            labelListAdapter.select(i);
                        }
                    }
                }

                // Server values replace the location and text, so an edit that changes nothing
                // resubmits them as loaded.
                countryName = dynamicBean.getCountryName();
                provinceName = dynamicBean.getProvinceName();
                cityName = dynamicBean.getCityName();
                lat = dynamicBean.getLat();
                lng = dynamicBean.getLng();
                address = dynamicBean.getAddress();
                content = dynamicBean.getContent();
                etContentAsd.setText(content);

                // Restores the post's existing video and images into PublishUtils.
                publishUtils.setVideo(dynamicBean.getVideoUploadId(), dynamicBean.getVodVideoId(), dynamicBean.getCoverUrl());
                publishUtils.setImages(dynamicBean.getImages());
            }

            @Override
            public void dynamicCategoryListSuccess(List<DynamicCategoryListResponse.DataBean> dataBeans) {
                SendDynamicActivity.this.dismissLoading();
                labelListAdapter.setData(dataBeans);
                // Edit mode loads the post only now, once the labels exist for dynamicViewSuccess
                // to match against.
                if (id != -1) {
                    SendDynamicActivity.this.getView();
                }
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {
                // The returned data is not read here; only the post id is passed on.
                publishUtils.initToken(id);
            }

            @Override
            public void videoUploadAuthInfoSuccess(VideoUploadAuthInfoResponse.DataBean dataBean) {
                // With a null result no upload starts, and the video stays unuploaded.
                if (dataBean != null) {
                    publishUtils.startUploadVideo(dataBean);
                }
            }

            @Override
            public void dynamicSaveSuccess() {
                SendDynamicActivity.this.dismissLoading();
                SendDynamicActivity.this.showToast(SendDynamicActivity.this.getString(R.string.publishSuccess));
                // Tells list screens to refresh before this screen closes.
                RxBusUtils.updateDynamicList(getClass());
                SendDynamicActivity.this.finish();
            }

            @Override
            public void dynamicUpdateSuccess() {
                SendDynamicActivity.this.dismissLoading();
                SendDynamicActivity.this.showToast(SendDynamicActivity.this.getString(R.string.updateSuccess));
                RxBusUtils.updateDynamicList(getClass());
                SendDynamicActivity.this.finish();
            }
        };
    }
}
