/*
 * Binds the settings screen's two value labels into SettingActivity fields and attaches a
 * debounced listener to eleven rows and buttons, all forwarding to the activity's single
 * onClick(View). The constructor resolves each view by id in the given root and fails fast on a
 * missing id. Every clickable view is kept in its own field so that unbind() can remove its
 * listener. unbind() can run only once: it nulls target and throws on a repeat call.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * None of these views is stored on the activity, so these fields are the only handle unbind()
   * has on them.
   */
  private View llAvatarAsClickView;
  private View llReceiptAddressAsClickView;
  private View llCheckVersionAsClickView;
  private View llChangePwdAsClickView;
  private View llAuthenticationAsClickView;
  private View llAboutAsClickView;
  private View llUserAgreementAsClickView;
  private View llPrivacyPolicyAsClickView;
  private View llSuggestAsClickView;
  private View llClearCacheAsClickView;
  private View btnSignOutAsClickView;

  /**
   * Uses the decor view as the search root, so it must be called after the content view is set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The two labels are the only activity fields set here; SettingActivity writes the cache size
    // and version text into them in initData.
    target.tvClearCacheAs = Utils.findRequiredViewAsType(source, R.id.tv_clearCache_as, "field 'tvClearCacheAs'", TextView.class);
    target.tvCheckVersionAs = Utils.findRequiredViewAsType(source, R.id.tv_checkVersion_as, "field 'tvCheckVersionAs'", TextView.class);
    // Each click row is looked up with findRequiredView, which throws IllegalStateException naming
    // onClick if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_avatar_as, "method 'onClick'");
    llAvatarAsClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, and the activity tells the rows
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiptAddress_as, "method 'onClick'");
    llReceiptAddressAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_checkVersion_as, "method 'onClick'");
    llCheckVersionAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changePwd_as, "method 'onClick'");
    llChangePwdAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row forwards to the same onClick as the others, so what a click does depends entirely
    // on that method's switch.
    view = Utils.findRequiredView(source, R.id.ll_authentication_as, "method 'onClick'");
    llAuthenticationAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_as, "method 'onClick'");
    llAboutAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userAgreement_as, "method 'onClick'");
    llUserAgreementAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacyPolicy_as, "method 'onClick'");
    llPrivacyPolicyAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggest_as, "method 'onClick'");
    llSuggestAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearCache_as, "method 'onClick'");
    llClearCacheAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signOut_as, "method 'onClick'");
    btnSignOutAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before any clearing makes a second call
    // hit the exception.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the labels lets the activity release its references to the view tree after teardown.
    target.tvClearCacheAs = null;
    target.tvCheckVersionAs = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    llAvatarAsClickView.setOnClickListener(null);
    llAvatarAsClickView = null;
    llReceiptAddressAsClickView.setOnClickListener(null);
    llReceiptAddressAsClickView = null;
    llCheckVersionAsClickView.setOnClickListener(null);
    llCheckVersionAsClickView = null;
    llChangePwdAsClickView.setOnClickListener(null);
    llChangePwdAsClickView = null;
    llAuthenticationAsClickView.setOnClickListener(null);
    llAuthenticationAsClickView = null;
    llAboutAsClickView.setOnClickListener(null);
    llAboutAsClickView = null;
    llUserAgreementAsClickView.setOnClickListener(null);
    llUserAgreementAsClickView = null;
    llPrivacyPolicyAsClickView.setOnClickListener(null);
    llPrivacyPolicyAsClickView = null;
    llSuggestAsClickView.setOnClickListener(null);
    llSuggestAsClickView = null;
    llClearCacheAsClickView.setOnClickListener(null);
    llClearCacheAsClickView = null;
    btnSignOutAsClickView.setOnClickListener(null);
    btnSignOutAsClickView = null;
  }
}
