// Stand-in for me.dm7.barcodescanner.zbar.ZBarScannerView (the served zbar 1.9.8 needs native libraries that
// no JVM here has). A camera device: it shows nothing; feed(contents) stands for a decoded camera frame and
// hands a QR-code Result to the handler while the camera runs (once per startCamera).
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private boolean previewOn;

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        previewOn = true;
    }

    public void stopCamera() {
        previewOn = false;
    }

    public void setFlash(boolean flash) {
    }

    /** Test hook: a frame holding a QR code with these contents. */
    public void feed(String contents) {
        if (!previewOn || resultHandler == null) return;
        previewOn = false;
        ResultHandler h = resultHandler;
        Result result = new Result(contents);
        handler.post(() -> h.handleResult(result));
    }

    public interface ResultHandler {
        void handleResult(Result result);
    }
}
