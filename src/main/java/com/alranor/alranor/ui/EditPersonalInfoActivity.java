/*
 * Lets the signed-in user view and edit their profile: nickname, avatar and WeChat binding. On
 * start it shows the cached Constants.MEMBER or fetches the account info, and it requests an
 * upload token; the token's success callback initializes the OSS uploader on a worker thread. The
 * title bar's right action saves a new nickname, while returning from the photo picker uploads the
 * first chosen image and then saves its URL as headImgUrl. Both saves end in
 * accountModifyInfoSuccess, and the isChageImg flag set just before each request tells that
 * callback which view to refresh. WeChat binding starts through LinkWxUtils, and the resulting
 * code comes back as an RxBus message.
 */
package com.alranor.alranor.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IEditPersonalInfoA;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.AliyunOssUtils;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.mvp.Account.AccountPresenter;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.WxLogin.WxLoginPresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.LinkWxUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.toolbarlibrary.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

@BindPresenters({AccountPresenter.class, WxLoginPresenter.class, FilePresenter.class})
public class EditPersonalInfoActivity extends BaseMActivity {
    @BindPresenter
    AccountPresenter accountPresenter;
    @BindPresenter
    WxLoginPresenter wxLoginPresenter;
    @BindPresenter
    FilePresenter filePresenter;
    TitleBar tbAepi;
    CircleImageView ivAvatarAepi;
    EditText etNickNameAepi;
    TextView tvIdAepi;
    TextView tvPhoneAepi;
    TextView tvBindWxAepi;

    private MemberBean memberBean;

    @Override
    protected void rxinit() {
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is added to compositeDisposable so it is disposed along with
                // the activity's other subscriptions.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg msg) {
                switch (msg.code) {
                    // WeChat authorization returned a code to bind
                    case 65537:
                        // The message text is passed on as the binding code; the loading state is
                        // cleared in bindingWechatSuccess.
                        showLoading();
                        wxLoginPresenter.bindingWechat(msg.msg);
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Using the cached member avoids a network call; otherwise the screen stays empty until
        // accountInfoSuccess calls setViewData.
        if (Constants.MEMBER != null) {
            memberBean = Constants.MEMBER;
            setViewData();
        } else {
            showLoading();
            accountPresenter.accountInfo();
        }

        tbAepi.setRightOnClickListener(view -> {
            ncikName = Utils.getETtxt(etNickNameAepi);
            // The current nickname is shown only as a hint, so the field is empty unless the user
            // typed something, and in that case nothing is sent.
            if (TextUtils.isEmpty(ncikName)) return;
            // Marks this save as a nickname change, so accountModifyInfoSuccess updates the text
            // field rather than the avatar.
            isChageImg = false;
            showLoading();
            accountPresenter.accountModifyInfo("nickname", ncikName);
        });
    }

    private void setViewData() {
        tvIdAepi.setText(String.valueOf(memberBean.getUsername()));
        String nickName = Utils.getNickName(mActivity, memberBean.getNickname(), memberBean.getMobile());
        etNickNameAepi.setHint(nickName);
        tvPhoneAepi.setText(memberBean.getMobile());
        GlideUtils.imageDefault(mActivity, ivAvatarAepi, memberBean.getHeadImgUrl());

        // Stored so that onClick skips relinking an account that is already bound and updateWx
        // picks the right label.
        isBindWx = memberBean.getHasBindingWeChat();
        updateWx();
    }

    private void updateWx() {
        if (isBindWx) {
            tvBindWxAepi.setText(getString(R.string.linkWxed));
        } else {
            tvBindWxAepi.setText(getString(R.string.linkWx));
        }

    }

    @Override
    protected void initData() {
        ossUtils = new AliyunOssUtils(mActivity);
        // The token is requested up front so the uploader is initialized before the user picks a
        // photo.
        getFileToken();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal_info;
    }

    private AliyunOssUtils ossUtils;
    private String avatarImg;
    private boolean isChageImg;
    private String ncikName;
    private boolean isBindWx;

    private void getFileToken() {
        // Success arrives in fileTokenSuccess, which initializes the uploader from
        // Constants.ALIYUN_BEAN rather than from the bean it receives.
        filePresenter.fileToken(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null list means this result is not a photo pick the helper recognises, so nothing
        // happens; only the first picked item is uploaded.
        ArrayList<PicOrVideoBean> list = CaptureImageUtils.resultCustomizeBeans(requestCode, data);
        if (list != null) {
            showLoading();
            // Set before the upload so the later accountModifyInfoSuccess reloads the avatar
            // instead of touching the nickname field.
            isChageImg = true;
            ossUtils.upload(list.get(0).getPath(), new AliyunOssUtils.OnUploadListener() {
                @Override
                public void onLoading(String localPath) {

                }

                @Override
                public void onSuccess(String bucket, String objectKey, int curIndex, int length) {
                    // The uploaded object's URL is built from the bucket and key and kept in
                    // avatarImg so the avatar can be reloaded once the save succeeds.
                    avatarImg = Utils.getAliyunImagePath(bucket, objectKey);
                    accountPresenter.accountModifyInfo("headImgUrl", avatarImg);
                }

                @Override
                public void onFial() {
                    // On failure the flag is reset and a fresh token is fetched, so the uploader
                    // is prepared for the user's next attempt.
                    isChageImg = false;
                    dismissLoading();
                    getFileToken();
                    showToast(getString(R.string.changeFail));
                }
            });
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar_aepi:
                // The picker's result comes back through onActivityResult.
                ChoosePhotoActivity.choosePic(mActivity, 1);
                break;
            case R.id.ll_bindWx_aepi:
                // An account that is already bound is not relinked; otherwise the outcome arrives
                // as the RxBus message handled in rxinit.
                if (!isBindWx) {
                    LinkWxUtils.linkWx();
                }
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        return new IEditPersonalInfoA(this) {
            @Override
            public void accountInfoSuccess(MemberBean bean) {
                EditPersonalInfoActivity.this.dismissLoading();
                memberBean = bean;
                setViewData();
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean bean) {
                // ossUtils.init runs on a worker thread, so it does not block the main thread.
                ThreadUtils.runOnSubThread(() -> ossUtils.init(Constants.ALIYUN_BEAN));
            }

            @Override
            public void accountModifyInfoSuccess() {
                EditPersonalInfoActivity.this.dismissLoading();
                EditPersonalInfoActivity.this.showToast(EditPersonalInfoActivity.this.getString(R.string.changeSuccess));
                // The flag decides what this success refers to. For an avatar save, the image is
                // reloaded from avatarImg. For a nickname save, the new name moves into the hint
                // and the typed text is cleared.
                if (isChageImg) {
                    isChageImg = false;
                    GlideUtils.imageDefault(mActivity, ivAvatarAepi, avatarImg);
                } else {
                    etNickNameAepi.setHint(ncikName);
                    etNickNameAepi.setText("");
                    etNickNameAepi.clearFocus();
                }
                // Posts a user-updated event through RxBusUtils, tagged with this callback's
                // class.
                RxBusUtils.updateUser(getClass());
            }

            @Override
            public void bindingWechatSuccess() {
                EditPersonalInfoActivity.this.dismissLoading();
                EditPersonalInfoActivity.this.showToast(EditPersonalInfoActivity.this.getString(R.string.bindWxSuccess));
                isBindWx = true;
                updateWx();
            }
        };
    }
}
