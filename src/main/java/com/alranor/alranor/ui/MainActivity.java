/*
 * Hosts the app's five-tab bottom bar. Four tabs show fragments, and the middle tab opens a
 * publish dialog instead of switching pages. Setup runs through the base class hooks: initView
 * builds the tabs, initData starts the update check, push login sync and location, and rxinit
 * routes bus messages to tab state, file token and user info requests. Presenter results come back
 * through the view object from getMvpView, which reuses loginXm and the update dialog helper. The
 * selected tab index nowCur is saved with the instance state and restored together with the
 * fragments found by tag.
 */
package com.alranor.alranor.ui;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMainA;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.AppUpdateDialogUtils;
import com.alranor.alranor.fragment.DynamicFragment;
import com.alranor.alranor.fragment.HomeFragment;
import com.alranor.alranor.fragment.TravelChatFragment;
import com.alranor.alranor.fragment.UserFragment;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountPresenter;
import com.alranor.alranor.mvp.AppVersion.AppVersionPresenter;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.net.response.AppVersionCheckResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.BaiDuLocationManager;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.widget.MyBarTab;
import com.alranor.alranor.xiaomi.XiaoMiManager;
import com.gjn.bottombarlibrary.INavigationBar;
import com.gjn.bottombarlibrary.NavigationBarView;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.DelayExitUtils;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.statusbarlibrary.StatusBarUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@BindPresenters({FilePresenter.class, AccountPresenter.class, AppVersionPresenter.class})
public class MainActivity extends BaseMActivity {

    // Tab indices in the order initBottomBar adds tabs to its list. Click handling, setNotClick
    // and getView all use these values, so reordering the tabs means changing them too.
    public static final int HOME_CODE = 0;
    public static final int DYNAMIC_CODE = 1;
    public static final int PUBLISH_CODE = 2;
    public static final int TRAVELCHAT_CODE = 3;
    public static final int USER_CODE = 4;

    // Index of the last content tab chosen. The publish tab never sets it, so this is the value
    // onSaveInstanceState stores and onCreate reselects.
    private int nowCur;
    // Created in initDelayExit and used by onKeyDown, which needs it to be set before any key
    // press arrives.
    private DelayExitUtils delayExitUtils;

    // onCreate looks these up by tag on recreation, and initBottomBar creates only the ones still
    // null, so one instance per tab is kept.
    private HomeFragment homeFragment;
    private DynamicFragment dynamicFragment;
    private UserFragment userFragment;
    private TravelChatFragment travelChatFragment;

    // Assigned by MainActivity_ViewBinding from R.id.bar_am.
    NavigationBarView barAm;

    @BindPresenter
    FilePresenter filePresenter;
    @BindPresenter
    AccountPresenter accountPresenter;
    @BindPresenter
    AppVersionPresenter appVersionPresenter;

    // Created in checkUpdate before the version request, so appVersionCheckSuccess has a helper to
    // pass the result to.
    private AppUpdateDialogUtils appUpdateDialogUtils;


    @Override
    protected void preCreate() {
        super.preCreate();
        // requestWindowFeature only takes effect before the content view is set, which is why it
        // sits in preCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.statusBarMode(mActivity, true);
        // Sets the translucent status flag directly on the window attributes, so content can draw
        // under the status bar.
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        addNavigationBarHeight();
    }

    @Override
    protected void rxinit() {
        // Subscribes on the main thread and maps each listed message code to an action; any other
        // code is ignored. The Disposable goes into compositeDisposable, where it is kept with the
        // activity's other subscriptions.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg msg) {
                switch (msg.code) {
                    case 65539:
                        setClickState();
                        break;
                    case 65540:
                        getFlieToken();
                        break;
                    case 65558:
                        getUserInfo();
                        break;
                    case 65576:
                        showTip(true);
                        break;
                    case 65577:
                        showTip(false);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only runs on recreation. The fragment manager still holds the old tab fragments, so they
        // are fetched by tag instead of created again, and the saved tab index is reselected.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getFragment(getString(R.string.home), HOME_CODE);
            dynamicFragment = (DynamicFragment) getFragment(getString(R.string.dynamic), DYNAMIC_CODE);
            travelChatFragment = (TravelChatFragment) getFragment(getString(R.string.travelChat), TRAVELCHAT_CODE);
            userFragment = (UserFragment) getFragment(getString(R.string.personalCenter), USER_CODE);

            barAm.setCurrentTab(savedInstanceState.getInt("nowCur"));
        }
    }

