/*
 * Shows withdrawal progress as a vertical list holding two fixed status lines. log() starts the
 * screen with an id stored under LOG_ID, and initData reads it back.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.TakeMoneyLogAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

/***
 * 提现日志
 */
public class TakeMoneyLogActivity extends BaseMActivity {

    public static final String LOG_ID = "LOG_ID";
    TitleBar tbAtml;


    RecyclerView rvAtml;
    TakeMoneyLogAdapter takeMoneyLogAdapter;
    private int id;

    /**
     * 提现日志
     */
    public static void log(Activity activity, int id) {
        // The id travels in a Bundle that ActivityUtils.showNext passes to the new activity.
        Bundle bd = new Bundle();
        bd.putInt(LOG_ID, id);
        ActivityUtils.showNext(activity, TakeMoneyLogActivity.class, bd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_money_log;
    }


    @Override
    protected void initView() {
        // The adapter is created here, so initData, which adds rows to it, relies on initView
        // having run first.
        rvAtml.setLayoutManager(new LinearLayoutManager(mActivity));
        takeMoneyLogAdapter = new TakeMoneyLogAdapter(mActivity);
        rvAtml.setAdapter(takeMoneyLogAdapter);
    }

    @Override
    protected void initData() {
        // Falls back to -1 when no LOG_ID was passed.
        id = mBundle.getInt(LOG_ID, -1);
        takeMoneyLogAdapter.add("提现申请已经提交，等待处理");
        takeMoneyLogAdapter.add("预计30分钟内（10:11前）到账");
    }

    public void onClick(View view) {
        view.getId();
    }
}
