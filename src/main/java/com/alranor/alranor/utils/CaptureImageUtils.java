/*
 * Launches the system camera or image picker for a result and turns the returned result into a
 * local file path. The owner activity must pass its onActivityResult data to resultPath and then
 * read getPath. openCamera records the target path before launching, so a camera result only needs
 * to confirm that the file exists. A gallery result is resolved from the returned Uri. Creating an
 * instance empties the shared temporary picture directory.
 */
package com.alranor.alranor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alranor.alranor.model.PicOrVideoBean;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class CaptureImageUtils {

    /**
     * Request codes that route results; resultPath handles only CODE_CAMERA and CODE_GALLERY,
     * while CODE_CUSTOMIZE is read by resultCustomizeBeans.
     */
    public static final int CODE_GALLERY = 30583;
    public static final int CODE_CAMERA = 1911;
    public static final int CODE_CUSTOMIZE = 119;
    /**
     * Set when the camera is launched or a gallery result arrives; it keeps the previous value
     * when a result is rejected.
     */
    private String mPicPath;

    private Activity mActivity;

    public CaptureImageUtils(Activity activity) {
        this.mActivity = activity;

        // Every construction deletes Constants.PIC_TEMP_PATH_DIR, so files there do not outlive
        // the next instance.
        FileUtils.deleteFile(Constants.PIC_TEMP_PATH_DIR);
    }

    /**
     * 打开相机，自定义系统图库的路径
     *
     * @param filePath
     */
    @SuppressLint("WrongConstant")
    public void openCamera(String filePath) {
        // Splits at the last separator, so "/a/b/c.jpg" becomes directory "/a/b" and name "c.jpg".
        // The path must contain a separator, because index -1 makes substring(0, -1) throw.
        int index = filePath.lastIndexOf(File.separator);
        openCamera(filePath.substring(0, index), filePath.substring(index + 1, filePath.length()));
    }

    /**
     * 打开相机，自定义系统图库的路径
     *
     * @param filePiss
     * @param fileName
     */
    @SuppressLint("WrongConstant")
    public void openCamera(String filePiss, String fileName) {
        // The path is recorded before launching, so that resultPath can later verify the capture
        // by checking that the file exists.
        mPicPath = new File(filePiss, fileName).getPath();
        // 创建File对象，用于存储拍照后的图片
        File outputImage = new File(filePiss);
        if (!outputImage.exists()) {
            outputImage.mkdirs();
        }

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        outputImage = new File(filePiss, fileName);
        // The Uri comes from FileUtils, and the grant flags set next let the camera app write to
        // it.
        Uri imageUri = FileUtils.getFileUri(mActivity, outputImage);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, CODE_CAMERA);
    }

    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        mActivity.startActivityForResult(intent, CODE_GALLERY);
    }

    /**
     * Returns true only when a path is available for a camera or gallery request code. The result
     * code is not checked; camera success is judged only by whether the file exists.
     */
    public boolean resultPath(int requestCode, Intent result) {
        if (!isCaptureImageCode(requestCode)) {
            return false;
        }

        switch (requestCode) {
            case CODE_GALLERY:
                if (result != null && result.getData() != null) {
                    mPicPath = FileUtils.getFileFromUriPath(mActivity, result.getData());
                    MvpLog.d("获取到地址 " + mPicPath);
                    return true;
                }
                break;
            case CODE_CAMERA:
                if (mPicPath != null && new File(mPicPath).exists()) {
                    MvpLog.d("获取到地址 " + mPicPath);
                    return true;
                }
                break;
            default:
                return false;
        }
        return false;
    }

    /**
     * Static, so it needs no instance; it returns null for any other request code or when the
     * intent is null.
     */
    public static ArrayList<PicOrVideoBean> resultCustomizeBeans(int requestCode, Intent result) {
        if (requestCode == CODE_CUSTOMIZE) {
            return result != null ? result.getParcelableArrayListExtra(PIC_OR_VIDEO_LIST) : null;
        } else {
            return null;
        }
    }

    public String getPath() {

        return mPicPath;
    }

    /**
     * Intent extra keys; PIC_OR_VIDEO_LIST is the one resultCustomizeBeans reads.
     */
    public static final String IMAGE_LIST = "IMAGE_LIST";
    public static final String IS_VIDEO = "IS_VIDEO";
    public static final String VIDEO_COVER_PATH = "VIDEO_COVER_PATH";
    public static final String PIC_OR_VIDEO_LIST = "PIC_OR_VIDEO_LIST";

    private boolean isCaptureImageCode(int code) {
        if (code == CODE_CAMERA || code == CODE_GALLERY) {
            return true;
        }
        return false;
    }
}
