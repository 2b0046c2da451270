/*
 * Binds ChangePwdActivity's view fields by id and attaches click handling to the code and submit
 * buttons, both of which call the activity's onClick. The two clickable views are also kept in
 * this binding so that unbind can detach their listeners. unbind nulls every field and throws if
 * it is called a second time.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View tvCodeAcpView;

  private View tvBtnAcpView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tbAcp = Utils.findRequiredViewAsType(source, R.id.tb_acp, "field 'tbAcp'", TitleBar.class);
    target.etNameAcp = Utils.findRequiredViewAsType(source, R.id.et_name_acp, "field 'etNameAcp'", EditText.class);
    target.etCodeAcp = Utils.findRequiredViewAsType(source, R.id.et_code_acp, "field 'etCodeAcp'", EditText.class);
    // The button is first found as a plain View, so that one reference can serve both the listener
    // and the typed field set on the next line.
    view = Utils.findRequiredView(source, R.id.tv_code_acp, "field 'tvCodeAcp' and method 'onClick'");
    target.tvCodeAcp = Utils.castView(view, R.id.tv_code_acp, "field 'tvCodeAcp'", TextView.class);
    tvCodeAcpView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, so a double tap does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPwdAcp = Utils.findRequiredViewAsType(source, R.id.et_pwd_acp, "field 'etPwdAcp'", EditText.class);
    target.etPwd2Acp = Utils.findRequiredViewAsType(source, R.id.et_pwd2_acp, "field 'etPwd2Acp'", EditText.class);
    // The submit button is bound the same way as the code button and goes to the same onClick,
    // which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_btn_acp, "field 'tvBtnAcp' and method 'onClick'");
    target.tvBtnAcp = Utils.castView(view, R.id.tv_btn_acp, "field 'tvBtnAcp'", TextView.class);
    tvBtnAcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Nulling target marks the bindings as cleared; a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAcp = null;
    target.etNameAcp = null;
    target.etCodeAcp = null;
    target.tvCodeAcp = null;
    target.etPwdAcp = null;
    target.etPwd2Acp = null;
    target.tvBtnAcp = null;

    // The listeners are removed so that the views can no longer call into the activity after
    // unbind.
    tvCodeAcpView.setOnClickListener(null);
    tvCodeAcpView = null;
    tvBtnAcpView.setOnClickListener(null);
    tvBtnAcpView = null;
  }
}
