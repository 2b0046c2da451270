/*
 * Full-screen barcode scanner that sends the first decoded value back to the screen that opened
 * it. scanner() starts it for a result under SCANNER_CODE. The camera runs only between onResume
 * and onPause. handleResult puts the contents under SCANNER_VALUE with RESULT_OK and finishes. The
 * flash icon toggles the torch.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.gjn.easytool.easymvp.MvpLog;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ScannerActivity extends BaseMActivity implements ZBarScannerView.ResultHandler {
    public static final String SCANNER_VALUE = "SCANNER_VALUE";
    public static final int SCANNER_CODE = 1110;
    ZBarScannerView mScannerView;
    ImageView ivFlashAs;
    private boolean isFlash;

    /**
     * Callers should read the result in onActivityResult, matching requestCode against
     * SCANNER_CODE.
     */
    public static void scanner(Activity activity) {
        Intent intent = new Intent(activity, ScannerActivity.class);
        activity.startActivityForResult(intent, SCANNER_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mScannerView != null) {
            // The handler is set again on every resume, before the camera starts, so a scan after
            // returning to the screen still reaches handleResult.
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mScannerView != null) {
            mScannerView.stopCamera();
        }
    }

    @Override
    public void handleResult(Result result) {
        MvpLog.e("结果 " + result.getContents());

        Intent intent = new Intent();
        intent.putExtra(SCANNER_VALUE, result.getContents());
        // Only a successful scan sets a result; leaving with back gives the caller no
        // SCANNER_VALUE extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_flash_as:
                // isFlash starts false, so the first tap turns the flash on; the flag follows each
                // tap and is not read back from the camera.
                isFlash = !isFlash;
                mScannerView.setFlash(isFlash);
                break;
        }
    }
}