    // Builds the tag as fragment:title:index. For the first tab that is "fragment:" plus the home
    // title plus ":0". The result is null when no fragment carries that tag.
    private Fragment getFragment(String title, int cur) {
        return getSupportFragmentManager().findFragmentByTag("fragment:" + title + ":" + cur);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("nowCur", nowCur);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initBottomBar();
    }

    private void initBottomBar() {
        // Tabs are added in index order 0 to 4, matching HOME_CODE through USER_CODE.
        List<INavigationBar> list = new ArrayList<>();
        MyBarTab tab1 = new MyBarTab();
        tab1.setTitle(getString(R.string.home));
        tab1.setImg(R.drawable.ic_home_select);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        tab1.setFragment(homeFragment);
        list.add(tab1);

        MyBarTab tab2 = new MyBarTab();
        tab2.setTitle(getString(R.string.dynamic));
        tab2.setImg(R.drawable.ic_dynamic_select);
        if (dynamicFragment == null) {
            dynamicFragment = new DynamicFragment();
        }
        tab2.setFragment(dynamicFragment);
        list.add(tab2);

        MyBarTab tab3 = new MyBarTab();
        tab3.setTitle(getString(R.string.publish));
        tab3.setImg(R.drawable.ic_publish_select);
        // The publish tab has no fragment and hides its title, so the bind listener shows iv2 for
        // it instead of iv.
        tab3.setFragment(null);
        tab3.setShowTitile(false);
        list.add(tab3);

        MyBarTab tab4 = new MyBarTab();
        tab4.setTitle(getString(R.string.travelChat));
        tab4.setImg(R.drawable.ic_travelchat_select);
        if (travelChatFragment == null) {
            travelChatFragment = new TravelChatFragment();
        }
        tab4.setFragment(travelChatFragment);
        list.add(tab4);

        MyBarTab tab5 = new MyBarTab();
        tab5.setTitle(getString(R.string.personalCenter));
        tab5.setImg(R.drawable.ic_user_select);
        if (userFragment == null) {
            userFragment = new UserFragment();
        }
        tab5.setFragment(userFragment);
        list.add(tab5);

        // For each tab view, the red-dot tip starts hidden and both icons get the same drawable.
        // isShowTitile decides which of iv and iv2 is visible, and iv2's selected state follows
        // isClick.
        barAm.setOnBindBarViewListener((view, index, tab) -> {
            MyBarTab myBarTab = (MyBarTab) tab;
            TextView tv = view.findViewById(R.id.tv_ibv);
            ImageView iv = view.findViewById(R.id.iv_ibv);
            ImageView iv2 = view.findViewById(R.id.iv2_ibv);
            View tipView = view.findViewById(R.id.view_tip_ibv);
            tipView.setVisibility(View.GONE);
            tv.setText(myBarTab.getTitle());
            iv.setImageResource((int) myBarTab.getImg());
            iv2.setImageResource((int) myBarTab.getImg());
            if (myBarTab.isShowTitile()) {
                iv.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
            }
            iv2.setSelected(myBarTab.isClick());
        }).updateView(list);

        // Runs after updateView, so the tab views already exist when the non-clickable tabs are
        // marked.
        setClickState();

        barAm.setOnNavigationBarClickListener((view, index, tab) -> {
            // A logged-out user who taps travel chat while online and with no user is sent to
            // login. The tab switch is then abandoned, so nowCur keeps its old value.
            if (!checkLogin(false)) {
                if (index == TRAVELCHAT_CODE && Constants.IS_NET&&!Constants.HAS_USER) {
                    showNext(LoginActivity.class);
                    showToast(getString(R.string.pleaseLoginTip));
                    return;
                }
            }
            // The publish tab leaves nowCur unchanged. It highlights its own icon, refreshes
            // location and opens the publish dialog.
            if (index == PUBLISH_CODE) {
                setPublishBtn(true);
                restartLocation();
                showPublishDialog();
            } else {
                nowCur = index;
            }
        });

    }

