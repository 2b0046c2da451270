/*
 * Drives a screen for composing a purchase demand, or editing one loaded by id, then uploading its
 * media, saving it and taking the user through payment. Control runs from onClick to publish,
 * which checks the input and calls save. save hands off to PublishUtils for any pending video or
 * image upload, and its onSuccess callback re-enters save until nothing is left to upload.
 * Presenter callbacks in getMvpView carry the result on: a save or update sets orderId and fetches
 * payment plugins, which opens the payment dialog, and a finished payment starts polling the
 * check-pay request. Fields such as id, orderId, choice and the address fields are shared state
 * read by several of these steps.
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
import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.ImagesBean;
import com.alranor.alranor.model.PurchaseDemandVO;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.model.VodUploadInfo;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandPresenter;
import com.alranor.alranor.mvp.VideoUpload.VideoUploadPresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.PayUtils;
import com.alranor.alranor.utils.PublishUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.toolbarlibrary.TitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发布采购需求
 */
@BindPresenters({PurchaseDemandPresenter.class, FilePresenter.class, VideoUploadPresenter.class})
public class SendDemandActivity extends BaseMActivity {

    // Bundle key for the demand to edit; when it is absent, initData reads -1, which every later
    // branch treats as a new demand.
    public static final String DEMAND_ID = "DEMAND_ID";
    public static final String IS_PAY = "IS_PAY";

    // Opens the screen in edit mode for demandId; when isPay is true, purchaseDemandViewSuccess
    // calls publish as soon as the loaded data is filled in.
    public static void update(Activity mActivity, int demandId, boolean isPay) {
        Bundle bundle = new Bundle();
        bundle.putInt(DEMAND_ID, demandId);
        bundle.putBoolean(IS_PAY, isPay);
        ActivityUtils.showNext(mActivity, SendDemandActivity.class, bundle);
    }

