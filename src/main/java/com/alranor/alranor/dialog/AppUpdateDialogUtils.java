/*
 * Takes a version-check response and, when Utils.checkVer accepts its release, shows an update
 * dialog with the version and summary. The download button fetches the APK through DownLoadManager
 * into Constants.UPDATE_PATH_DIR under a fixed file name, shows progress, then opens the file for
 * installation. The flags isDownLoading, isDownLoaded and isForce are shared by the button handler
 * and the download callbacks. They block a second download and turn the button into an install
 * action after success. For a forced update they also keep the dialog open and make closing it
 * exit the process.
 */
package com.alranor.alranor.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.net.response.AppVersionCheckResponse;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easynet.DownLoadManager;
import com.gjn.easytool.utils.FileUtils;
import com.gjn.easytool.utils.ViewUtils;

import java.io.File;

import okhttp3.Call;

public class AppUpdateDialogUtils {
    private static final String FILE_NAME = "alranor_last.apk";
    BaseMActivity mActivity;

    public AppUpdateDialogUtils(BaseMActivity mActivity) {
        this.mActivity = mActivity;
    }

    private AppVersionCheckResponse.DataBean mBean;

    /**
     * A null bean keeps the previous mBean.
     */
    public void setDataBean(AppVersionCheckResponse.DataBean bean) {
        if (bean != null) {
            this.mBean = bean;
        }
    }

    /**
     * This state is shared by the button click and the download callbacks; progressBar and
     * btnDownload are assigned only once the dialog's view is built.
     */
    boolean isDownLoading, isForce, isDownLoaded;
    ProgressBar progressBar;
    Button btnDownload;
    BaseDialogFragment updateDialog;
    File downLoadFile;

    public void checkUpdate(AppVersionCheckResponse.DataBean bean) {
        setDataBean(bean);
        // Nothing is shown for a null response. isForce is set before showUpdateDialog because it
        // decides whether the dialog can be closed.
        if (bean == null) return;
        isForce = bean.getNeedForce();
        if (Utils.checkVer(bean.getRelease())) {
            showUpdateDialog();
        }
    }

    private void showUpdateDialog() {
        updateDialog = EasyDialogFragment.newInstance(R.layout.dialog_update_app, (holder, fragment) -> {
            holder.setTextViewText(R.id.txt_dua, mActivity.getString(R.string.newVersion, mBean.getRelease()));
            holder.setTextViewText(R.id.tv_content_dua, mBean.getSummary());
            progressBar = holder.findViewById(R.id.pb_dua);
            btnDownload = holder.findViewById(R.id.btn_update_dua);
            holder.setIdOnClickListener(R.id.iv_close_dua, v -> mActivity.dismissDialog(updateDialog));
            // The click handler relies on flags that only the download callbacks below set or
            // clear.
            btnDownload.setOnClickListener(v -> {
                //判断已经下完，点击直接安装
                if (downLoadFile != null && downLoadFile.exists() && isDownLoaded) {
                    openDownLoadFile();
                    return;
                }
                //判断是否在下载
                if (isDownLoading) {
                    MvpLog.d("下载中");
                    return;
                }
                String download = mBean.getApk();
                // An empty APK address closes the dialog with a toast instead of starting a
                // download.
                if (download.isEmpty()) {
                    mActivity.showToast("网址为空");
                    mActivity.dismissDialog(updateDialog);
                    return;
                }

                File downLoadDir = new File(Constants.UPDATE_PATH_DIR);
                if (!downLoadDir.exists())
                    downLoadDir.mkdirs();
                String downLoadPath = downLoadDir.getPath();
                // Every download is saved to the same path under alranor_last.apk.
                DownLoadManager.getInstance().downloadOnUI(mActivity, download, downLoadPath, FILE_NAME, new DownLoadManager.OnDownLoadListener() {
                    @Override
                    public void start(Call call, File file, String fileName, int sumLength) {
                        // The progress callbacks post to the UI thread before touching the views,
                        // while success and fail update the views directly.
                        ThreadUtils.runOnUiThread(() -> {
                            isDownLoading = true;
                            progressBar.setProgress(0);
                            // The bar's maximum is the total length and each loading call sets the
                            // downloaded length, so 512 of 2048 shows a quarter-full bar.
                            progressBar.setMax(sumLength);
                            progressBar.setVisibility(View.VISIBLE);
                            btnDownload.setEnabled(false);
                        });
                    }

                    @Override
                    public void loading(Call call, int downLoadLength, int sumLength) {
                        ThreadUtils.runOnUiThread(() -> {
                            isDownLoading = true;
                            if (progressBar != null) {
                                progressBar.setProgress(downLoadLength);
                                btnDownload.setEnabled(false);
                            }
                        });
                    }

                    @Override
                    public void success(Call call, File file) {
                        super.success(call, file);
                        isDownLoaded = true;
                        isDownLoading = false;
                        mActivity.showToast("下载成功，准备安装");
                        downLoadFile = file;
                        btnDownload.setEnabled(true);
                        // Installation starts at once; for a forced update the dialog stays open,
                        // so the button can open the file again.
                        openDownLoadFile();
                        progressBar.setVisibility(View.GONE);
                        if (!isForce)
                            mActivity.dismissDialog(updateDialog);
                    }

                    @Override
                    public void fail(Call call) {
                        super.fail(call);
                        isDownLoading = false;
                        // Clearing the file makes the next tap download again rather than install.
                        downLoadFile = null;
                        progressBar.setVisibility(View.GONE);
                        btnDownload.setEnabled(true);
                        mActivity.showToast("下载失败, 请重试");
                    }
                });
            });
            holder.setIdOnClickListener(R.id.iv_close_dua, v -> {
                if (isForce) {
                    // For a forced update, closing the dialog ends the whole process instead of
                    // letting the user carry on without updating.
                    System.exit(0);
                } else
                    mActivity.dismissDialog(updateDialog);
            });
        });
        // Outside taps never close the dialog, and a forced update also makes it non-closable; its
        // width is five sixths of the screen, for example 900 px of 1080.
        updateDialog.setTransparent(true).setCanClose(!isForce).setWidth(ViewUtils.getScreenWidth(mActivity) * 5 / 6).setCloseOnTouchOutside(false);

        mActivity.showDialog(updateDialog);
    }

    final void openDownLoadFile() {
        FileUtils.openFile(mActivity, downLoadFile);
    }

}
