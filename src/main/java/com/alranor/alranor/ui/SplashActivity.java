/*
 * Drives the startup screen. onResume requests permissions once; checkZip runs whether they are
 * granted or denied. checkZip asks for the account and unpacks bundled filter assets if they are
 * missing. Either account outcome calls startNext, which fills the dynamic list from cache and
 * starts a short countdown whose end, like a tap on the skip text, opens the main screen.
 * createHomeType rebuilds the shared home category list on every launch.
 */
package com.alranor.alranor.ui;

import android.Manifest;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ISplashA;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.shortVideo.view.VideoRecordView;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountPresenter;
import com.alranor.alranor.mvp.Chat.ChatPresenter;
import com.alranor.alranor.mvp.Dynamic.DynamicPresenter;
import com.alranor.alranor.mvp.VideoType.VideoTypePresenter;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.DataCacheUtils;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.alranor.alranor.xiaomi.XiaoMiManager;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.FileUtils;
import com.gjn.permissionlibrary.PermissionCallBack;
import com.gjn.permissionlibrary.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@BindPresenters({AccountPresenter.class, VideoTypePresenter.class, ChatPresenter.class, DynamicPresenter.class})
public class SplashActivity extends BaseMActivity {

    // Length of the countdown in milliseconds; with a 1000 ms tick it covers a single second.
    private static final long SPLASH_TIME = 1000L;

    TextView tvNextAs;

    private CountDownTimer timer;
    // Guards onResume so the permission request starts only once, until onSetting resets it.
    private boolean show;

    // Permissions requested at startup: the video recording set plus fine and coarse location.
    List<String> permissions = new ArrayList<>();

    @BindPresenter
    AccountPresenter accountPresenter;
    @BindPresenter
    DynamicPresenter dynamicPresenter;

    public SplashActivity() {

    }

    @Override
    protected void initView() {
        tvNextAs.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        permissions.addAll(Arrays.asList(VideoRecordView.VIDEO_PERMISSION));
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        // The timer is only built here; startCountdown starts it after the account call has
        // returned.
        timer = new CountDownTimer(SPLASH_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds a second before the integer division in getTime so a partial second never
                // shows 0; for example, 400 ms left gives 1400 / 1000 = 1.
                tvNextAs.setText(getTime(millisUntilFinished + 1000));
            }

            @Override
            public void onFinish() {
                toMain();
            }
        };