    @Override
    protected void rxinit() {
        // The subscription is added to compositeDisposable together with the screen's other
        // subscriptions.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // The two codes forward a WeChat payment outcome to mPayUtils, either success or
                // failure with the message text.
                switch (rxMsg.code) {
                    case 65553:
                        mPayUtils.wechatSuccess();
                        break;
                    case 65556:
                        mPayUtils.wechatFail(rxMsg.msg);
                        break;
                }
            }
        });
    }

    TitleBar tbAsd;
    EditText etContentAsd;
    RecyclerView rvImgsAsd;
    View viewMoreAsd;
    TextView tvMoreAsd;
    TextView tvClassificationAsd;
    TextView tvReceiptTimeAsd;
    LinearLayout llMoreAsd;
    EditText etBudgetAsd;
    TextView tvLocationAsd;
    TextView tvConsigneeAsd;
    Button btnAsd;
    private PicImageListAdapter imageListAdapter;
    private SelectListAdapter selectListAdapter;
    @BindPresenter
    PurchaseDemandPresenter purchaseDemandPresenter;
    @BindPresenter
    FilePresenter filePresenter;
    @BindPresenter
    VideoUploadPresenter videoUploadPresenter;
    private PublishUtils publishUtils;
    private List<ProductCategoryRootResponse.DataBean> categoryItems;
    private String type;
    private String content;
    private String moreStr;
    private String phone;
    private String consignee;
    private double budget;
    private PayUtils mPayUtils;
    private BaseDialogFragment typeDialog;
    private BaseDialogFragment paymentDialog;
    private int id;
    private boolean isPay;
    // Index into both categoryItems and categoryItemStrs; publish also switches on 0 and 1, and
    // the category dialog treats 2 specially.
    private int choice = 0;
    private String[] categoryItemStrs;
    private String[] receiptTimeListStr;
    // Stays -1 until a save or update succeeds; once it is set, save skips resubmitting and only
    // fetches the payment plugins again.
    private int orderId;
    private int receiveDays;
    private String paySn;
    // Counts check-pay polls for the current payment; it is reset to 0 when the payment SDK
    // reports success.
    private int checkNum;
    private String address;
    private String addressMemo;
    private String countryName;
    private String cityName;
    private String provinceName;
    private String lat;
    private String lng;

    @Override
    protected void initView() {
        // Three-column grid of picked images and videos.
        rvImgsAsd.setLayoutManager(new GridLayoutManager(mActivity, 3));
        imageListAdapter = new PicImageListAdapter(mActivity);

        rvImgsAsd.setAdapter(imageListAdapter);
        selectListAdapter = new SelectListAdapter(mActivity);
        // Items can be deleted, and an add tile is shown for picking more.
        imageListAdapter.setDelete(true);
        imageListAdapter.showAdd();
        Utils.setPriceWatcher(etBudgetAsd);
        Utils.setOnScrollListener(etContentAsd, R.id.et_content_asd);

    }

    @Override
    protected void initData() {
        // A missing id or pay flag falls back to -1 and false, which means a new, unpaid demand.
        id = mBundle.getInt(DEMAND_ID, -1);
        isPay = mBundle.getBoolean(IS_PAY, false);
        orderId = -1;
        if (id != -1) {
            btnAsd.setText(getString(R.string.update));
        }
        receiptTimeListStr = getResources().getStringArray(R.array.receiptTimeList);
        // The default receipt time is the first array entry; updateDay(String) strips the day
        // suffix and parses the rest, so each entry must be digits followed by that suffix.
        updateDay(receiptTimeListStr[0]);
        if (Utils.getLocation() != null) {
            tvLocationAsd.setText(Utils.getLocation().getAddressStr());
        }
        // initPay and initPublishUtils must run before the network requests, because the callbacks
        // of those requests use mPayUtils and publishUtils.
        initPay();
        initPublishUtils();
        initLocation();
        getCategory();
        getFileToken();
        getView();
    }

    private void initPay() {
        Constants.isWechatResult = false;
        mPayUtils = new PayUtils(mActivity, new PayUtils.OnPayResultListener() {
            @Override
            public void onSuccess(int type) {
                // On success only Alipay shows a toast; polling then starts from a zero count so
                // the server confirms the payment.
                if (type == Constants.ALIPAY_FLAG) showToast(getString(R.string.alPaySuccess));
                checkNum = 0;
                success();
            }

            @Override
            public void onFail(int type, String message) {
                // On failure the screen leaves through toNext without polling.
                if (type == Constants.ALIPAY_FLAG) showToast(message);
                toNext();
            }
        });
        mPayUtils.setOnPayDialogListener(new PayUtils.OnPayDialogListener() {
            @Override
            public void onIntegral() {

            }

            @Override
            public void onGetPayInfo(String type) {
                // Requests payment data for the created order with the chosen type;
                // purchaseDemandPaySuccess then stores paySn, which success() later uses for
                // polling.
                showLoading();
                purchaseDemandPresenter.purchaseDemandPay(orderId, type);
            }

            @Override
            public void onHelp() {

            }

            @Override
            public void onClose() {
                // Closing the dialog in edit mode also finishes the screen; a new demand stays
                // open.
                dismissDialog(paymentDialog);
                if (id != -1) finish();
            }
        });
    }

    private void initLocation() {
        // Only a new demand is pre-filled from the current location; in edit mode these fields
        // come from purchaseDemandViewSuccess.
        if (id == -1 && Utils.getLocation() != null) {
            address = Utils.getLocation().getAddressStr();
            countryName = Utils.getLocation().getCountry();
            cityName = Utils.getLocation().getCity();
            provinceName = Utils.getLocation().getProvince();
            lat = String.valueOf(Utils.getLocation().getLatitude());
            lng = String.valueOf(Utils.getLocation().getLongitude());
        }
    }

    private void initPublishUtils() {
        publishUtils = new PublishUtils(this, imageListAdapter);
        publishUtils.setOnPublishListener(new PublishUtils.OnPublishListener() {
            @Override
            public void onGetVideoInfo(String coverUrl, String fileName) {
                // The file name serves as both title and file name; videoUploadAuthInfoSuccess
                // then starts the upload with the returned auth data.
                VodUploadInfo videoInfo = new VodUploadInfo();
                videoInfo.setCoverUrl(coverUrl);
                videoInfo.setFileName(fileName);
                videoInfo.setTitle(fileName);
                videoUploadPresenter.videoUploadAuthInfo(videoInfo);
            }

            @Override
            public void onSuccess(String tag) {
                // Any finished upload except the cover re-enters save, which moves on to the next
                // pending item or submits the demand.
                if (!("cover".equals(tag))) {
                    save();
                }
            }

            @Override
            public void onFail(String tag) {
                // Any failure other than the video one fetches a fresh file token, and
                // fileTokenSuccess then re-initializes publishUtils.
                if (!("video".equals(tag))) {
                    getFileToken();
                }
            }
        });
    }


    private void getCategory() {
        // Entries of type "url" are skipped, so categoryItems and categoryItemStrs stay parallel
        // and the same choice index picks from both.
        if (Constants.CATEGORY_LIST != null) {
            categoryItems = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            for (ProductCategoryRootResponse.DataBean item : Constants.CATEGORY_LIST) {
                if (!item.getType().equals("url")) {
                    categoryItems.add(item);
                    strings.add(item.getName());
                }
            }
            categoryItemStrs = strings.toArray(new String[strings.size()]);
            tvClassificationAsd.setText(categoryItemStrs[choice]);
        }
    }

    private void getFileToken() {
        filePresenter.fileToken(3);
    }

    private void getView() {
        // The existing demand is fetched only in edit mode; its result fills the form in
        // purchaseDemandViewSuccess.
        if (id != -1) {
            showLoading();
            purchaseDemandPresenter.purchaseDemandView(id);
        }
    }


    // Used for custom days and for loaded demands, where the value is already a number; the label
    // adds the day suffix.
    private void updateDay(int receiveDays) {
        this.receiveDays = receiveDays;
        tvReceiptTimeAsd.setText(receiveDays + "天");
    }

    private void updateDay(String str) {
        // Throws NumberFormatException if anything other than digits is left after removing the
        // suffix.
        receiveDays = Integer.parseInt(str.replace("天", ""));
        tvReceiptTimeAsd.setText(str);
    }


    private void getPaymentPlugins() {
        purchaseDemandPresenter.purchaseDemandPaymentPlugins(orderId);
    }

    private void success() {
        // Sends one check-pay request per call; the result callbacks call it again after a delay
        // until the payment is confirmed or the retry limit is reached.
        showLoading();
        purchaseDemandPresenter.purchaseDemandCheckPay(paySn);
    }

    private void toNext() {
        // Edit mode returns to the previous screen; a new demand goes on to MainActivity.
        if (id != -1) {
            finish();
        } else {
            toNext(MainActivity.class);
        }
    }

    private void publish() {

        content = Utils.getETtxt(etContentAsd);
        // Empty content or content shorter than 10 characters is rejected before anything else is
        // checked.
        if (TextUtils.isEmpty(content) || content.length() < 10) {
            showToast(getString(R.string.inputMinContent));
            return;
        }
        type = categoryItems.get(choice).getType();
        // Chosen extra tags are appended under a header that depends on the category; other
        // choices append nothing. For example, choice 0 with moreStr "A" gives content +
        // "\n提供:\nA". content is re-read from the text field on every publish, so pressing the
        // button again does not append twice.
        if (!TextUtils.isEmpty(moreStr)) {
            switch (choice) {
                case 0:
                    content += "\n" + "提供" + ":\n" + moreStr;
                    break;
                case 1:
                    content += "\n" + "要求" + ":\n" + moreStr;
                    break;
            }
        }
        String budgetStr = Utils.getETtxt(etBudgetAsd);
        if (TextUtils.isEmpty(budgetStr)) {
            showToast(getString(R.string.inputBudget));
            return;
        }
        // A budget of exactly 1E06 is accepted; 1000000.01 is rejected.
        budget = Double.valueOf(budgetStr);
        if (budget > 1E06) {
            showToast(getString(R.string.maxBudget));
            return;
        }
        // Both phone and consignee are needed; if either is missing, the address picker opens and
        // the result arrives in onActivityResult.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(consignee)) {
            showToast(getString(R.string.selsectConsignee));
            openReceiptAddress();
            return;
        }

        save();

    }

    private void save() {
        // save runs several times: once from publish and again after each upload completes, and
        // each pass stops at the first step still pending.
        showLoading();
        // While an upload is running, a second pass must not start another one, so the pass ends
        // with a toast.
        if (publishUtils.isUploading()) {
            showToast(getString(R.string.videoUploading));
            dismissLoading();
            return;
        }
        // The video is uploaded before any image; its success callback brings control back here.
        if (publishUtils.isUploadVideo()) {
            publishUtils.publishVideo();
            return;
        }
        List<ImagesBean> images = new ArrayList<>();
        // The image list is rebuilt on every pass, so re-entry does not duplicate entries; the
        // first image not yet uploaded starts an upload and ends this pass.
        for (UploadImageBean imgData : imageListAdapter.getImgData()) {
            if (!imgData.isUpload()) {
                publishUtils.uploadImage();
                return;
            }
            ImagesBean item = new ImagesBean();
            item.setWidth(imgData.getWidth());
            item.setHeight(imgData.getHeight());
            item.setUrl(imgData.getUrl());
            images.add(item);
        }

        PurchaseDemandVO demandVO = new PurchaseDemandVO();
        demandVO.setAddress(address);
        demandVO.setAddressMemo(addressMemo);
        demandVO.setBudget(budget);
        demandVO.setCityName(cityName);
        demandVO.setConsignee(consignee);
        demandVO.setContent(content);
        demandVO.setCountryName(countryName);
        demandVO.setImages(images);
        demandVO.setLat(lat);
        demandVO.setLng(lng);
        demandVO.setPhone(phone);
        demandVO.setType(type);
        demandVO.setProvinceName(provinceName);
        demandVO.setReceiveDays(receiveDays);
        demandVO.setVideoUploadId(publishUtils.getVideoUploadId());
        // An order that already exists, for example after the payment dialog was closed and the
        // button pressed again, goes straight to payment plugins instead of being saved again.
        if (orderId != -1) {
            getPaymentPlugins();
        } else if (id != -1) {
            demandVO.setId(id);
            purchaseDemandPresenter.purchaseDemandUpdate(demandVO);
        } else {
            purchaseDemandPresenter.purchaseDemandSave(demandVO);
        }
    }

    private void showPaymentDialog() {
        paymentDialog = mPayUtils.showPaymentDialog();
        // In edit mode, cancelling the payment dialog also finishes the screen.
        if (id != -1) paymentDialog.addOnDialogCancelListener(dialog -> finish());
        showDialog(paymentDialog);
    }

    private void showCategoryDialog() {
        // typeDialog and selectListAdapter are shared with the receipt-time dialog; each opening
        // replaces the adapter's click listener and data.
        typeDialog = SelectDialogUtils.selectDialog(mActivity, selectListAdapter);
        selectListAdapter.setOnItemClickListener((view, position) -> {
            choice = position;
            tvClassificationAsd.setText(selectListAdapter.getItem(position));
            // Category 2 hides the extra-tag row; any new choice clears moreStr, so tags picked
            // for one category are not sent with another.
            if (choice == 2) {
                llMoreAsd.setVisibility(View.GONE);
                viewMoreAsd.setVisibility(View.GONE);
            } else {
                llMoreAsd.setVisibility(View.VISIBLE);
                viewMoreAsd.setVisibility(View.VISIBLE);
            }
            moreStr = "";
            tvMoreAsd.setText(moreStr);
            dismissDialog(typeDialog);
        });
        selectListAdapter.setData(Arrays.asList(categoryItemStrs));
        showDialog(typeDialog);
    }

    private void showReceiptDialog() {
        typeDialog = SelectDialogUtils.selectDialog(mActivity, selectListAdapter);
        selectListAdapter.setOnItemClickListener((view, position) -> {
            // The fifth entry opens a custom-day input instead and leaves the list dialog open
            // until a value is confirmed.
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

    private void showAddDayDialog() {
        BaseDialogFragment dialog = EasyDialogFragment.newInstance(R.layout.dialog_add_day, (holder, dialog1) -> {
            EditText etDay = (EditText) holder.findViewById(R.id.et_day_dad);
            holder.setIdOnClickListener(R.id.tv_cancel_dad, v -> dialog1.dismissAllowingStateLoss());
            holder.setIdOnClickListener(R.id.tv_yes_dad, v -> {
                String txt = Utils.getETtxt(etDay);
                if (TextUtils.isEmpty(txt)) {
                    showToast(getString(R.string.inputOtherType));
                    return;
                }
                int parseInt = Integer.parseInt(txt);
                // Custom receipt times below 7 days are refused.
                if (parseInt < 7) {
                    showToast(getString(R.string.inputOtherDayStr));
                    return;
                }

                updateDay(parseInt);
                // Confirming closes both the receipt list dialog and this input dialog.
                dismissDialog(typeDialog);
                dialog1.dismissAllowingStateLoss();
            });
        });
        // The dialog is three quarters of the screen width, for example 810 px on a 1080 px
        // screen.
        dialog.setTransparent(true).setCloseOnTouchOutside(false).setWidth(ViewUtils.getScreenWidth(mActivity) * 3 / 4);
        showDialog(dialog);
    }

    private void openReceiptAddress() {
        ReceiptAddressActivity.chooseAddress(mActivity);
    }

    @Override
    protected
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In each case null data, as after a cancelled picker, leaves the current values
        // unchanged.
        switch (requestCode) {
            case ReceiptAddressActivity.RECEIVER_ID:
                if (data != null) {
                    ReceiverBean receiverBean = (ReceiverBean) data.getSerializableExtra("RECEIVER_VAULE");
                    phone = receiverBean.getPhone();
                    consignee = receiverBean.getConsignee();
                    // The receiver's address is stored as addressMemo, separate from the location
                    // fields set by the location picker.
                    addressMemo = receiverBean.getAddress();
                    tvConsigneeAsd.setText(consignee + " " + phone);
                }
                break;
            case ChooseLocationActivity.LOCATION_CODE:
                if (data != null) {
                    provinceName = data.getStringExtra("province");
                    cityName = data.getStringExtra("city");
                    countryName = data.getStringExtra("region");
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    // The shown address is rebuilt from the picked parts, for example "中国" + "广东省"
                    // + "深圳市" + "南山区".
                    address = "中国" + provinceName + cityName + countryName;
                    tvLocationAsd.setText(address);
                }
                break;
            case CaptureImageUtils.CODE_CUSTOMIZE:
                if (data != null) {
                    ArrayList selectImagesBean = data.getParcelableArrayListExtra("PIC_OR_VIDEO_LIST");
                    publishUtils.addImgOrVideo(selectImagesBean, true);
                }
                break;
            case ChooseMoreTagActivity.TAG_CODE:
                if (data != null) {
                    moreStr = data.getStringExtra("result");
                    tvMoreAsd.setText(moreStr);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // publishUtils is only created in initData, hence the null check.
        if (publishUtils != null) publishUtils.destroy();
        super.onDestroy();
    }

    public void onClick(View view) {
        // Taps that come too soon after the previous one are ignored, so a double tap cannot
        // submit twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_location_asd://发布位置
                ChooseLocationActivity.choose(mActivity, false);
                break;
            case R.id.ll_more_asd://更多
                ChooseMoreTagActivity.choose(mActivity, choice, moreStr);
                break;
            case R.id.ll_classification_asd://分类
                showCategoryDialog();
                break;
            case R.id.ll_receiptTime_asd://收货时间
                showReceiptDialog();
                break;
            case R.id.ll_consignee_asd://收货人
                openReceiptAddress();
                break;
            case R.id.btn_asd://确定
                publish();
                break;
        }
    }


    @Override
    protected BaseView getMvpView() {
        // Presenter results arrive here and move the save-and-pay flow forward.
        return new ISendPublishU(this) {

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean data) {
                // When the file token arrives, publishUtils is initialized with the demand id so
                // it is ready to upload.
                publishUtils.initToken(id);
            }

            @Override
            public void videoUploadAuthInfoSuccess(VideoUploadAuthInfoResponse.DataBean dataBean) {
                if (dataBean != null) {
                    publishUtils.startUploadVideo(dataBean);
                }
            }

            @Override
            public void purchaseDemandSaveSuccess(OrderCreateResponse.DataBean dataBean) {
                // A successful save records the order id, asks demand lists to refresh and fetches
                // the payment plugins.
                if (dataBean != null) {
                    orderId = dataBean.getId();
                    RxBusUtils.updateDemandList(getClass());
                    getPaymentPlugins();
                }
            }

            @Override
            public void purchaseDemandUpdateSuccess(OrderCreateResponse.DataBean dataBean) {
                if (dataBean != null) {
                    orderId = dataBean.getId();
                    RxBusUtils.updateDemandList(getClass());
                    getPaymentPlugins();
                }
            }

            @Override
            public void purchaseDemandPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean data) {
                dismissLoading();
                // Each offered plugin id is registered with mPayUtils before the dialog is built,
                // so the dialog can offer only those methods.
                for (OrderPaymentPluginsResponse.DataBean.PaymentPluginsBean item : data.getPaymentPlugins()) {
                    mPayUtils.setPayType(item.getId());
                }
                showPaymentDialog();
            }

            @Override
            public void purchaseDemandPaySuccess() {
                // The returned pay serial is kept for the check-pay polling in success().
                paySn = mPayUtils.savePayData();
            }


            @Override
            public void purchaseDemandCheckPaySuccess(boolean data) {
                // Each result counts toward Constants.MAX_CHECK; a true result ends the flow, and
                // a false one retries after one second until the limit is reached. For example,
                // with a limit of 3, the third false result shows the failure toast.
                checkNum++;
                if (data) {
                    toNext();
                } else {
                    if (checkNum >= Constants.MAX_CHECK) {
                        dismissLoading();
                        showToast(getString(R.string.payFail));
                        toNext();
                    } else {
                        // A view's postDelayed schedules the retry on the main thread without a
                        // separate Handler.
                        tvReceiptTimeAsd.postDelayed(() -> {
                            success();
                        }, 1000L);
                    }
                }
            }

            @Override
            public void purchaseDemandCheckPayFail(String value) {
                // A failed request uses the same counter and retry delay as a false result.
                checkNum++;
                if (checkNum >= Constants.MAX_CHECK) {
                    dismissLoading();
                    showToast(getString(R.string.payFail));
                    toNext();
                } else {
                    tvReceiptTimeAsd.postDelayed(() -> {
                        success();
                    }, 1000L);
                }
            }


            @Override
            public void purchaseDemandViewSuccess(DemandBean data) {
                dismissLoading();
                if (data != null) {
                    etContentAsd.setText(data.getContent());
                    tvLocationAsd.setText(data.getAddress());
                    etBudgetAsd.setText(Utils.doublePrice(data.getBudget()));
                    address = data.getAddress();
                    addressMemo = data.getAddressMemo();
                    countryName = data.getCountryName();
                    cityName = data.getCityName();
                    provinceName = data.getProvinceName();
                    lat = data.getLat();
                    lng = data.getLng();
                    phone = data.getPhone();
                    consignee = data.getConsignee();
                    tvConsigneeAsd.setText(consignee + " " + phone);
                    // The category whose type matches the loaded one is selected; if none match,
                    // choice keeps its previous value.
                    for (int i = 0; i < categoryItems.size(); i++) {
                        if (categoryItems.get(i).getType().equals(data.getType())) {
                            choice = i;
                        }
                    }
                    tvClassificationAsd.setText(categoryItemStrs[choice]);
                    updateDay(data.getReceiveDays());
                    // Existing media is handed to publishUtils, so a later save reuses it instead
                    // of uploading again.
                    publishUtils.setVideo(data.getVideoUploadId(), data.getVodVideoId(), data.getCoverUrl());
                    publishUtils.setImages(data.getImages());
                    // With isPay set, publish runs on the loaded values and goes on to update the
                    // demand and open payment.
                    if (isPay) publish();
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_demand;
    }
}
