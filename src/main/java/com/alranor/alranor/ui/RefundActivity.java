/*
 * Screen for filing a new after-sale refund on one order, or editing an existing one, opened
 * through refund() with the order and a modify flag in the bundle. initView builds the arrays,
 * adapters and toolbar action. initData then reads the bundle, sets up the image upload helper and
 * input watchers, requests a file token and fills the form from the order's status and any saved
 * refund. The toolbar's right action runs refundGoods, which validates the form into fields;
 * refundApplyFor uploads pending images first and re-enters through the upload-success callback
 * before sending the apply or modify request, whose result arrives on the view built in
 * getMvpView.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IRefundA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.SelectListAdapter;
import com.alranor.alranor.adapter.UploadImgAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.AddImageDialogUtils;
import com.alranor.alranor.dialog.SelectDialogUtils;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.model.OrderRefundVO;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.AfterSaleUtils;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@BindPresenters({OrderRefundPresenter.class, FilePresenter.class})
public class RefundActivity extends BaseMActivity {

    // Both presenters are injected into these fields, and results of their calls come back through
    // the view returned by getMvpView.
    @BindPresenter
    OrderRefundPresenter orderRefundPresenter;
    @BindPresenter
    FilePresenter filePresenter;


    TitleBar tbAr;
    ImageView ivPicAr;
    TextView tvTitleAr;
    TextView tvNumAr;
    TextView tvPriceVp;
    TextView tvFareAr;
    TextView tvRefundTypeAr;
    ImageView ivRefundTypeAr;
    TextView tvRefundreasonsAr;
    LinearLayout llReturnsNumAr;
    TextView tvRefundStatusAr;
    LinearLayout llRefundStatusAr;
    EditText etReturnsNumAr;
    EditText etRefundAmountAr;
    EditText etRefundDescriptionAr;
    RecyclerView rvAr;

    // Bundle keys written by refund() and read back in initData.
    public static final String ORDER_BEAN = "ORDER_BEAN";
    public static final String IS_MODIFY = "IS_MODIFY";

    // refundType and refundStatus are read by index together: picking type position p also selects
    // status p. refundStatus[0] marks goods not received and refundStatus[1] marks goods received.
    private String[] refundType;
    private String[] refundStatus;
    // Reason list for the reasons dialog; set by order status in setDataVew and, while type
    // selection is allowed, swapped by the current status in showReasonsDialog.
    private String[] refundReasons;

    private UploadImgAdapter uploadImgAdapter;
    private OrderBean orderBean;
    private SelectListAdapter selectListAdapter;
    // Snapshot of the form taken by refundGoods and read by refundApplyFor, which may run again
    // later from the upload-success callback.
    private String type;
    private String reason;
    private int quantity;
    private String memo;
    private double amount;
    private boolean hasReceived;
    private int orderId;
    private int id;

    private boolean isModify;

    // False only for orders pending shipment; it turns off the type dialog, the quantity and
    // reason checks, the hasReceived update and the reason list switch.
    private boolean isSelectType;

    // Starts this screen with the order serialized into the bundle; isModify makes submit send a
    // modify request instead of a new application.
    public static void refund(Activity activity, OrderBean orderBean, boolean isModify) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_BEAN, orderBean);
        bundle.putBoolean(IS_MODIFY, isModify);
        ActivityUtils.showNext(activity, RefundActivity.class, bundle);
    }

    private AddImageDialogUtils mAddImageDialogUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        // Type selection starts enabled; setDataVew turns it off once it sees a pending-shipment
        // order.
        isSelectType = true;
        refundType = getResources().getStringArray(R.array.refundType);
        tvRefundTypeAr.setText(refundType[0]);

        refundStatus = getResources().getStringArray(R.array.refundStatus);
        // The quantity and received-status rows stay hidden unless setDataVew sees a shipped or
        // received order.
        llReturnsNumAr.setVisibility(View.GONE);
        llRefundStatusAr.setVisibility(View.GONE);

        // One adapter serves the type, status and reason dialogs; each dialog replaces its data
        // and click listener before showing.
        selectListAdapter = new SelectListAdapter(mActivity);

        rvAr.setLayoutManager(new GridLayoutManager(mActivity, 3));
        uploadImgAdapter = new UploadImgAdapter(mActivity);
        rvAr.setAdapter(uploadImgAdapter);
        // The first entry is the add-image placeholder, so the item count includes it along with
        // the chosen images.
        uploadImgAdapter.add(new UploadImageBean(true));

        tbAr.setRightOnClickListener(v -> refundGoods());
    }

    @Override
    protected void initData() {
        orderBean = (OrderBean) mBundle.getSerializable(ORDER_BEAN);
        isModify = mBundle.getBoolean(IS_MODIFY, false);
        // Without an order nothing can be shown, so the screen closes; mAddImageDialogUtils then
        // stays null, which onDestroy checks for.
        if (null == orderBean) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        // Created before fileToken is requested below, since fileTokenSuccess forwards to this
        // helper.
        mAddImageDialogUtils = new AddImageDialogUtils(this, uploadImgAdapter, new AddImageDialogUtils.OnAddImageListener() {
            @Override
            public void onMax() {
                showToast(getString(R.string.maxSelect));
            }

            @Override
            public void onUploading(String url) {

            }

            @Override
            public void onUploadPre() {
                showLoading();
            }

            // After the pending images are uploaded, the submit is retried; refundApplyFor sends
            // the request with the fields refundGoods stored once every entry counts as uploaded.
            @Override
            public void onUploadSuccess() {
                refundApplyFor();
            }

            @Override
            public void onUploadFail(int position) {
                showToast(getString(R.string.uploadImageFailStr, position));
                dismissLoading();
            }
        });

        uploadImgAdapter.setOnItemClickListener((view, position) -> {
            UploadImageBean uploadImageBean = uploadImgAdapter.getItem(position);
            // Only the placeholder opens the picker; taps on image entries do nothing here.
            if (uploadImageBean.isFirst()) {
                // The count includes the placeholder, so 11 means ten images are already chosen.
                // The picker is asked for the remaining slots: with 4 items (placeholder plus 3
                // images) it allows 10 - 4 + 1 = 7.
                if (uploadImgAdapter.getItemCount() >= 11) {
                    showToast(getString(R.string.maxSelect));
                    return;
                }
                ChoosePhotoActivity.choosePic(mActivity, 10 - uploadImgAdapter.getItemCount() + 1);
            }
        });

        etReturnsNumAr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the typed quantity at the order quantity. Writing the capped text re-enters
                // this watcher, which then finds the value in range and stops; the cursor is moved
                // to the end.
                if (null != s && s.length() > 0) {
                    int quantity = Integer.parseInt(s.toString());
                    if (quantity > orderBean.getQuantity()) {
                        quantity = orderBean.getQuantity();
                        etReturnsNumAr.setText(String.valueOf(quantity));
                        etReturnsNumAr.setSelection(etReturnsNumAr.getText().length());
                    }
                }

            }
        });

        Utils.setPriceWatcher(etRefundAmountAr, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Negative amounts are reset to 0, and amounts above the order total are replaced
                // by it with a toast: 120 on an order of 99.5 becomes "99.5". The rewrite
                // re-enters the watcher, which then passes both checks.
                if (null != s && s.length() > 0) {
                    double price = Double.parseDouble(s.toString());
                    if (price < 0) {
                        etRefundAmountAr.setText("0");
                    } else if (price > orderBean.getAmount()) {
                        etRefundAmountAr.setText(String.valueOf(orderBean.getAmount()));
                        showToast(getString(R.string.maxRefund));
                    }
                }
            }
        });

        // The reply arrives in fileTokenSuccess, which hands it on to the upload helper created
        // above.
        filePresenter.fileToken(3);

        setDataVew();
    }


    // Fills the order summary, sets up the form by order status, then overwrites fields from a
    // saved refund, so an edit shows the saved type, reason, status, quantity, memo and images.
    private void setDataVew() {
        GlideUtils.imageDefault(mActivity, ivPicAr, orderBean.getCoverUrl());
        tvTitleAr.setText(orderBean.getContent());
        tvNumAr.setText("X" + orderBean.getQuantity());
        tvPriceVp.setText(Utils.doublePrice(orderBean.getPrice()));
        etRefundAmountAr.setText(Utils.doublePrice(orderBean.getAmount()));

        // The fare line is only filled when freight is positive.
        if (orderBean.getFreight() > 0)
            tvFareAr.setText(getString(R.string.fareStr, Utils.doubleMoney(orderBean.getFreight())));

        // Pending-shipment orders lock the type and prefill the full quantity. Shipped and
        // received orders show the quantity and status rows with the matching status preselected.
        // Any other status keeps the defaults from initView.
        switch (orderBean.getStatus()) {
            case "pendingShipment":
                ivRefundTypeAr.setVisibility(View.INVISIBLE);
                isSelectType = false;
                refundReasons = getResources().getStringArray(R.array.refundReasons_onlyGoods);
                tvRefundreasonsAr.setText(refundReasons[0]);
                etReturnsNumAr.setText(String.valueOf(orderBean.getQuantity()));
                break;
            case "shipped":
                refundReasons = getResources().getStringArray(R.array.refundReasons_noGoods);
                llReturnsNumAr.setVisibility(View.VISIBLE);
                llRefundStatusAr.setVisibility(View.VISIBLE);
                tvRefundStatusAr.setText(refundStatus[0]);
                break;
            case "received":
                refundReasons = getResources().getStringArray(R.array.refundReasons_getGoods);
                llReturnsNumAr.setVisibility(View.VISIBLE);
                llRefundStatusAr.setVisibility(View.VISIBLE);
                tvRefundStatusAr.setText(refundStatus[1]);
                break;
            default:
                break;
        }
        // Runs after the status text is set, so the quantity field is locked or unlocked to match
        // it.
        checkStatus();
        OrderRefundBean orderRefundBean = orderBean.getOrderRefund();
        if (null != orderRefundBean) {
            tvRefundTypeAr.setText(AfterSaleUtils.getRefundStr(orderRefundBean.getType()));
            tvRefundreasonsAr.setText(orderRefundBean.getReason());
            boolean hasGet = orderRefundBean.isHasReceived();
            if (hasGet) {
                tvRefundStatusAr.setText(refundStatus[1]);
            } else {
                tvRefundStatusAr.setText(refundStatus[0]);
            }
            etReturnsNumAr.setText(String.valueOf(orderRefundBean.getQuantity()));
            etRefundDescriptionAr.setText(orderRefundBean.getMemo());
            // Saved images are added as already uploaded with their remote URL, so refundApplyFor
            // sends them without uploading again.
            if (null != orderRefundBean.getImages())
                for (String imgUrl : orderRefundBean.getImages()) {
                    UploadImageBean uploadImageBean = new UploadImageBean();
                    uploadImageBean.setUpload(true);
                    uploadImageBean.setUrl(imgUrl);
                    uploadImgAdapter.add(uploadImageBean);
                }
        }

    }

    // Validates the form and stores it in the request fields. Quantity defaults to the whole order
    // and is only read from the input while type selection is allowed. Each failed check shows a
    // toast and returns without sending.
    private void refundGoods() {
        type = AfterSaleUtils.getRefundMode(tvRefundTypeAr.getText().toString());
        reason = tvRefundreasonsAr.getText().toString();
        memo = Utils.getETtxt(etRefundDescriptionAr);
        quantity = orderBean.getQuantity();

        if (isSelectType) {

            String num = Utils.getETtxt(etReturnsNumAr);
            if (TextUtils.isEmpty(num)) {
                showToast(getString(R.string.returnsNumStr));
                return;
            }
            quantity = Integer.parseInt(num);

            if (TextUtils.isEmpty(reason)) {
                showToast(getString(R.string.returnsReasonStr));
                return;
            }

            if (quantity > orderBean.getQuantity()) {
                showToast(getString(R.string.returnsNumStr2));
                return;
            }
            // Counts as received unless the status text equals refundStatus[0]. With type
            // selection off, hasReceived keeps its earlier value, which is false at first.
            hasReceived = !tvRefundStatusAr.getText().toString().equals(refundStatus[0]);
        }

        String price = Utils.getETtxt(etRefundAmountAr);
        if (TextUtils.isEmpty(price)) {
            showToast(getString(R.string.inputPrice));
            return;
        }

        // An amount of 0 is rejected the same way as an empty one.
        amount = Double.parseDouble(price);
        if (amount == 0) {
            showToast(getString(R.string.inputPrice));
            return;
        }

        // Only a saved refund supplies an id; otherwise id keeps its earlier value, 0 at first.
        if (null != orderBean.getOrderRefund())
            id = orderBean.getOrderRefund().getId();

        orderId = orderBean.getId();

        refundApplyFor();
    }


    private void refundApplyFor() {

        List<String> images = new ArrayList<>();

        // Any entry not yet uploaded, or marked as the placeholder, hands control to the upload
        // helper and returns. Its success callback calls back in here, so this method may run
        // several times per submit and relies on the fields set by refundGoods.
        for (UploadImageBean uploadImageBean : uploadImgAdapter.getImgData()) {
            if (uploadImageBean.isUpload() && !uploadImageBean.isFirst()) {
                images.add(uploadImageBean.getUrl());
            } else {
                mAddImageDialogUtils.uploadImage();
                return;
            }
        }

        OrderRefundVO orderRefundVO = new OrderRefundVO();
        orderRefundVO.setAmount(amount);
        orderRefundVO.setHasReceived(hasReceived);
        orderRefundVO.setId(id);
        orderRefundVO.setImages(images);
        orderRefundVO.setMemo(memo);
        orderRefundVO.setOrderId(orderId);
        orderRefundVO.setQuantity(quantity);
        orderRefundVO.setReason(reason);
        orderRefundVO.setType(type);

        showLoading();

        // The same request object goes to modify or apply, chosen by the flag passed to refund().
        if (isModify) {
            orderRefundPresenter.orderRefundModify(orderRefundVO);
        } else {
            orderRefundPresenter.orderRefundApplyFor(orderRefundVO);
        }
    }

    private void checkStatus() {
        // Not received means the full quantity is refunded, so the field is reset to the order
        // quantity and locked. Any other status lets the user edit it.
        if (tvRefundStatusAr.getText().toString().equals(refundStatus[0])) {
            etReturnsNumAr.setText(String.valueOf(orderBean.getQuantity()));
            etReturnsNumAr.setEnabled(false);
        } else {
            etReturnsNumAr.setEnabled(true);
        }
    }


    private void showTypeDialog() {
        BaseDialogFragment dialogFragment = SelectDialogUtils.selectDialog(mActivity, selectListAdapter);
        // Type position p also sets the status to refundStatus[p]: position 0 selects the
        // not-received status and so locks the quantity.
        selectListAdapter.setOnItemClickListener((view, position) -> {
            tvRefundTypeAr.setText(selectListAdapter.getItem(position));
            tvRefundStatusAr.setText(refundStatus[position]);
            checkStatus();
            dismissDialog(dialogFragment);
        });
        selectListAdapter.setData(Arrays.asList(refundType));
        showDialog(dialogFragment);
    }

    private void showStatusDialog() {
        BaseDialogFragment dialogFragment = SelectDialogUtils.selectDialog(mActivity, selectListAdapter);
        // Picking a status re-runs checkStatus so the quantity field follows the new status.
        selectListAdapter.setOnItemClickListener((view, position) -> {
            tvRefundStatusAr.setText(selectListAdapter.getItem(position));
            checkStatus();
            dismissDialog(dialogFragment);
        });
        selectListAdapter.setData(Arrays.asList(refundStatus));
        showDialog(dialogFragment);
    }

    private void showReasonsDialog() {
        BaseDialogFragment dialogFragment = SelectDialogUtils.selectDialog2(mActivity, selectListAdapter);
        selectListAdapter.setOnItemClickListener((view, position) -> {
            tvRefundreasonsAr.setText(selectListAdapter.getItem(position));
            dismissDialog(dialogFragment);
        });

        // With type selection on, the list follows the current status. Otherwise the
        // pending-shipment list from setDataVew stays, so refundReasons is set before it is shown
        // in both cases.
        if (isSelectType) {
            if (tvRefundStatusAr.getText().toString().equals(refundStatus[0])) {
                refundReasons = getResources().getStringArray(R.array.refundReasons_noGoods);
            } else {
                refundReasons = getResources().getStringArray(R.array.refundReasons_getGoods);
            }
        }
        selectListAdapter.setData(Arrays.asList(refundReasons));
        showDialog(dialogFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chosen photos are added as not-yet-uploaded entries holding their local path, so the
        // next submit uploads them; a null list adds nothing.
        List<PicOrVideoBean> customizeBeans = CaptureImageUtils.resultCustomizeBeans(requestCode, data);
        if (null != customizeBeans) {
            for (PicOrVideoBean customizeBean : customizeBeans) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.setUrl(customizeBean.getPath());
                uploadImgAdapter.add(uploadImageBean);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when initData closed the screen before creating the helper.
        if (null != mAddImageDialogUtils) {
            mAddImageDialogUtils.onDestroy();
        }
        super.onDestroy();
    }

    // Called by the binding class for the three option rows; the type row only opens its dialog
    // while type selection is allowed.
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_refundType_ar:
                if (isSelectType)
                    showTypeDialog();
                break;
            case R.id.ll_refundreasons_ar:
                showReasonsDialog();
                break;
            case R.id.ll_refundStatus_ar:
                showStatusDialog();
                break;
        }
    }


    @Override
    protected BaseView getMvpView() {
        // A new application opens its detail screen with the returned id and asks the order list
        // to refresh. A modification asks the refund view to refresh. Both close this screen.
        return new IRefundA(this) {

            @Override
            public void orderRefundApplyForSuccess(OrderRefundApplyForResponse.DataBean data) {
                dismissLoading();
                showToast(getString(R.string.applyForSuccess));
                RefundDeatilActivity.refund(mActivity, data.getId(), true);
                RxBusUtils.updateOrderList(getClass());
                finish();
            }

            @Override
            public void orderRefundModifySuccess() {
                dismissLoading();
                showToast(getString(R.string.changeSuccess));
                RxBusUtils.updateRefundView(getClass());
                finish();
            }

            // The token reply only triggers setFileToken on the upload helper; the response data
            // is not passed along.
            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean data) {
                mAddImageDialogUtils.setFileToken();
            }
        };
    }
}
