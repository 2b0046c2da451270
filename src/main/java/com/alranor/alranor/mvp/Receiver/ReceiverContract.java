/*
 * Declares the receiver screen's contract. The view gets one callback for each finished list,
 * view, save, update or delete request. The presenter side takes an id or a ReceiverVO for those
 * five requests.
 */
package com.alranor.alranor.mvp.Receiver;

import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.model.ReceiverVO;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.List;

public interface ReceiverContract {

    interface view extends IMvpView {
        void receiverDeleteSuccess();

        void receiverListSuccess(List<ReceiverBean> data);

        void receiverSaveSuccess();

        void receiverUpdateSuccess();

        void receiverViewSuccess(ReceiverBean data);
    }

    interface presenter {
        void receiverDelete(int receiverId);

        void receiverList();

        void receiverSave(ReceiverVO vo);

        void receiverUpdate(ReceiverVO vo);

        void receiverView(int receiverId);
    }
}
