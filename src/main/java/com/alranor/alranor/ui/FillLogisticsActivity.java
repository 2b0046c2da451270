/*
 * Lets the user enter the courier company and tracking number for returned goods, then submits
 * them against the id passed in. fillLog opens the screen with that id in the bundle, and initData
 * rejects a missing id. initData then compares the server's courier-list version with the cached
 * one, and either refetches the list or builds the dialog names from Constants.DELIVERY_CORP_LIST.
 * The company can be picked in a dialog or found from the tracking number, which can be typed,
 * scanned, or looked up when a touch lands outside the field. cargo validates both values and
 * sends them; on success the refund screen is told to refresh and this one closes.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alranor.alranor.IMvpView.IFillLogisticsA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.DeliveryCorpBean;
import com.alranor.alranor.mvp.DeliveryCorp.DeliveryCorpPresenter;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.DataCacheUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写物流信息
 */
@BindPresenters({DeliveryCorpPresenter.class,OrderRefundPresenter.class})
public class FillLogisticsActivity extends BaseMActivity {

    /*
     * @ID (int)
     */
    public static final String ID = "ID";

    @BindPresenter
    DeliveryCorpPresenter deliveryCorpPresenter;
    @BindPresenter
    OrderRefundPresenter orderRefundPresenter;

    @BindView(R.id.tb_afl)
    TitleBar tbAfl;
    @BindView(R.id.et_trackNumber_afl)
    EditText etTrackNumberAfl;
    @BindView(R.id.tv_trackCompany_afl)
    TextView tvTrackCompanyAfl;
    @BindView(R.id.iv_trackNumber_afl)
    ImageView ivTrackNumberAfl;
    @BindView(R.id.iv_trackCompany_afl)
    ImageView ivTrackCompanyAfl;


    // Id read from the bundle; -1 means it was absent, and initData then closes the screen.
    private int id;

    // Server courier-list version to save after a refetch. It stays 0 when no newer version was
    // seen, and that also stops the save.
    private long newVer = 0;
    private long nowVer;
    // Arms findCode. It is set by the search key, by touching into the edit text or by a scan
    // result, and findCode clears it when it sends a lookup, so each arming gives at most one
    // request.
    private boolean isFind;
    // Index into both Constants.DELIVERY_CORP_LIST and deliveryCorpStrs; -1 means nothing is
    // picked, and cargo then refuses to submit.
    private int choice = -1;
    // Company names in the same order as Constants.DELIVERY_CORP_LIST, so an index chosen in the
    // dialog maps straight back to a list entry.
    private String[] deliveryCorpStrs;
    private int deliveryCorpId;
    private String logisticSn;

    public static void fillLog(Activity activity,  int id) {

        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);

