/*
 * Gives a view empty bodies for the file, account and app version callbacks below. A subclass
 * overrides only the results it acts on, and the others are dropped.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountContract;
import com.alranor.alranor.mvp.AppVersion.AppVersionContract;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.net.response.AppVersionCheckResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IMainA extends BaseView implements FileContract.view, AccountContract.view, AppVersionContract.view {

    /**
     * The IMvpView is handed to BaseView, and nothing else is stored.
     */
    public IMainA(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * The file token and video info results each have a success and fail pair, the same set that
     * IGoodChatRoomA defines.
     */
    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {

    }

    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean dataBean) {

    }

    @Override
    public void fileVodInfoFail() {

    }

    /**
     * accountInfoSuccess and accountInfoFail form a pair, and the failure carries no reason.
     */
    @Override
    public void accountInfoSuccess(MemberBean memberBean) {

    }

    @Override
    public void accountInfoFail() {

    }

    /**
     * The String passed here is ignored unless a subclass overrides this callback.
     */
    @Override
    public void accountForgetSuccess(String s) {

    }

    @Override
    public void accountForgetSendCodeSuccess() {

    }

    @Override
    public void accountModifyInfoSuccess() {

    }

    /**
     * Only a success callback is defined for the version check, so a failed check has no handler
     * in this class.
     */
    @Override
    public void appVersionCheckSuccess(AppVersionCheckResponse.DataBean dataBean) {

    }
}
