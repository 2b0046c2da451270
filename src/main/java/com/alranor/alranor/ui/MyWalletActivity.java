/*
 * Displays an account amount fetched through AccountPresenter.accountInfo. It loads at startup and
 * again whenever a bus message with code 65557 arrives. Each load shows the loading indicator, and
 * the success callback dismisses it before formatting the amount with Utils.doublePrice. The
 * income detail text opens IncomeLogActivity; the main button and the title bar's right button
 * only show a fixed toast.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMyWalletA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountPresenter;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.toolbarlibrary.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

/**
* 我的钱包
* */
@BindPresenters(AccountPresenter.class)
public class MyWalletActivity extends BaseMActivity {

    @BindPresenter
    AccountPresenter accountPresenter;

    @BindView(R.id.tb_amw)
    TitleBar tbAmw;
    @BindView(R.id.tv_price_amw)
    TextView tvPriceAmw;

    @Override
    protected void rxinit() {
        // Main-thread bus subscription held in the inherited compositeDisposable; only code 65557
        // reloads the amount.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // refresh the wallet info
                if(rxMsg.code == 65557)
                getView();
            }
        });
    }

    @Override
    protected void initView() {
        tbAmw.setRightOnClickListener(v -> showToast("功能即将开放"));
    }

    @Override
    protected void initData() {
        getView();
    }

    /**
     * Shared by initData and the bus handler. Each call shows loading and starts one accountInfo
     * request.
     */
    private void getView(){
        showLoading();
        accountPresenter.accountInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Both ids reach this method through the click listeners attached by the view binder.
     */
    @OnClick({R.id.tv_incomeDetail_amw,R.id.btn_amw})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_incomeDetail_amw:
                showNext(IncomeLogActivity.class);
                break;
            case R.id.btn_amw:
                showToast("功能即将开放");
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        return new IMyWalletA(this){
            @Override
            public void accountInfoSuccess(MemberBean memberBean) {
                // Loading is dismissed before the null check, so a null response hides the spinner
                // and keeps the previous amount on screen.
                dismissLoading();
                if(memberBean != null){
                    tvPriceAmw.setText(Utils.doublePrice(memberBean.getAmount()));
                }
            }
        };
    }

}
