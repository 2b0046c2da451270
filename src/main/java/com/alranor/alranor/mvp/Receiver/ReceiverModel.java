/*
 * Sends receiver requests through NetManager and reports each success back to the view held by the
 * base model. List and view calls hand over the response's data, which is a list of ReceiverBean
 * or a single one. Delete, save and update only signal that the request succeeded. Every request
 * passes getMvpView() to NetManager, and the view is looked up again when the callback runs.
 */
package com.alranor.alranor.mvp.Receiver;

import com.alranor.alranor.model.ReceiverVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.ReceiverListResponse;
import com.alranor.alranor.net.response.ReceiverViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class ReceiverModel extends BaseModel<ReceiverContract.view> implements ReceiverContract.presenter {

    @Override
    public void receiverList() {
        // No paging or filter is passed from this side, and the response's data list goes to
        // receiverListSuccess as it is.
        NetManager.receiverList(getMvpView(), new NetManager.OnSimpleNetListener<ReceiverListResponse>() {
            @Override
            public void onSuccess(ReceiverListResponse response) {
                getMvpView().receiverListSuccess(response.getData());
            }
        });
    }

    @Override
    public void receiverView(int receivedId) {
        NetManager.receiverView(receivedId, getMvpView(), new NetManager.OnSimpleNetListener<ReceiverViewResponse>() {
            @Override
            public void onSuccess(ReceiverViewResponse response) {
                getMvpView().receiverViewSuccess(response.getData());
            }
        });
    }

    @Override
    public void receiverDelete(int receivedId) {
        NetManager.receiverDelete(receivedId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().receiverDeleteSuccess();
            }
        });
    }

    @Override
    public void receiverSave(ReceiverVO vo) {
        // Save and update both take a ReceiverVO and differ only in the NetManager call and the
        // success callback they use.
        NetManager.receiverSave(vo, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().receiverSaveSuccess();
            }
        });
    }

    @Override
    public void receiverUpdate(ReceiverVO vo) {
        NetManager.receiverUpdate(vo, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().receiverUpdateSuccess();
            }
        });
    }
}
