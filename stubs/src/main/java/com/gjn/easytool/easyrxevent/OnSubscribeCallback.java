// Stand-in for the com.gjn.easytool RxJava event bus (not served by any registry): bus subscriber; the caller keeps
// the Disposable handed to onSubscribe and disposes it when its screen goes away.
package com.gjn.easytool.easyrxevent;

import com.gjn.easytool.easymvp.MvpLog;

import io.reactivex.Observer;

public abstract class OnSubscribeCallback<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        MvpLog.e("RxBus", "subscriber error", e);
    }

    @Override
    public void onComplete() {
    }
}
