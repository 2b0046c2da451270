/*
 * Help screen that shows the help layout and opens SuggestActivity when the title bar's right
 * action is tapped.
 */
package com.alranor.alranor.ui;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.gjn.toolbarlibrary.TitleBar;

import butterknife.BindView;

public class HelpActivity extends BaseMActivity {


    @Override
    protected void initView() {
        // tbAh is set by view binding before initView runs.
        tbAh.setRightOnClickListener(view -> showNext(SuggestActivity.class));
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.tb_ah)
    TitleBar tbAh;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

}
