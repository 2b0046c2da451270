// Stand-in for the com.gjn.easytool MVP library (not served by any registry): base activity. onCreate runs
// preCreate, super.onCreate, setContentView(getLayoutId()), init, initView, initData in that order.
package com.gjn.easytool.easymvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gjn.easytool.dialoger.EasyDialogManager;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.toaster.EasyToast;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.AppManager;

public abstract class BaseActivity extends AppCompatActivity {
    protected AppCompatActivity mActivity;
    protected Context mContext;
    protected Bundle mBundle;
    protected EasyDialogManager mDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        mContext = this;
        preCreate();
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mBundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        mDialogManager = new EasyDialogManager(this);
        if (getLayoutId() != 0) setContentView(getLayoutId());
        init();
        initView();
        initData();
    }

    protected void preCreate() {
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected abstract void initView();

    protected abstract void initData();

    public void showToast(String msg) {
        EasyToast.show(this, msg);
    }

    public void showNext(Class<?> cls) {
        ActivityUtils.showNext(this, cls);
    }

    public void showNext(Class<?> cls, Bundle bundle) {
        ActivityUtils.showNext(this, cls, bundle);
    }

    // Opens the next screen and closes this one.
    public void toNext(Class<?> cls) {
        showNext(cls);
        finish();
    }

    public void toNext(Class<?> cls, Bundle bundle) {
        showNext(cls, bundle);
        finish();
    }

    public void showDialog(BaseDialogFragment dialog) {
        if (dialog != null && dialog.getFragmentManager() == null && !isFinishing() && !getSupportFragmentManager().isStateSaved()) {
            dialog.show(getSupportFragmentManager(), dialog.getClass().getName() + "@" + System.identityHashCode(dialog));
        }
    }

    public void dismissDialog(BaseDialogFragment dialog) {
        if (dialog != null && dialog.getFragmentManager() != null) dialog.dismissAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        if (mDialogManager != null) mDialogManager.dismissSmallLoadingDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
