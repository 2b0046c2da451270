/*
 * Provides a base for a receiver-editing screen by implementing the receiver and district list
 * views with empty callbacks. The constructor only forwards its IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DistrictBean;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.mvp.DistrictList.DistrictListContract;
import com.alranor.alranor.mvp.Receiver.ReceiverContract;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class IEditReceiverA extends BaseView implements ReceiverContract.view, DistrictListContract.view {

    public IEditReceiverA(IMvpView v) {
        super(v);
    }

    /**
     * The receiver list and the single-receiver view deliver data. Save, update and delete report
     * only completion, so a subclass must request the list again to see the change.
     */
    @Override
    public void receiverListSuccess(List<ReceiverBean> data) {

    }

    @Override
    public void receiverViewSuccess(ReceiverBean data) {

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
    public void districtListSuccess(List<DistrictBean> data) {

    }
}
