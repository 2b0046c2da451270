/*
 * Binds a ChatRoomActivity's title bar, message list and keyboard view to its fields, looking each
 * up by id under a root view. Taps on the message list go to the activity's onClick through a
 * debouncing listener. unbind clears the fields and that listener, and throws if it is called a
 * second time.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.alranor.alranor.xiaomi.SendMsgKeyboardView;
import com.gjn.toolbarlibrary.TitleBar;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  private View view2131296846;

  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the activity's
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    target.tbAcr = Utils.findRequiredViewAsType(source, R.id.tb_acr, "field 'tbAcr'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rv_acr, "field 'rvAcr' and method 'onClick'");
    target.rvAcr = Utils.castView(view, R.id.rv_acr, "field 'rvAcr'", RecyclerView.class);
    // The list view is kept here only so unbind can detach its click listener after the target's
    // fields have been cleared.
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smkvAcr = Utils.findRequiredViewAsType(source, R.id.smkv_acr, "field 'smkvAcr'", SendMsgKeyboardView.class);
  }

  @Override
  public void unbind() {
    ChatRoomActivity target = this.target;
    // Nulling target first makes any second unbind call reach this throw instead of clearing
    // fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAcr = null;
    target.rvAcr = null;
    target.smkvAcr = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it alive.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