    @Override
    protected void initData() {
        initDelayExit();
        //检查更新
        checkUpdate();
        Constants.IS_PAUSE = false;

        // MyApp makes both once; onDestroy released them if an earlier MainActivity was closed.
        BaiDuLocationManager.newInstance(getApplicationContext());
        XiaoMiManager.newInstance(getApplicationContext());
        loginXm();

        restartLocation();

        // Posted to the UI thread with a delay argument of 1000. If neither GPS nor network
        // location is on, the user is sent to system location settings with request code 887,
        // which onActivityResult checks again on return.
        ThreadUtils.runOnUiThread(() -> {
            //判断gps是否开启
            if (!checkGps()) {
                showToast("请打开定位服务");
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 887);
            }
        }, 1000);

    }

    private void checkUpdate() {
        appUpdateDialogUtils = new AppUpdateDialogUtils(this);
        appVersionPresenter.appVersionCheck();
    }

    /**
     * 判断gps是否开启
     */
    private boolean checkGps() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS定位
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);

        MvpLog.d("gps = " + gps);
        MvpLog.d("network = " + network);

        // Either provider is enough, so GPS off with network on still returns true.
        return gps || network;
    }

    /**
     * 重新开启百度定位
     */
    private void restartLocation() {
        BaiDuLocationManager.getInstance().restart();
    }

    /**
     * 小米推送登陆
     */
    private void loginXm() {
        // Keeps the push session in step with app login: a push session left after app logout is
        // ended, and a logged-in member is switched to by username. accountInfoSuccess calls this
        // again so fresh member data is applied.
        if (XiaoMiManager.getInstance().isLogin()&&!Constants.IS_LOGIN) {
            XiaoMiManager.getInstance().logout();
        } else {
            if (Constants.IS_LOGIN && Constants.MEMBER != null) {
                XiaoMiManager.getInstance().switchUser(Constants.MEMBER.getUsername());
            }
        }
    }

    /**
     * 双击退出
     */
    private void initDelayExit() {
        // The callback only shows the double-click exit toast; whether a key press exits is
        // decided inside delayExit.
        delayExitUtils = new DelayExitUtils(() -> showToast(getString(R.string.doubleClickExit)));
    }

    @Override
    protected BaseView getMvpView() {
        return new IMainA(this) {

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {
                // Closes the loading shown by getFlieToken, then broadcasts the token event. Here
                // getClass() gives the anonymous view class, not MainActivity.
                MainActivity.this.dismissLoading();
                RxBusUtils.getFileToken(getClass());
            }

            @Override
            public void accountInfoSuccess(MemberBean memberBean) {
                loginXm();
            }

            @Override
            public void appVersionCheckSuccess(AppVersionCheckResponse.DataBean appVersionCheckResponse) {
                appUpdateDialogUtils.checkUpdate(appVersionCheckResponse);
            }
        };
    }

    /**
     * 检查是否登陆
     *
     * @param isShowTip
     */
    private boolean checkLogin(boolean isShowTip) {
        return Utils.checkLogin(this, isShowTip);
    }

    /**
     * 不能点击
     */
    private void setClickState() {
        // Logged in or offline: only publish is passed to setNotClick. Logged out while online:
        // travel chat is passed too. Bus code 65539 reruns this.
        if (checkLogin(false) || !Constants.IS_NET) {
            barAm.setNotClick(PUBLISH_CODE);
        } else {
            barAm.setNotClick(TRAVELCHAT_CODE, PUBLISH_CODE);
        }
    }

    /**
     * 获取文件token
     */
    private void getFlieToken() {
        // The loading shown here is closed in fileTokenSuccess.
        showLoading();
        filePresenter.fileToken(3);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        accountPresenter.accountInfo();
    }

    /**
     * 点击状态
     *
     * @param isClick
     */
    private void setPublishBtn(boolean isClick) {
        // Does nothing while barAm is null. Otherwise the publish tab's iv2 selected state is set
        // to isClick.
        if (barAm != null) {
            ImageView iv2 = barAm.getView(PUBLISH_CODE).findViewById(R.id.iv2_ibv);
            iv2.setSelected(isClick);
        }
    }

    /**
     * 显示红点
     *
     * @param isShow
     */
    private void showTip(boolean isShow) {
        if (barAm != null) {
            // Toggles the red dot on the travel chat tab; bus codes 65576 and 65577 show and hide
            // it.
            View tipView = barAm.getView(TRAVELCHAT_CODE).findViewById(R.id.view_tip_ibv);
            if (isShow) {
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示发布dialog
     */
    private void showPublishDialog() {
        // Each publish option checks login with a tip. Only on success does it open its screen,
        // clear the publish highlight and dismiss. dismissAllowingStateLoss avoids an exception if
        // state was already saved.
        BaseDialogFragment fragment = EasyDialogFragment.newInstance(R.layout.dialog_publish, (holder, dialog) -> {
            holder.setIdOnClickListener(R.id.ll_sendGoods_dp, v -> {
                if (checkLogin(true)) {
                    showNext(SendGoodsActivity.class);
                    setPublishBtn(false);
                    dialog.dismissAllowingStateLoss();
                }
            });
            holder.setIdOnClickListener(R.id.ll_sendDynamic_dp, v -> {
                if (checkLogin(true)) {
                    ChoosePhotoActivity.choosePicVideo(mActivity, 10, true, true);
                    setPublishBtn(false);
                    dialog.dismissAllowingStateLoss();
                }
            });
            holder.setIdOnClickListener(R.id.ll_sendDemand_dp, v -> {
                if (checkLogin(true)) {
                    showNext(SendDemandActivity.class);
                    setPublishBtn(false);
                    dialog.dismissAllowingStateLoss();
                }
            });
            holder.setIdOnClickListener(R.id.iv_close_dp, v -> dialog.dismissAllowingStateLoss());
        });
        // Cancelling the dialog also clears the highlight set when the publish tab was tapped.
        fragment.addOnDialogCancelListener(dialog -> {
            setPublishBtn(false);
        });
        // Dialog spans the full screen width, dims what is behind it at 0.8 and is anchored to the
        // bottom.
        fragment.setWidth(ViewUtils.getScreenWidth(mActivity)).setDimAmout(0.8f).setTransparent(true).setGravity(Gravity.BOTTOM);
        showDialog(fragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ChooseLocationActivity.LOCATION_CODE:
                // A null result leaves the selected city unchanged. Otherwise the city is stored
                // globally and an area update is broadcast.
                if (data != null) {
                    Constants.SELECT_CITY = data.getStringExtra("city");
                    RxBusUtils.updateArea(getClass());
                }
                break;
            case 887:
                // On return from location settings, location restarts if a provider is now on;
                // otherwise the user is told location is unavailable.
                if (checkGps()) {
                    restartLocation();
                } else {
                    showToast("无法获取定位");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location and push singletons before the base teardown; initData creates
        // them again when another MainActivity starts.
        BaiDuLocationManager.getInstance().destroy();
        XiaoMiManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // delayExit gets the key first, and the default handling runs only when it returns false.
        return delayExitUtils.delayExit(keyCode) || super.onKeyDown(keyCode, event);
    }

}
