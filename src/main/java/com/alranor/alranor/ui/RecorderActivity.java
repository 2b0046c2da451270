/*
 * Full-screen recording screen that configures a VideoRecordView with quality, resolution and
 * record-time limits from Constants, and ties its preview and recorder to the activity lifecycle.
 * When recording completes, the path, duration and ratio mode go into the bundle under
 * PublishVideoActivity's keys and that screen opens. The view's open action leads to
 * MediaChooserActivity.
 */
package com.alranor.alranor.ui;

import android.view.Window;
import android.view.WindowManager;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.shortVideo.AlivcRecorder;
import com.alranor.alranor.aliyun.shortVideo.view.VideoRecordView;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.utils.Constants;

public class RecorderActivity extends BaseMActivity {
    VideoRecordView asvrv;

    @Override
    protected void preCreate() {
        super.preCreate();
        // Android accepts requestWindowFeature only before the content view is set; the screen is
        // also kept on while recording.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recorder;
    }

    @Override
    protected void initView() {
        asvrv.setVideoQuality(Constants.VIDEO_QUALITY)
                .setResolution(Constants.VIDEO_RESOLUTION)
                .setMinRecordTime(Constants.MIN_RECORDTIME) // 最小录制时间
                .setMaxRecordTime(Constants.MAX_RECORDTIME);

        asvrv.setRecorder(new AlivcRecorder(mContext));//设置录制类，用于控制相机的相关操作
        asvrv.setActivity(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preview starts on each resume and stops in onPause, so it runs only while this screen is
        // in front; the listeners are set again on each resume.
        asvrv.onResume();
        asvrv.startPreview();
        asvrv.setBackListener(() -> finish());
        asvrv.setCompleteListener((path, duration, ratioMode) -> {
            showToast(getString(R.string.composeSuccess));

            // PublishVideoActivity reads PATH and closes at once if it is empty.
            mBundle.putString(PublishVideoActivity.PATH, path);
            mBundle.putInt(PublishVideoActivity.DURATION, duration);
            mBundle.putInt(PublishVideoActivity.RATIO_MODE, ratioMode);
            showNext(PublishVideoActivity.class, mBundle);
        });
        asvrv.setOpenListener(() -> showNext(MediaChooserActivity.class));
    }

    @Override
    protected void onPause() {
        asvrv.onPause();
        asvrv.stopPreview();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop is forwarded only when the view has been bound.
        if (null != asvrv) {
            asvrv.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        asvrv.destroyRecorder();
        super.onDestroy();
    }
}
