/*
 * Lets the user add a new receiver (a delivery address) or edit, mark as default, or delete an
 * existing one, with ReceiverPresenter doing every server call. editReceiver puts a receiver id in
 * the bundle, and initData reads it back: -1 means add mode, and any other id is loaded through
 * the presenter, whose result fills the form in receiverViewSuccess. Province, city and county are
 * kept in fields, because the area box only shows them joined with a dot. These fields are filled
 * either from the loaded receiver or from ChooseLocationActivity's result. save validates the form
 * and sends either a save or an update, and each success callback closes the screen.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alranor.alranor.IMvpView.IEditReceiverA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.model.ReceiverVO;
import com.alranor.alranor.mvp.Receiver.ReceiverPresenter;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

@BindPresenters({ReceiverPresenter.class})
public class EditReceiverActivity extends BaseMActivity {
    @BindView(R.id.tb_aer)
    TitleBar tbAer;
    @BindView(R.id.et_consignee_aer)
    EditText etConsigneeAer;
    @BindView(R.id.et_phone_aer)
    EditText etPhoneAer;
    @BindView(R.id.et_zipCode_aer)
    EditText etZipCodeAer;
    @BindView(R.id.et_area_aer)
    EditText etAreaAer;
    @BindView(R.id.et_address_aer)
    EditText etAddressAer;
    @BindView(R.id.iv_switch_aer)
    ImageView ivSwitchAer;
    @BindView(R.id.tv_delete_aer)
    TextView tvDeleteAer;
    // Bundle key shared by editReceiver, which writes the id, and initData, which reads it.
    public static final String ID = "ID";

    @BindPresenter
    ReceiverPresenter receiverPresenter;
    // Set only by receiverViewSuccess or onActivityResult. In add mode they stay null until an
    // area is chosen, and save sends whatever they hold.
    private String province;
    private String city;
    private String county;
    // Overwritten from the zip code box on every save, so it never holds a stale value when the
    // request is built.
    private String zipCode;
    // Separator used to join province, city and county for display, e.g. "A", "B", "C" shows as
    // "A·B·C".
    private static final String DIAN="·";
    // Passing -1 opens the screen in add mode, because initData treats -1 as the marker for a new
    // receiver.
    public static void editReceiver(Activity activity, int id) {
        Bundle b = new Bundle();
        b.putInt(ID, id);
        ActivityUtils.showNext(activity, EditReceiverActivity.class, b);
    }
    // -1 means a new receiver. Otherwise it is the id sent to receiverView, receiverUpdate and
    // receiverDelete.
    private int id=-1;
    @Override
    protected void initView() {
        // The toolbar's right button is the only path to save().
        tbAer.setRightOnClickListener(view -> save());

    }



    @Override
    protected void initData() {
        // The default of -1 also covers a launch without the extra, which then opens as add mode.
        id=mBundle.getInt(ID,-1);
        if (id==-1){
            tbAer.setTitleText(getString(R.string.addReceiver));
            // A GONE view cannot be clicked, so hiding delete here keeps receiverDelete from ever
            // being called with -1.
            tvDeleteAer.setVisibility(View.GONE);

        }else{
            tbAer.setTitleText(getString(R.string.editReceiver));
            // Shows the loading indicator, which receiverViewSuccess later dismisses.
            getView();
            tvDeleteAer.setVisibility(View.VISIBLE);

        }

    }

    private void getView() {
        showLoading();
        receiverPresenter.receiverView(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_receiver;
    }
    // Checks the fields in order and stops at the first failure with a toast. Consignee, phone,
    // area and address are required. Zip code is optional but must be valid if given. It then
    // builds a ReceiverVO from the text boxes, the stored area parts and the switch state.
    private void save(){
        String consignee = Utils.getETtxt(etConsigneeAer);
        String phone = Utils.getETtxt(etPhoneAer);
        zipCode = Utils.getETtxt(etZipCodeAer);
        String area = Utils.getETtxt(etAreaAer);
        String address = Utils.getETtxt(etAddressAer);
        if (TextUtils.isEmpty(consignee)){
            showToast(getString(R.string.inputConsignee));
            return;
        }
        if (TextUtils.isEmpty(phone)){
            showToast(getString(R.string.loginPhone));
            return;
        }
        // An empty zip code passes. "123456" passes, "012345" fails for the leading zero, and
        // "12345" fails for its length.
        if (!TextUtils.isEmpty(zipCode)&& (zipCode.startsWith("0")||zipCode.length()!=6)){
            showToast(getString(R.string.inputZipCodeStr));
            return;
        }
        // Only the area text is checked here; province, city and county are taken from the fields,
        // not parsed from this text.
        if (TextUtils.isEmpty(area)){
            showToast(getString(R.string.selectArea));
            return;
        }
        if (TextUtils.isEmpty(address)){
            showToast(getString(R.string.inputAddress));
            return;
        }
        ReceiverVO receiverVO = new ReceiverVO();
        receiverVO.setAddress(address);
        receiverVO.setCity(city);
        receiverVO.setConsignee(consignee);
        receiverVO.setCounty(county);
        receiverVO.setId(id);
        // The default flag is the switch's selected state, which onClick toggles and
        // receiverViewSuccess sets from the loaded receiver.
        receiverVO.setIsDefault(ivSwitchAer.isSelected());
        receiverVO.setPhone(phone);
        receiverVO.setProvince(province);
        receiverVO.setZipCode(zipCode);
        showLoading();
        // id decides create versus update. Both success callbacks dismiss loading and finish.
        if (id==-1) {
            receiverPresenter.receiverSave(receiverVO);
        }else {
            receiverPresenter.receiverUpdate(receiverVO);
        }

    }

    @Override
    protected BaseView getMvpView() {
        return new IEditReceiverA(this) {
            @Override
            public void receiverViewSuccess(ReceiverBean bean) {
                dismissLoading();
                // A null bean only dismisses loading, leaving the form empty.
                if (bean!=null){
                    etConsigneeAer.setText(bean.getConsignee());
                    etPhoneAer.setText(bean.getPhone());
                    etZipCodeAer.setText(bean.getZipCode());
                    // Shows the same dot-joined form that onActivityResult uses.
                    etAreaAer.setText(bean.getProvince()+DIAN+bean.getCity()+DIAN+bean.getCounty());
                    etAddressAer.setText(bean.getAddress());
                    // Kept in fields so that saving without choosing a new area resends the loaded
                    // values.
                    province=bean.getProvince();
                    city=bean.getCity();
                    county=bean.getCounty();
                    ivSwitchAer.setSelected(bean.isIsDefault());

                }
            }

            @Override
            public void receiverSaveSuccess() {
                dismissLoading();
                showToast(getString(R.string.saveSuccess));
                finish();
            }

            @Override
            public void receiverUpdateSuccess() {
                dismissLoading();
                showToast(getString(R.string.updateSuccess));
                finish();
            }

            @Override
            public void receiverDeleteSuccess() {
                dismissLoading();
                showToast(getString(R.string.deleteSuccess));
                finish();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17: result of the area chooser
        if (requestCode==ChooseLocationActivity.LOCATION_CODE&&data!=null){
            // The chooser returns "province", "city" and "region" extras; "region" is stored as
            // county.
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            county = data.getStringExtra("region");
            etAreaAer.setText(new StringBuilder().append(province).append(DIAN).append(city).append(DIAN).append(county).toString());
        }
    }

    @OnClick({R.id.iv_switch_aer, R.id.tv_area_aer, R.id.tv_delete_aer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_aer:
                // Flips the switch; save reads its selected state as the default flag.
                ivSwitchAer.setSelected(!ivSwitchAer.isSelected());
                break;
            case R.id.tv_area_aer:
                // The chosen area comes back in onActivityResult.
                ChooseLocationActivity.choose(mActivity,false);
                break;
            case R.id.tv_delete_aer:
                // The delete request is sent only after the user confirms the dialog;
                // receiverDeleteSuccess then closes the screen.
                mDialogManager.showEasyNormalDialog(getString(R.string.deleteReceiverTipStr), view1 -> {
                    showLoading();
                    receiverPresenter.receiverDelete(id);
                });
                    break;

        }
    }
}
