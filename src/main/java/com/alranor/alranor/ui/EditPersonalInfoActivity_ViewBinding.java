/*
 * Binds EditPersonalInfoActivity's six view fields and sends taps on the avatar and WeChat rows to
 * its onClick, undoing both in unbind. The two rows have no activity field, so their references
 * live here only so their listeners can be removed later. A missing or wrongly typed view fails at
 * bind time, and a second unbind throws IllegalStateException.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  private EditPersonalInfoActivity target;

  private View llAvatarAepiClickView;

  private View llBindWxAepiClickView;

  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the quoted field if the id is missing or the view is
    // of another type.
    target.tbAepi = Utils.findRequiredViewAsType(source, R.id.tb_aepi, "field 'tbAepi'", TitleBar.class);
    target.ivAvatarAepi = Utils.findRequiredViewAsType(source, R.id.iv_avatar_aepi, "field 'ivAvatarAepi'", CircleImageView.class);
    target.etNickNameAepi = Utils.findRequiredViewAsType(source, R.id.et_nickName_aepi, "field 'etNickNameAepi'", EditText.class);
    target.tvIdAepi = Utils.findRequiredViewAsType(source, R.id.tv_id_aepi, "field 'tvIdAepi'", TextView.class);
    target.tvPhoneAepi = Utils.findRequiredViewAsType(source, R.id.tv_phone_aepi, "field 'tvPhoneAepi'", TextView.class);
    target.tvBindWxAepi = Utils.findRequiredViewAsType(source, R.id.tv_bindWx_aepi, "field 'tvBindWxAepi'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_avatar_aepi, "method 'onClick'");
    llAvatarAepiClickView = view;
    // Both rows use a debouncing listener that routes to onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindWx_aepi, "method 'onClick'");
    llBindWxAepiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // target doubles as the bound flag, so nulling it first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAepi = null;
    target.ivAvatarAepi = null;
    target.etNickNameAepi = null;
    target.tvIdAepi = null;
    target.tvPhoneAepi = null;
    target.tvBindWxAepi = null;

    // Listeners are cleared after the fields, ending the views' hold on the listeners, which
    // capture the activity.
    llAvatarAepiClickView.setOnClickListener(null);
    llAvatarAepiClickView = null;
    llBindWxAepiClickView.setOnClickListener(null);
    llBindWxAepiClickView = null;
  }
}
