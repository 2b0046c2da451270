/*
 * Supplies an abstract receiver view in which every ReceiverContract.view callback is empty, so a
 * subclass overrides only the address results it needs. The IMvpView is passed on to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.mvp.Receiver.ReceiverContract;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class IReceiptAddressA extends BaseView implements ReceiverContract.view {

    public IReceiptAddressA(IMvpView view) {
        super(view);
    }

    @Override
    public void receiverSaveSuccess() {

    }

    @Override
    public void receiverUpdateSuccess() {

    }

    @Override
    public void receiverDeleteSuccess() {

    }

    @Override
    public void receiverViewSuccess(ReceiverBean receiverBean) {

    }

    /**
     * Receives the addresses as a List of ReceiverBean and drops it, so a subclass that lists
     * addresses must override this.
     */
    @Override
    public void receiverListSuccess(List<ReceiverBean> receiverBeans) {

    }
}
