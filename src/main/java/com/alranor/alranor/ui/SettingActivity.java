/*
 * Runs the settings screen, where a single onClick switch routes each row id to another screen, a
 * web page, a cache clear, a sign-out or an app version check. The version check creates an
 * AppUpdateDialogUtils and asks AppVersionPresenter for the latest release. The view callback then
 * hands the result to that dialog helper and shows a toast when no newer release is found.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMainA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.AppUpdateDialogUtils;
import com.alranor.alranor.mvp.AppVersion.AppVersionPresenter;
import com.alranor.alranor.net.response.AppVersionCheckResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.CacheUtlis;

@BindPresenters(AppVersionPresenter.class)
public class SettingActivity extends BaseMActivity {

  TextView tvClearCacheAs;
  TextView tvCheckVersionAs;

  public void onClick(View view) {
    // Any id without a case falls through to default and does nothing.
    switch (view.getId()) {
      case R.id.ll_avatar_as:
        showNext(EditPersonalInfoActivity.class);
        break;
      case R.id.ll_receiptAddress_as:
        showNext(ReceiptAddressActivity.class);
        break;
      case R.id.ll_checkVersion_as:
        checkUpdate();
        break;
      case R.id.ll_changePwd_as:
        ChangePwdActivity.change(mActivity, false);
        break;
      case R.id.ll_about_as:
        openUrl(Constants.ABOUT_URL, getString(R.string.about));
        break;
      case R.id.ll_userAgreement_as:
        openUrl(Constants.USER_URL, getString(R.string.userAgreementStr));
        break;
      case R.id.ll_privacyPolicy_as:
        openUrl(Constants.PRIVACY_AGREEMENT_URL, getString(R.string.privacyPolicyStr));
        break;
      case R.id.ll_suggest_as:
        showNext(SuggestActivity.class);
        break;
      case R.id.ll_clearCache_as:
        showLoading();
        CacheUtlis.clearCache(mActivity);
        // The size label is refreshed only after a 300 ms post on the label's view, and the
        // loading indicator is hidden in that same callback.
        tvClearCacheAs.postDelayed(() -> {
          dismissLoading();
          tvClearCacheAs.setText(CacheUtlis.getCacheSizeStr(mActivity));
        }, 300);
        break;
      case R.id.btn_signOut_as:
        // Opens the login screen first, then broadcasts the log-out event tagged with this class.
        toNext(LoginActivity.class);
        RxBusUtils.logOut(getClass());
        break;
      default:
        break;
    }
  }

  @BindPresenter
  AppVersionPresenter appVersionPresenter;
  private AppUpdateDialogUtils appUpdateDialogUtils;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    tvClearCacheAs.setText(CacheUtlis.getCacheSizeStr(mActivity));
    tvCheckVersionAs.setText("1.1.0");
  }

  private void checkUpdate() {
    showLoading();
    // A new dialog helper is created for each check, before the request is sent, so the success
    // callback finds it already set.
    appUpdateDialogUtils = new AppUpdateDialogUtils(this);
    appVersionPresenter.appVersionCheck();
  }

  @Override
  protected BaseView getMvpView() {
    return new IMainA(this) {
      @Override
      public void appVersionCheckSuccess(AppVersionCheckResponse.DataBean data) {
        SettingActivity.this.dismissLoading();
        appUpdateDialogUtils.checkUpdate(data);
        // checkUpdate receives every result, and the toast appears only when Utils.checkVer
        // returns false for the release string.
        if (!Utils.checkVer(data.getRelease())) {
          SettingActivity.this.showToast("当前已经是最新版本");
        }
      }
    };
  }
}
