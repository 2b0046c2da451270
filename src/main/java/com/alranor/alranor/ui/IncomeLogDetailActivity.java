/*
 * Shows the detail of one cash log entry. A caller starts the screen through logDetail with an
 * entry id. initData checks the id, shows a loading state and asks CashLogPresenter for the entry.
 * cashLogViewSuccess then fills five text views from the returned CashBean.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IIncomeLogDetailA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.CashBean;
import com.alranor.alranor.mvp.CashLog.CashLogPresenter;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.toolbarlibrary.TitleBar;

import butterknife.BindView;

@BindPresenters({CashLogPresenter.class})
public class IncomeLogDetailActivity extends BaseMActivity {
    public static final String LOG_ID="LOG_ID";

    // Stores the id under LOG_ID, the key initData reads with a default of -1.
    public static void logDetail(Activity activity,int id){
        Bundle bundle=new Bundle();
        bundle.putInt(LOG_ID,id);
        ActivityUtils.showNext(activity,IncomeLogDetailActivity.class,bundle);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // -1 stands for no id. It is the value returned when LOG_ID is absent from the bundle.
        id=mBundle.getInt(LOG_ID,-1);
        // Without an id the screen shows a toast, closes, and returns before any request is made.
        if(id==-1){
            showToast(getString(R.string.idFail));
            finish();
            return;
        }
        // The loading state is dismissed in cashLogViewSuccess. On a null bean the fields stay
        // empty.
        showLoading();
        cashLogPresenter.cashLogView(id);
    }

    @Override
    protected BaseView getMvpView() {
        return new IIncomeLogDetailA(this) {
            @Override
            public void cashLogViewSuccess(CashBean cashBean) {
                IncomeLogDetailActivity.this.dismissLoading();
                if(cashBean!=null){
                    String showMoney;
                    String showPrice;
                    // A nonzero debit takes precedence over the credit and is shown with a leading
                    // minus. For example, debit 5 and credit 3 give "-" plus the formatted 5, and
                    // the credit is ignored.
                    if(cashBean.getDebit()!=0){
                        showMoney="-"+Utils.doubleMoney(cashBean.getDebit());
                        showPrice="-"+Utils.doublePrice(cashBean.getDebit());
                    }else {
                        showMoney= Utils.doubleMoney(cashBean.getCredit());
                        showPrice=Utils.doublePrice(cashBean.getCredit());
                    }
                    // The amount at the top uses the money format, while the transaction amount
                    // row uses the price format for the same number.
                    tvPriceAild.setText(showMoney);
                    tvIncomeTypeAild.setText(cashBean.getTypeName());
                    tvIncomeTimeAild.setText(StringUtils.dataFormat(cashBean.getCreatedDate()));
                    tvTransactionAmountAild.setText(showPrice);
                    // The type name and the memo are joined with "--".
                    tvOtherAild.setText(cashBean.getTypeName()+"--"+cashBean.getMemo());
                }
            }
        };
    }

    private int id;
    @BindPresenter CashLogPresenter cashLogPresenter;
    @BindView(R.id.tb_aild) TitleBar tbAild;
    @BindView(R.id.tv_price_aild) TextView tvPriceAild;
    @BindView(R.id.tv_income_type_aild) TextView tvIncomeTypeAild;
    @BindView(R.id.tv_income_time_aild) TextView tvIncomeTimeAild;
    @BindView(R.id.tv_transactionAmount_aild) TextView tvTransactionAmountAild;
    @BindView(R.id.tv_other_aild) TextView tvOtherAild;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_log_detail;
    }
}
