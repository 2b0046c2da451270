/*
 * Shows the default return address for a refund order and submits it to the server. sendAddress
 * starts the screen with the order id and two flags in a Bundle. initData reads them back, rejects
 * a missing id and asks ReceiverPresenter for the address list. The view callbacks fill in the
 * default address, and the submit button picks one of two OrderRefundPresenter calls depending on
 * the timeout flag. Either success shows a toast, notifies other screens over RxBus and closes the
 * screen.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ISendReturnAddressA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.mvp.Receiver.ReceiverPresenter;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.List;

/**
 * 寄回地址
 */
@BindPresenters({ReceiverPresenter.class, OrderRefundPresenter.class})
public class SendReturnAddressActivity extends BaseMActivity {

  public static final String ID = "ID";
  public static final String IS_TIMEOUT = "IS_TIMEOUT";
  public static final String IS_CANCEL = "IS_CANCEL";

  TitleBar tbAsra;
  TextView tvConsigneeAsra;
  TextView tvAddressAsra;

  // Packs the order id and flags under the ID, IS_TIMEOUT and IS_CANCEL keys, which initData reads
  // back with defaults of -1 and false.
  public static void sendAddress(Activity activity, int id, boolean isTimeOut, boolean isCancel) {
    Bundle bundle = new Bundle();
    bundle.putInt(ID, id);
    bundle.putBoolean(IS_TIMEOUT, isTimeOut);
    bundle.putBoolean(IS_CANCEL, isCancel);
    ActivityUtils.showNext(activity, SendReturnAddressActivity.class, bundle);
  }

  @BindPresenter
  ReceiverPresenter receiverPresenter;
  @BindPresenter
  OrderRefundPresenter orderRefundPresenter;
  // Id of the chosen address; it stays 0 until a default entry arrives from the list request.
  private int receiverId;
  private int id;
  private boolean isTimeOut;
  private boolean isCancel;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_send_return_address;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    id = mBundle.getInt(ID, -1);
    isTimeOut = mBundle.getBoolean(IS_TIMEOUT, false);
    isCancel = mBundle.getBoolean(IS_CANCEL, false);
    // -1 is the default when ID is absent from the bundle, so a launch without an id shows an
    // error toast and closes without making any request.
    if (id == -1) {
      showToast(getString(R.string.orderAbnormal));
      finish();
    } else {
      showLoading();
      receiverPresenter.receiverList();
    }
  }

  private void setReceiver(ReceiverBean bean) {
    receiverId = bean.getId();
    tvConsigneeAsra.setText(bean.getConsignee() + " " + bean.getPhone());
    tvAddressAsra.setText(bean.getAddress());
  }

  public void onClick(View view) {
    // This local id is the clicked view's id; this.id, the order id, is what goes to the
    // presenter.
    int id = view.getId();
    if (id == R.id.btn_asra) {
      showLoading();
      // A timed-out order uses orderRefundSendReceiver, otherwise orderRefundAgreed; both calls
      // carry the order id and the current receiverId.
      if (isTimeOut) {
        orderRefundPresenter.orderRefundSendReceiver(this.id, receiverId);
      } else {
        orderRefundPresenter.orderRefundAgreed(this.id, receiverId);
      }
    }
  }

  private void sendSuccess() {
    showToast(getString(R.string.sendSuccess));
    // Posts an update tagged with this class so that refund screens listening on RxBus can
    // refresh.
    RxBusUtils.updateRefundView(getClass());
    finish();
  }

  @Override
  protected BaseView getMvpView() {
    return new ISendReturnAddressA(this) {
      @Override
      public void receiverListSuccess(List<ReceiverBean> receiverBeans) {
        SendReturnAddressActivity.this.dismissLoading();
        if (receiverBeans != null) {
          // Each entry flagged as default is applied in turn, so with several the last one wins;
          // with none, or with a null list, the labels and receiverId stay unchanged.
          for (ReceiverBean bean : receiverBeans) {
            if (bean.isIsDefault()) {
              setReceiver(bean);
            }
          }
        }
      }

      @Override
      public void orderRefundAgreedSuccess() {
        SendReturnAddressActivity.this.dismissLoading();
        sendSuccess();
      }

      @Override
      public void orderRefundSendReceiverSuccess() {
        SendReturnAddressActivity.this.dismissLoading();
        sendSuccess();
      }
    };
  }
}
