// Stand-in for the com.gjn.easytool MVP library (not served by any registry): fragment base. onCreate reads the
// arguments into mBundle and calls getBundle(); onCreateView inflates getLayoutId() into mView, then runs init()
// (presenters are bound here), initView(), initData(). lazyData() runs once per view, the first time the fragment
// is resumed, visible to the user and not hidden. Presenters are detached in onDestroyView.
package com.gjn.easytool.easymvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gjn.easytool.dialoger.EasyDialogManager;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.toaster.EasyToast;
import com.gjn.easytool.utils.ActivityUtils;

import java.util.List;

public abstract class BaseMvpFragment extends Fragment implements IMvpView {
    protected Activity mActivity;
    protected View mView;
    protected Bundle mBundle;
    protected EasyDialogManager mDialogManager;
    @SuppressWarnings("rawtypes")
    private List<BasePresenter> presenters;
    private boolean lazyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mDialogManager = new EasyDialogManager((FragmentActivity) mActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments() != null ? getArguments() : new Bundle();
        getBundle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        init();
        initView();
        initData();
        return mView;
    }

    protected void getBundle() {
    }

    protected abstract int getLayoutId();

    protected void init() {
        IMvpView view = getMvpView();
        presenters = PresenterBinder.bind(this, BaseMvpFragment.class, view != null ? view : this);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void lazyData() {
    }

    protected BaseView getMvpView() {
        return new BaseView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) checkLazy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) checkLazy();
    }

    private void checkLazy() {
        if (!lazyLoaded && mView != null && isResumed() && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyData();
        }
    }

    @Override
    public void onDestroyView() {
        PresenterBinder.unbind(presenters);
        lazyLoaded = false;
        super.onDestroyView();
        mView = null;
    }

    @Override
    public void onDestroy() {
        if (mDialogManager != null) mDialogManager.dismissSmallLoadingDialog();
        super.onDestroy();
    }

    public void showToast(String msg) {
        if (mActivity != null) EasyToast.show(mActivity, msg);
    }

    public void showNext(Class<?> cls) {
        ActivityUtils.showNext(mActivity, cls);
    }

    public void showDialog(BaseDialogFragment dialog) {
        if (dialog != null && dialog.getFragmentManager() == null && getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            dialog.show(getFragmentManager(), dialog.getClass().getName() + "@" + System.identityHashCode(dialog));
        }
    }

    public void dismissDialog(BaseDialogFragment dialog) {
        if (dialog != null && dialog.getFragmentManager() != null) dialog.dismissAllowingStateLoss();
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    public void error(Throwable e) {
        MvpLog.e(getClass().getSimpleName(), "error", e);
    }
}
