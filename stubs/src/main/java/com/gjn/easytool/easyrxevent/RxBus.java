// Stand-in for the com.gjn.easytool RxJava event bus (not served by any registry): a serialized PublishSubject;
// messages may be posted from any thread and reach subscribers on the Android main thread.
package com.gjn.easytool.easyrxevent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final Subject<RxMsg> BUS = PublishSubject.<RxMsg>create().toSerialized();

    public static void postRxMsg(int code) {
        BUS.onNext(new RxMsg(code));
    }

    public static void postRxMsg(int code, String msg) {
        BUS.onNext(new RxMsg(code, msg));
    }

    public static void getRxMsgMainThread(OnSubscribeCallback<RxMsg> callback) {
        BUS.observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
