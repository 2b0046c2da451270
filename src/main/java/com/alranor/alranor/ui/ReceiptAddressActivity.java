/*
 * Shows the user's receiving addresses with defaults first and, in select mode, returns the tapped
 * one to the caller. The list is reloaded from ReceiverPresenter on every onResume, so changes
 * made in EditReceiverActivity appear on return. chooseAddress starts select mode for a result;
 * the picked ReceiverBean comes back under RECEIVER_VAULE with RESULT_OK for request code
 * RECEIVER_ID.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IReceiptAddressA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.ReceiptAddressListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.mvp.Receiver.ReceiverPresenter;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

@BindPresenters({ReceiverPresenter.class})
public class ReceiptAddressActivity extends BaseMActivity {
  TitleBar tbAra;
  RecyclerView rvAra;
  TextView tvNodataAra;
  @BindPresenter
  ReceiverPresenter receiverPresenter;
  private ReceiptAddressListAdapter receiptAddressListAdapter;
  // True only when the screen was started with SELECT set, as chooseAddress does; otherwise item
  // taps do nothing.
  private boolean isSelect;
  public static final String SELECT = "SELECT";
  public static final String RECEIVER_VAULE = "RECEIVER_VAULE";
  public static final int RECEIVER_ID = 0x1111;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_receipt_address;
  }

  @Override
  protected void initView() {
    isSelect = mBundle.getBoolean(SELECT, false);

    rvAra.setLayoutManager(new LinearLayoutManager(mActivity));
    receiptAddressListAdapter = new ReceiptAddressListAdapter(mActivity, isSelect);
    rvAra.setAdapter(receiptAddressListAdapter);

    // The title bar's right action opens the editor with no address id, for a new address.
    tbAra.setRightOnClickListener(v -> showNext(EditReceiverActivity.class));
  }

  @Override
  protected void initData() {
    // The adapter's button opens the editor for the address with that id.
    receiptAddressListAdapter.setOnBtnListener(bean -> EditReceiverActivity.editReceiver(mActivity, bean.getId()));

    receiptAddressListAdapter.setOnItemClickListener((v, position) -> {
      if (isSelect) {
        Intent intent = new Intent();
        intent.putExtra(RECEIVER_VAULE, receiptAddressListAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The list is refreshed on each return so that adds and edits made elsewhere are shown.
    getList();
  }

  private void getList() {
    showLoading();
    receiverPresenter.receiverList();
  }

  @Override
  protected BaseView getMvpView() {
    return new IReceiptAddressA(this) {
      @Override
      public void receiverListSuccess(List<ReceiverBean> data) {
        ReceiptAddressActivity.this.dismissLoading();
        if (data != null) {
          // Each default is inserted at the front and every other address is appended, so [A, B,
          // C] with B as default becomes [B, A, C]; with several defaults, the last one in data
          // ends up first.
          List<ReceiverBean> sort = new ArrayList<>();
          for (ReceiverBean bean : data) {
            if (bean.isIsDefault())
              sort.add(0, bean);
            else
              sort.add(bean);
          }
          receiptAddressListAdapter.setData(sort);
        }
        // Runs even when data is null, so the adapter is checked against the no-data view on every
        // response.
        ViewOperateUtils.checkAdapterIsNull(receiptAddressListAdapter, tvNodataAra);
      }
    };
  }

  public static void chooseAddress(Activity activity) {
    Intent intent = new Intent(activity, ReceiptAddressActivity.class);
    intent.putExtra(SELECT, true);

    activity.startActivityForResult(intent, RECEIVER_ID);
  }
}
