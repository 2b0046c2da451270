/*
 * Presenter for receivers that forwards each of the five requests to ReceiverModel unchanged, but
 * only when isAttached() returns true. Otherwise the request is dropped and the view hears nothing
 * back.
 */
package com.alranor.alranor.mvp.Receiver;

import com.alranor.alranor.model.ReceiverVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class ReceiverPresenter extends BasePresenter<ReceiverContract.view, ReceiverModel> implements ReceiverContract.presenter {

    @Override
    public void receiverList() {
        if (isAttached()) {
            getModel().receiverList();
        }
    }

    @Override
    public void receiverView(int receiverId) {
        if (isAttached()) {
            getModel().receiverView(receiverId);
        }
    }

    @Override
    public void receiverDelete(int receiverId) {
        if (isAttached()) {
            getModel().receiverDelete(receiverId);
        }
    }

    @Override
    public void receiverSave(ReceiverVO vo) {
        // No argument is checked here, and ids and ReceiverVO objects reach the model as given.
        if (isAttached()) {
            getModel().receiverSave(vo);
        }
    }

    @Override
    public void receiverUpdate(ReceiverVO vo) {
        if (isAttached()) {
            getModel().receiverUpdate(vo);
        }
    }
}
