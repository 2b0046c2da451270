/*
 * Binds CommentListActivity's title bar, list, refresh layout and empty-data text by id through
 * ButterKnife, with no click handlers.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class CommentListActivity_ViewBinding implements Unbinder {
    private CommentListActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from the layout or the view has a different type.
     */
    public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
        this.target = target;

        target.tbAcl = Utils.findRequiredViewAsType(source, R.id.tb_acl, "field 'tbAcl'", TitleBar.class);
        target.rvAcl = Utils.findRequiredViewAsType(source, R.id.rv_acl, "field 'rvAcl'", RecyclerView.class);
        target.srlAcl = Utils.findRequiredViewAsType(source, R.id.srl_acl, "field 'srlAcl'", SwipeRefreshLayout.class);
        target.tvNoDataAcl = Utils.findRequiredViewAsType(source, R.id.tv_noData_acl, "field 'tvNoDataAcl'", TextView.class);
    }

    /**
     * Can run only once: a second call throws because target is already null, and afterwards all
     * four view fields are null.
     */
    @Override
    public void unbind() {
        CommentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbAcl = null;
        target.rvAcl = null;
        target.srlAcl = null;
        target.tvNoDataAcl = null;
    }
}
