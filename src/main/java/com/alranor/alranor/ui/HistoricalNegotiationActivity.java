/*
 * Shows the negotiation log of one refund. A caller starts the screen through negotiation, which
 * passes an OrderRefundBean in the launch bundle. initView sets up a vertical list and its
 * adapter. initData reads the bean back and hands its logs to the adapter.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.HistoricalNegotiationListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.OrderRefundBean;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import butterknife.BindView;

public class HistoricalNegotiationActivity extends BaseMActivity {
    public static final String ORDERREFUNDBEAN="ORDERREFUNDBEAN";



    /**
     * Serializes the bean under ORDERREFUNDBEAN, the same key initData reads it from. The bean is
     * passed through the bundle rather than kept in memory.
     */
    public static void negotiation(Activity activity,OrderRefundBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERREFUNDBEAN,bean);
        ActivityUtils.showNext(activity, HistoricalNegotiationActivity.class,bundle);
    }

    @Override
    protected void initView() {
        rvAhn.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter has to exist before initData calls setData on it.
        historicalNegotiationListAdapter=new HistoricalNegotiationListAdapter(mActivity);
        rvAhn.setAdapter(historicalNegotiationListAdapter);
    }

    @Override
    protected void initData() {
        OrderRefundBean bean= (OrderRefundBean) mBundle.getSerializable(ORDERREFUNDBEAN);
        // With no bean in the bundle, the list stays empty and no message is shown.
        if(bean!=null){
            historicalNegotiationListAdapter.setData(bean.getLogs());
        }
    }

    @BindView(R.id.tb_ahn)
    TitleBar tbAhn;
    @BindView(R.id.rv_ahn) RecyclerView rvAhn;

    private HistoricalNegotiationListAdapter historicalNegotiationListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_historical_negotiation;
    }


}
