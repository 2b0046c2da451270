/*
 * Lets the user publish a new goods listing or edit an existing one, collecting text, location,
 * category, receipt days, stock, freight, price and pictures or a video, then sending a product
 * record through ProductPresenter. Opening with a GOODS_ID extra switches to edit mode: the
 * product is loaded and its values fill the form. Submitting runs publish, which validates the
 * form, then save; save hands off to PublishUtils whenever a video or an image still needs
 * uploading. PublishUtils calls back through its listener, which re-enters save, so save runs
 * repeatedly until every piece of media is uploaded and the record goes out. FilePresenter
 * supplies the file-upload token and VideoUploadPresenter supplies video upload authorisation,
 * with results arriving in the view returned by getMvpView.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ISendPublishU;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.PicImageListAdapter;
import com.alranor.alranor.adapter.SelectListAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.SelectDialogUtils;
import com.alranor.alranor.model.ImagesBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.model.ProductVO;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.model.VodUploadInfo;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.Product.ProductPresenter;
import com.alranor.alranor.mvp.VideoUpload.VideoUploadPresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.PublishUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@BindPresenters({ProductPresenter.class, FilePresenter.class, VideoUploadPresenter.class})
public class SendGoodsActivity extends BaseMActivity {

    @BindView(R.id.tb_asg)
    TitleBar tbAsg;
    @BindView(R.id.tv_location_asg)
    TextView tvLocationAsg;
    @BindView(R.id.et_content_asg)
    EditText etContentAsg;
    @BindView(R.id.rv_imgs_asg)
    RecyclerView rvImgsAsg;
    @BindView(R.id.tv_classification_asg)
    TextView tvClassificationAsg;
    @BindView(R.id.ll_more_asg)
    LinearLayout llMoreAsg;
    @BindView(R.id.view_more_asg)
    View viewMoreAsg;
    @BindView(R.id.tv_more_asg)
    TextView tvMoreAsg;
    @BindView(R.id.tv_receiptTime_asg)
    TextView tvReceiptTimeAsg;
    @BindView(R.id.et_stock_asg)
    EditText etStockAsg;
    @BindView(R.id.et_fare_asg)
    EditText etFareAsg;
    @BindView(R.id.et_price_asg)
    EditText etPriceAsg;
    @BindView(R.id.btn_asg)
    Button btnAsg;
    @BindView(R.id.tv_stock_tip_asg)
    TextView tvStockTipAsg;
    private SelectListAdapter selectListAdapter;
    // Index into both categoryItems and categoryItemsStr. Values 0, 1 and 2 also decide how the
    // extra "more" text is labelled and whether its row is shown.
    private int choice = 0; //类型选择
    // Shared by the category and receipt-day dialogs. The custom-day dialog dismisses whichever
    // one it currently holds.
    private BaseDialogFragment typeDialog;
    private String[] receiptTimeListStr;

    private String[] categoryItemsStr;

    private String content;// 发布的内容
    private String address;// 详细地址
    private String countryName;// 区名
    private String cityName;// 城市名
    private String provinceName;// 省名
    private String lat;// 纬度
    private String lng;// 经度
    private int stock;// 库存
    // Stock already allocated on the server, set only when an existing product is loaded. An edit
    // may not lower stock below it.
    private int allocatedStock;// 分配库存
    private int receiveDays;// 收货天数
    private double freight;// 运费
    private double price;// 价格
    // Stays -1 for a new listing. Any other value is the product being edited, and it switches the
    // button text, loading and the update call.
    private int id; //修改id
    // Tag text returned by ChooseMoreTagActivity. It is appended to the content on publish and
    // cleared whenever the category changes.
    private String moreStr;

    @BindPresenter
    ProductPresenter productPresenter;
    @BindPresenter
    FilePresenter filePresenter;
    private List<ProductCategoryRootResponse.DataBean> categoryItems;
    private String type; //类型
    private PicImageListAdapter imageListAdapter;
    private PublishUtils publishUtils;
    @BindPresenter
    VideoUploadPresenter videoUploadPresenter;

    public static final String GOODS_ID = "GOODS_ID";

    // Opens this screen in edit mode for the product with the given id.
    public static void editGoods(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(GOODS_ID, id);
        ActivityUtils.showNext(activity, SendGoodsActivity.class, bundle);
    }

    @Override
    protected void initView() {
        rvImgsAsg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        imageListAdapter = new PicImageListAdapter(mActivity);
        rvImgsAsg.setAdapter(imageListAdapter);
        selectListAdapter = new SelectListAdapter(mActivity);
        // Starts stock at 1, so an untouched field passes publish's non-empty and non-zero check.
        etStockAsg.setText("1");
        imageListAdapter.setDelete(true);
        imageListAdapter.showAdd();
        Utils.setPriceWatcher(etPriceAsg);
        Utils.setPriceWatcher(etFareAsg);
        Utils.setOnScrollListener(etContentAsg, R.id.et_content_asg);
    }


    @Override
    protected void initData() {
        // With no extra, the default -1 leaves the screen in create mode.
        id = mBundle.getInt(GOODS_ID, -1);
        if (id != -1) {
            btnAsg.setText(getString(R.string.update));
        }
        receiptTimeListStr = getResources().getStringArray(R.array.receiptTimeList);
        // Preselects the first receipt-days entry, so receiveDays is valid even if the user never
        // opens the dialog.
        updateDay(receiptTimeListStr[0]);
        if (Utils.getLocation() != null) {
            tvLocationAsg.setText(Utils.getLocation().getAddressStr());
        }
        initLocation();
        initPublishUtils();

        getCategory();
        getFileToken();
        getView();
    }

    private void initLocation() {
        // Prefills the stored location only for new listings. In edit mode these fields come from
        // the loaded product instead.
        if (id == -1 && Utils.getLocation() != null) {
            address = Utils.getLocation().getAddress();
            countryName = Utils.getLocation().getCountry();
            cityName = Utils.getLocation().getCity();
            provinceName = Utils.getLocation().getProvince();
            lat = String.valueOf(Utils.getLocation().getLatitude());
            lng = String.valueOf(Utils.getLocation().getLongitude());
        }
    }

    // Wires the upload chain. A video needing upload asks for authorisation, and the authorisation
    // reply starts the upload. Each success re-enters save, except one tagged "cover". A failure
    // refetches the file token, except one tagged "video".
    private void initPublishUtils() {
        publishUtils = new PublishUtils(this, imageListAdapter);
        publishUtils.setOnPublishListener(new PublishUtils.OnPublishListener() {
            @Override
            public void onGetVideoInfo(String coverPath, String videoPath) {
                VodUploadInfo vodUploadInfo = new VodUploadInfo();
                vodUploadInfo.setCoverUrl(coverPath);
                vodUploadInfo.setFileName(videoPath);
                vodUploadInfo.setTitle(videoPath);
                videoUploadPresenter.videoUploadAuthInfo(vodUploadInfo);
            }

            @Override
            public void onSuccess(String tag) {
                // Re-entering save continues with the next pending upload or, once everything is
                // uploaded, submits the product.
                if (!"cover".equals(tag)) {
                    save();
                }
            }

            @Override
            public void onFail(String tag) {
                if (!"video".equals(tag)) {
                    getFileToken();
                }
            }
        });
    }

    // Builds the selectable categories from the cached list, skipping entries of type "url". For
    // example, types [a, url, b] give categoryItems [a, b] and the same two names, so positions in
    // the dialog map straight to categoryItems.
    private void getCategory() {
        if (Constants.CATEGORY_LIST != null) {
            categoryItems = new ArrayList<>();
            List<String> categoryList = new ArrayList<>();
            for (ProductCategoryRootResponse.DataBean dataBean : Constants.CATEGORY_LIST) {
                if (!dataBean.getType().equals("url")) {
                    categoryItems.add(dataBean);
                    categoryList.add(dataBean.getName());
                }
            }
            categoryItemsStr = categoryList.toArray(new String[categoryList.size()]);

            tvClassificationAsg.setText(categoryItemsStr[choice]);
        }
    }

    private void getFileToken() {
        // The token reply reaches fileTokenSuccess, which initialises PublishUtils with the
        // current id.
        filePresenter.fileToken(3);
    }

    private void getView() {
        if (id != -1) {
            showLoading();
            productPresenter.productView(id);
        }
    }

    private void updateDay(int day) {
        receiveDays = day;
        tvReceiptTimeAsg.setText(day + "天");
    }

    // Takes a list label such as "3天", strips the day suffix and parses the number, giving
    // receiveDays = 3. The label itself is shown unchanged.
    private void updateDay(String day) {
        receiveDays = Integer.parseInt(day.replace("天", ""));
        tvReceiptTimeAsg.setText(day);
    }

    private void publish() {
        content = Utils.getETtxt(etContentAsg);
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.inputContent));
            return;
        }
        // Reads the type now, because choice may change after the dialog, even though save runs
        // later.
        type = categoryItems.get(choice).getType();
        // Appends the extra tags under a heading that depends on the category, index 0 or 1. Any
        // other index drops them.
        if (!TextUtils.isEmpty(moreStr)) {
            if (choice == 0) {
                content += "\n提供:\n" + moreStr;
            } else if (choice == 1) {
                content += "\n要求:\n" + moreStr;
            }
        }
        String stockStr = Utils.getETtxt(etStockAsg);
        // Rejects an empty field or a literal "0" as missing stock.
        if (TextUtils.isEmpty(stockStr) || "0".equals(stockStr)) {
            showToast(getString(R.string.inStock));
            return;
        }
        stock = Integer.valueOf(stockStr);
        // In edit mode, stock may not fall below what is already allocated. For example, allocated
        // 5 and entered 3 shows the tip with 5 and stops.
        if (id != -1 && stock < allocatedStock) {
            showToast(getString(R.string.stockMinTip) + allocatedStock);
            return;
        }
        String fareStr = Utils.getETtxt(etFareAsg);
        // An empty freight field means free shipping (0). Values above 1000 are refused.
        if (TextUtils.isEmpty(fareStr)) {
            freight = 0;
        } else {
            freight = Double.valueOf(fareStr);
        }
        if (freight > 1000.0) {
            showToast(getString(R.string.maxFare));
            return;
        }
        String priceStr = Utils.getETtxt(etPriceAsg);
        if (TextUtils.isEmpty(priceStr)) {
            showToast(getString(R.string.inputPrice));
            return;
        }
        price = Double.valueOf(priceStr);
        if (price > 10000000D) {
            showToast(getString(R.string.maxPrice));
            return;
        }
        // Without a video, the adapter must hold more than one item before publishing is allowed.
        if (!imageListAdapter.isHasVideo() && imageListAdapter.getItemCount() <= 1) {
            showToast(getString(R.string.uploadImageVideoMin));
            return;
        }
        save();
    }

    // Called both from publish and from each upload success callback, so every step must tolerate
    // being re-run. Each call either refuses while an upload is running, starts the next upload
    // and returns, or submits the finished record.
    private void save() {
        showLoading();
        if (publishUtils.isUploading()) {
            showToast(getString(R.string.videoUploading));
            dismissLoading();
            return;
        }
        // Uploading the video returns here. Its success callback calls save again, which then
        // moves on to the images.
        if (publishUtils.isUploadVideo()) {
            publishUtils.publishVideo();
            return;
        }
        List<ImagesBean> imagesBeans = new ArrayList<>();
        // Stops at the first image not yet uploaded and starts the image upload. Its success
        // re-enters save, which rescans the list from the start. Only when every image is uploaded
        // does the loop finish and build the list sent with the product.
        for (UploadImageBean imageBean : imageListAdapter.getImgData()) {
            //图片是否上传了
            if (!imageBean.isUpload()) {
                publishUtils.uploadImage();
                return;
            }
            ImagesBean imagesBean = new ImagesBean();
            imagesBean.setWidth(imageBean.getWidth());
            imagesBean.setHeight(imageBean.getHeight());
            imagesBean.setUrl(imageBean.getUrl());
            imagesBeans.add(imagesBean);
        }

        ProductVO productVO = new ProductVO();
        productVO.setAddress(address);
        productVO.setCityName(cityName);
        productVO.setContent(content);
        productVO.setCountryName(countryName);
        productVO.setFreight(freight);
        productVO.setImages(imagesBeans);
        productVO.setIsMarketable(true);
        productVO.setLat(lat);
        productVO.setLng(lng);
        productVO.setPrice(price);
        productVO.setType(type);
        productVO.setProvinceName(provinceName);
        productVO.setStock(stock);
        productVO.setReceiveDays(receiveDays);
        // Carries the id of the uploaded video, if any, so the server can link the video to the
        // product.
        productVO.setVideoUploadId(publishUtils.getVideoUploadId());

        // The id selects between updating the loaded product and creating a new one.
        if (id != -1) {
            productVO.setId(id);
            productPresenter.productUpdate(productVO);
        } else {
            productPresenter.productSave(productVO);
        }
    }

    /**
     * 选择分类
     */
    private void showCategoryDialog() {
        typeDialog = SelectDialogUtils.selectDialog(mActivity, selectListAdapter);
        // The listener is replaced each time, because the same adapter also serves the receipt
        // dialog.
        selectListAdapter.setOnItemClickListener((view, position) -> {
            choice = position;
            tvClassificationAsg.setText(selectListAdapter.getItem(position));
            // Category index 2 has no extra tags, so that row and its divider are hidden. Any
            // other choice shows them again.
            if (choice == 2) {
                llMoreAsg.setVisibility(View.GONE);
                viewMoreAsg.setVisibility(View.GONE);
            } else {
                llMoreAsg.setVisibility(View.VISIBLE);
                viewMoreAsg.setVisibility(View.VISIBLE);
            }
            // Clears tags chosen for the previous category, since their meaning depends on it.
            moreStr = "";
            tvMoreAsg.setText(moreStr);
            dismissDialog(typeDialog);
        });
        selectListAdapter.setData(Arrays.asList(categoryItemsStr));
        showDialog(typeDialog);
    }

    /**
     * 选择收货天数
     */
    private void showReceiptDialog() {
        typeDialog = SelectDialogUtils.selectDialog(mActivity, selectListAdapter);
        selectListAdapter.setOnItemClickListener((view, position) -> {
            // Position 4 opens the custom-day input instead of applying a fixed entry. The list
            // dialog stays open until that input is confirmed.
            if (position == 4) {
                showAddDayDialog();
                return;
            }
            updateDay(selectListAdapter.getItem(position));
            dismissDialog(typeDialog);
        });
        selectListAdapter.setData(Arrays.asList(receiptTimeListStr));
        showDialog(typeDialog);
    }

    /**
     * 添加天数
     */
    private void showAddDayDialog() {
        BaseDialogFragment dialog = EasyDialogFragment.newInstance(R.layout.dialog_add_day,
                (holder, fragment) -> {
                    EditText etDays = (EditText) holder.findViewById(R.id.et_day_dad);
                    holder.setIdOnClickListener(R.id.tv_cancel_dad, v -> fragment.dismissAllowingStateLoss());
                    holder.setIdOnClickListener(R.id.tv_yes_dad, v -> {
                        String str = Utils.getETtxt(etDays);
                        if (TextUtils.isEmpty(str)) {
                            showToast(getString(R.string.inputOtherType));
                            return;
                        }
                        int day = Integer.parseInt(str);
                        // Custom values must be at least 7 days. For example, 5 shows a toast and
                        // keeps the dialog open, while 10 sets receiveDays to 10 and shows "10天".
                        if (day < 7) {
                            showToast(getString(R.string.inputOtherDayStr));
                            return;
                        }
                        updateDay(day);
                        // Closes the receipt list as well as this input, so neither is left on
                        // screen.
                        dismissDialog(typeDialog);
                        fragment.dismissAllowingStateLoss();
                    });

                });
        // The dialog takes three quarters of the screen width, and touches outside it do not close
        // it.
        dialog.setTransparent(true).setCloseOnTouchOutside(false).setWidth(ViewUtils.getScreenWidth(mActivity) * 3 / 4);
        showDialog(dialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ChooseMoreTagActivity.TAG_CODE:
                if (data != null) {
                    moreStr = data.getStringExtra("result");
                    tvMoreAsg.setText(moreStr);
                }
                break;
            case ChooseLocationActivity.LOCATION_CODE:
                if (data != null) {
                    provinceName = data.getStringExtra("province");
                    cityName = data.getStringExtra("city");
                    countryName = data.getStringExtra("region");
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    // Builds the shown address from a fixed country prefix followed by province,
                    // city and region, replacing any address from the stored location or the
                    // loaded product.
                    address = "中国" + provinceName + cityName + countryName;
                    tvLocationAsg.setText(address);
                }
                break;
            case CaptureImageUtils.CODE_CUSTOMIZE:
                if (data != null) {
                    ArrayList picOrVideoList = data.getParcelableArrayListExtra("PIC_OR_VIDEO_LIST");
                    // Adds the picked pictures or videos through PublishUtils, which updates the
                    // shared adapter.
                    publishUtils.addImgOrVideo(picOrVideoList, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null check needed because publishUtils is only created in initData. Releasing it before
        // super lets it stop pending uploads while the activity still exists.
        if (publishUtils != null) {
            publishUtils.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected BaseView getMvpView() {
        return new ISendPublishU(this) {

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {
                // Passes the id so PublishUtils knows whether it is handling a new listing or an
                // edit.
                publishUtils.initToken(id);
            }

            @Override
            public void videoUploadAuthInfoSuccess(VideoUploadAuthInfoResponse.DataBean data) {
                // A null reply starts no upload, and save stays halted until the user submits
                // again.
                if (data != null) {
                    publishUtils.startUploadVideo(data);
                }
            }

            @Override
            public void productSaveSuccess() {
                SendGoodsActivity.this.dismissLoading();
                SendGoodsActivity.this.showToast(getString(R.string.publishSuccess));
                // getClass here runs on the anonymous view object, so that class is what is passed
                // to the list-refresh event.
                RxBusUtils.updateGoodsList(getClass());
                // After a new listing the screen goes to MainActivity. After an update it only
                // finishes, returning to the previous screen.
                SendGoodsActivity.this.toNext(MainActivity.class);
            }

            @Override
            public void productUpdateSuccess() {
                SendGoodsActivity.this.dismissLoading();
                SendGoodsActivity.this.showToast(getString(R.string.updateSuccess));
                RxBusUtils.updateGoodsList(getClass());
                SendGoodsActivity.this.finish();
            }

            @Override
            public void productViewSuccess(ProductBean data) {
                SendGoodsActivity.this.dismissLoading();
                //处理编辑的数据
                if (data != null) {
                    etContentAsg.setText(data.getContent());
                    tvLocationAsg.setText(data.getAddress());
                    etStockAsg.setText(String.valueOf(data.getStock()));
                    // Zero freight leaves the field empty, which publish reads back as 0.
                    if (data.getFreight() != 0) {
                        etFareAsg.setText(Utils.doublePrice(data.getFreight()));
                    }
                    etPriceAsg.setText(Utils.doublePrice(data.getPrice()));
                    allocatedStock = data.getAllocatedStock();
                    address = data.getAddress();
                    countryName = data.getCountryName();
                    cityName = data.getCityName();
                    provinceName = data.getProvinceName();
                    lat = data.getLat();
                    lng = data.getLng();
                    // Maps the product type back to a category index. With duplicate types the
                    // last match wins, and if nothing matches, choice keeps its previous value.
                    for (int i = 0; i < categoryItems.size(); i++) {
                        if (categoryItems.get(i).getType().equals(data.getType())) {
                            choice = i;
                        }
                    }
                    tvClassificationAsg.setText(categoryItemsStr[choice]);
                    updateDay(data.getReceiveDays());
                    // Warns how far stock may be lowered. The allocated amount is passed to both
                    // format slots.
                    if (id != -1 && allocatedStock > 0) {
                        tvStockTipAsg.setText(getString(R.string.stockMinTip2, allocatedStock, allocatedStock));
                    }

                    // Loads the existing video and images into PublishUtils, presumably marked as
                    // uploaded, so save can reuse them instead of uploading again.
                    publishUtils.setVideo(data.getVideoUploadId(), data.getVodVideoId(), data.getCoverUrl());
                    publishUtils.setImages(data.getImages());
                }

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_goods;
    }

    @OnClick({R.id.iv_location_asg, R.id.ll_classification_asg, R.id.btn_asg, R.id.ll_receiptTime_asg, R.id.ll_more_asg})
    public void onClick(View view) {
        // Drops taps that arrive too soon after the previous one, which keeps publish from
        // starting twice.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_location_asg:
                ChooseLocationActivity.choose(mActivity, false);
                break;
            case R.id.ll_classification_asg:
                showCategoryDialog();
                break;
            case R.id.ll_receiptTime_asg:
                showReceiptDialog();
                break;
            case R.id.btn_asg:
                publish();
                break;
            case R.id.ll_more_asg:
                // Passes the current category and tags so the tag picker opens on the matching
                // choices. The result arrives under TAG_CODE.
                ChooseMoreTagActivity.choose(mActivity, choice, moreStr);
                break;
            default:
                break;
        }
    }
}