        ActivityUtils.showNext(activity, FillLogisticsActivity.class, bundle);
    }

    @Override
    protected void initView() {
        tbAfl.setRightOnClickListener((v)->{
            cargo();
        });
    }

    @Override
    protected void initData() {

        id = mBundle.getInt(ID, -1);

        if (id == -1) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }

        isFind = false;
        // Cached version, compared with the server's value in deliveryCorpCacheVersionSuccess.
        nowVer = DataCacheUtils.getDeliveryCorpVer();

        etTrackNumberAfl.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isFind = true;
                findCode();
            }
            // Returning false lets the editor go on handling the action as usual.
            return false;
        });

        getVer();
    }

    //获取版本号
    private void getVer() {
        showLoading();
        deliveryCorpPresenter.deliveryCorpCacheVersion();
    }

    //获取列表
    private void getList() {
        deliveryCorpPresenter.deliveryCorpList();
    }

    //根据单号查找快递公司
    private void findCode() {
        String trackNumber = Utils.getETtxt(etTrackNumberAfl);
        // Needs both a non-empty number and an armed flag; an empty field leaves isFind set for
        // the next attempt.
        if (!TextUtils.isEmpty(trackNumber) && isFind) {
            isFind= false;
            showLoading();
            deliveryCorpPresenter.deliveryCorpFind(trackNumber);
        }
    }


    //归还商品
    private void cargo() {

        if (choice==-1) {
            showToast(getString(R.string.deliveryCorpIdTipStr));
            return;
        }

        logisticSn= Utils.getETtxt(etTrackNumberAfl);
        if (TextUtils.isEmpty(logisticSn)) {
            showToast(getString(R.string.logisticSnTipStr));
            return;
        }

        // choice is known to be valid here, so it indexes the cached list directly to get the
        // company id.
        deliveryCorpId= Constants.DELIVERY_CORP_LIST.get(choice).getId();

        showLoading();
        orderRefundPresenter.orderRefundReturnCargo(id,deliveryCorpId,logisticSn);
    }


    //设置快递公司列表
    private void setDeliveryCorpList() {
        // With no cached list, the list is fetched instead, and deliveryCorpListSuccess calls back
        // into this method once it arrives.
        if (Constants.DELIVERY_CORP_LIST == null) {
            getList();
            return;
        }

        List<String> mList = new ArrayList<>();
        for (int i = 0; i < Constants.DELIVERY_CORP_LIST.size(); i++)
            mList.add(i, Constants.DELIVERY_CORP_LIST.get(i).getName());
        deliveryCorpStrs = mList.toArray(new String[mList.size()]);
    }

    //创建选择快递公司对话框
    private void showDeliveryCorpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Tapping an item stores it in choice at once. The positive button only echoes it in a
        // toast and the label, and returns early if nothing was ever picked.
        builder.setSingleChoiceItems(deliveryCorpStrs, choice, (dialog, which) -> choice = which).setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            // 未选择任何快递公司
            if (choice == -1) {
                return;
            }
            showToast(getString(R.string.select) + deliveryCorpStrs[choice]);
            tvTrackCompanyAfl.setText(deliveryCorpStrs[choice]);
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The colour is set after show, because AlertDialog only creates its buttons when the
        // dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.c_000));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event passes through this helper before normal dispatch: a touch inside the
        // edit text arms the lookup, and a touch outside it tries the lookup.
        Utils.dispatchTouchEditText(mActivity, ev, new Utils.OnTouchEditTextListener() {
            @Override
            public void onTouchIn() {
                isFind = true;
            }

            @Override
            public void onTouchOut() {
                findCode();
            }
        });

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanner result that carries data fills the field and looks up the courier at once.
        if (requestCode == ScannerActivity.SCANNER_CODE && data != null) {
            etTrackNumberAfl.setText(data.getStringExtra("SCANNER_VALUE"));
            isFind = true;
            findCode();
        }
    }

    @OnClick({R.id.iv_trackCompany_afl, R.id.iv_trackNumber_afl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_trackCompany_afl:
                showDeliveryCorpDialog();
                break;
            case R.id.iv_trackNumber_afl:
                ScannerActivity.scanner(mActivity);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_logistics;
    }

    @Override
    protected BaseView getMvpView() {
        return new IFillLogisticsA(this) {

            @Override
            public void deliveryCorpCacheVersionSuccess(long data) {
                // Example: cached nowVer 3 and server version 5 set newVer to 5 and refetch the
                // list; a server version of 3 or lower keeps the cached list and only rebuilds the
                // names.
                if (data > nowVer) {
                    newVer = data;
                    getList();
                } else {
                    dismissLoading();
                    setDeliveryCorpList();
                }
            }

            @Override
            public void deliveryCorpListSuccess(List<DeliveryCorpBean> data) {
                dismissLoading();
                // Saving only when newVer > 0 means a fetch caused by a missing list, with no
                // newer version, leaves the stored version alone. The response list is not read
                // here; setDeliveryCorpList reads Constants.DELIVERY_CORP_LIST instead.
                if (newVer > 0)
                    DataCacheUtils.saveDeliveryCorpVer(newVer);
                setDeliveryCorpList();
            }

            @Override
            public void deliveryCorpFindSuccess(DeliveryCorpBean data) {
                dismissLoading();
                // Matches the found company by id against the cached list, and uses that index for
                // both choice and deliveryCorpStrs; if no id matches, the current choice stays.
                for (int i = 0; i < Constants.DELIVERY_CORP_LIST.size(); i++) {
                    if (Constants.DELIVERY_CORP_LIST.get(i).getId() == data.getId()) {
                        choice = i;
                        tvTrackCompanyAfl.setText(deliveryCorpStrs[choice]);
                    }
                }
            }

            @Override
            public void orderRefundReturnCargoSuccess() {
                dismissLoading();
                showToast(getString(R.string.sendSuccess));
                // Tells the refund screen to refresh before this one closes.
                RxBusUtils.updateRefundView(getClass());//刷新退款界面
                finish();
            }
        };
    }
}
