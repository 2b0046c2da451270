/*
 * Shows one image, from a path passed in the launch Bundle, in a zoomable PhotoView, and closes
 * when iv_ali is tapped. image() is the launcher. initData loads the path through GlideUtils, or
 * shows a toast and finishes when the path is empty.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.easytool.utils.ActivityUtils;

import butterknife.BindView;
import butterknife.OnClick;
import uk.co.senab.photoview.PhotoView;

public class LookImageActivity extends BaseMActivity {

    public static final String PATH = "PATH";
    @BindView(R.id.pv_ali)
    PhotoView pvAli;
    /**
     * 图片地址
     */
    private String path;


    /**
     * 查看图片
     * @param activity
     * @param path
     */
    public static void image(Activity activity, String path) {
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        ActivityUtils.showNext(activity, LookImageActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_imgae;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Bundle.getString returns the "" default for a missing key or a null value, so an absent,
        // null or empty path all lead to the toast and finish.
        path = mBundle.getString(PATH, "");
        if (path.isEmpty()) {
            showToast("图片地址错误");
            finish();
            return;
        }
        // Runs only for a non-empty path; the loading is left to GlideUtils.imageDefault.
        GlideUtils.imageDefault(mActivity, pvAli, path);
    }

    @OnClick(R.id.iv_ali)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_ali) {
            finish();
        }
    }
}
