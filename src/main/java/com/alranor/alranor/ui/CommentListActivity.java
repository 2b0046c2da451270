/*
 * Shows comments in a vertical RecyclerView inside a pull-to-refresh layout. initData loads
 * nothing, so the list keeps whatever the adapter starts with.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.CommentListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.toolbarlibrary.TitleBar;

/**
 * 评论列表界面
 */
public class CommentListActivity extends BaseMActivity {

    /**
     * View fields filled by CommentListActivity_ViewBinding and cleared on unbind.
     */
    TitleBar tbAcl;
    RecyclerView rvAcl;
    SwipeRefreshLayout srlAcl;
    TextView tvNoDataAcl;

    private CommentListAdapter commentListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        rvAcl.setLayoutManager(new LinearLayoutManager(mActivity));
        commentListAdapter = new CommentListAdapter(mActivity);
        rvAcl.setAdapter(commentListAdapter);

        // Pulling down only stops the refresh spinner at once, without reloading anything.
        srlAcl.setOnRefreshListener(() -> ViewOperateUtils.setRefreshing(srlAcl, false));
    }

    @Override
    protected void initData() {

    }
}
