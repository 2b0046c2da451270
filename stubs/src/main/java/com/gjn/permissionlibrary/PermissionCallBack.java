// Stand-in for the com.gjn permissionlibrary (not served by any registry): the outcome of a permission request.
package com.gjn.permissionlibrary;

public interface PermissionCallBack {
    // Every permission asked for was granted.
    void onSuccess(int requestCode);

    // Some permission was denied; asking again may still show the system prompt.
    void onFail(int requestCode);

    // The request gave no answer (it was cancelled before the user chose): ask again.
    void onRetry(int requestCode);

    // Some permission was denied for good; the app's settings page has been opened to grant it there.
    void onSetting(int requestCode);
}