        // The dynamic category request is sent before the permission prompt; startNext falls back
        // to the cached list if Constants.DYNAMIC_LIST is still null.
        dynamicPresenter.dynamicCategoryList();
        createHomeType();
    }

    private void createHomeType() {
        // Replaces the shared list rather than appending, so relaunching the splash never
        // duplicates entries.
        Constants.CATEGORY_LIST = new ArrayList<>();

        ProductCategoryRootResponse.DataBean categoryBean = new ProductCategoryRootResponse.DataBean();
        // The first three entries carry only a type and an icon; the five that follow have type
        // "url" and a target URL, eight entries in all.
        categoryBean.setName("酒店交易");
        categoryBean.setType("hotel");
        categoryBean.setIconId(R.mipmap.home_icon1);
        Constants.CATEGORY_LIST.add(categoryBean);

        categoryBean = new ProductCategoryRootResponse.DataBean();
        categoryBean.setName("机票交易");
        categoryBean.setType("airCorp");
        categoryBean.setIconId(R.mipmap.home_icon2);
        Constants.CATEGORY_LIST.add(categoryBean);

        categoryBean = new ProductCategoryRootResponse.DataBean();
        categoryBean.setName("积分交易");
        categoryBean.setType("point");
        categoryBean.setIconId(R.mipmap.home_icon3);
        Constants.CATEGORY_LIST.add(categoryBean);

        categoryBean = new ProductCategoryRootResponse.DataBean();
        categoryBean.setName("资讯攻略");
        categoryBean.setIconId(R.mipmap.home_icon7);
        categoryBean.setType("url");
        categoryBean.setUrl("http://mobile.travelapp.example/?label=strategy");
        Constants.CATEGORY_LIST.add(categoryBean);

        categoryBean = new ProductCategoryRootResponse.DataBean();
        categoryBean.setName("协议价查询");
        categoryBean.setIconId(R.mipmap.home_icon4);
        categoryBean.setType("url");
        categoryBean.setUrl("http://mobile.travelapp.example/xyj");
        Constants.CATEGORY_LIST.add(categoryBean);

        categoryBean = new ProductCategoryRootResponse.DataBean();
        categoryBean.setName("Booking");
        categoryBean.setIconId(R.mipmap.home_icon5);
        categoryBean.setType("url");
        categoryBean.setUrl("http://www.tkqlhce.com/click-YOUR_PUBLISHER_ID-12376523");
        Constants.CATEGORY_LIST.add(categoryBean);

        categoryBean = new ProductCategoryRootResponse.DataBean();
        categoryBean.setName("Hotels");
        categoryBean.setIconId(R.mipmap.home_icon6);
        categoryBean.setType("url");
        categoryBean.setUrl("http://www.dpbolvw.net/click-YOUR_PUBLISHER_ID-10433850");
        Constants.CATEGORY_LIST.add(categoryBean);

        categoryBean = new ProductCategoryRootResponse.DataBean();
        categoryBean.setName("积分购买");
        categoryBean.setIconId(R.mipmap.home_icon8);
        categoryBean.setType("url");
        categoryBean.setUrl("http://mobile.travelapp.example/tool?tab=%E7%A7%AF%E5%88%86%E8%B4%AD%E4%B9%B0");
        Constants.CATEGORY_LIST.add(categoryBean);
    }

    @Override
    public void fail(String message) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on return from permission settings; show stays true, so the request
        // is not repeated unless onSetting cleared it.
        if (!show) {
            show = true;
            checkPermission();
        }
    }

    // A true result goes straight to checkZip. Otherwise the result arrives in
    // onRequestPermissionsResult, and onSuccess or onFail calls checkZip.
    private void checkPermission() {
        // The request code is passed back in onRequestPermissionsResult for the PermissionUtils
        // callback.
        if (PermissionUtils.requestPermissions(mActivity, 30772,
                permissions.toArray(new String[permissions.size()]))) {
            checkZip();
        }
    }

    private void startCountdown() {
        // Sets the initial label before the first tick: getTime(1000) gives the jump text followed
        // by 1.
        tvNextAs.setText(getTime(SPLASH_TIME));
        timer.start();
    }

    private String getTime(long millisUntilFinished) {
        // Whole seconds by integer division; for example, 1999 ms gives 1.
        return getString(R.string.jump) + millisUntilFinished / 1000;
    }

    private void toMain() {
        // Cancelling matters when the skip text is tapped, so onFinish cannot open the main screen
        // a second time.
        timer.cancel();
        toNext(MainActivity.class);
    }

    private void checkZip() {
        // Starts the account request first; its success or failure callback continues startup
        // through startNext, independently of the unzip below.
        accountPresenter.accountInfo();

        // Posting to the view queues the unzip on the main thread after the current frame, with
        // the progress indicator shown while it works.
        tvNextAs.post(() -> {
            try {
                File file = new File(Constants.APP_CACHE + "/filter");
                // The presence of the filter directory marks a completed unzip, so the asset is
                // extracted only on a launch where it is missing.
                if (!file.exists()) {
                    showProgress(true);
                    MvpLog.i("准备解压");
                    FileUtils.unZip(mActivity, "filter.zip", Constants.APP_CACHE);
                    MvpLog.i("解压完成");
                    showProgress(false);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    private void startNext() {
        // Uses the cached dynamic types only when the network request has not already filled the
        // list.
        if (Constants.DYNAMIC_LIST == null && DataCacheUtils.getDynamicType() != null) {
            Constants.DYNAMIC_LIST = DataCacheUtils.getDynamicType().getData();
        }
        // Delays the countdown by 500 ms, so the main screen opens about 1.5 s after the account
        // answer.
        tvNextAs.postDelayed(() -> startCountdown(), 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        PermissionUtils.requestPermissionsResult(mActivity, requestCode, permission, grantResult, new PermissionCallBack() {

            @Override
            public void onSuccess(int requestCode) {
                // Granted and denied both lead to checkZip, so startup never stops on a refused
                // permission.
                checkZip();
            }

            @Override
            public void onFail(int requestCode) {
                checkZip();
            }

            @Override
            public void onSetting(int requestCode) {
                // Clearing show lets the next onResume, after the user returns from settings, ask
                // again.
                show = false;
            }

            @Override
            public void onRetry(int requestCode) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    // Tap handler wired by the view binding for the skip text; it opens the main screen at once.
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_as:
                toMain();
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        return new ISplashA(this) {
            @Override
            public void accountInfoSuccess(MemberBean memberBean) {
                // The member's IM app id must be a decimal long string for parseLong.
                XiaoMiManager.getInstance().setAppId(Long.parseLong(memberBean.getImAppId()));
                UrlTokenUtils.setPhone(memberBean.getMobile());
                UrlTokenUtils.setId(memberBean.getId());

                RxBusUtils.logIn(getClass(), "");

                startNext();

            }

            @Override
            public void accountInfoFail() {
                // Marks the user as logged out but still continues to the main screen.
                Constants.IS_LOGIN = false;
                startNext();
            }
        };
    }
}
