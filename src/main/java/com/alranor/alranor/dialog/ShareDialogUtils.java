/*
 * Builds a bottom-anchored share menu with two WeChat targets and sends a webpage link to the
 * chosen one. The constructor fills one adapter that every dialog instance reuses. setShareContent
 * stores the link type, id, title name and description, and should be called before a menu item is
 * tapped. showShareDialog first needs storage permissions. When they are not yet granted, the host
 * must forward the permission result to onRequestPermissionsResult, which calls showShareDialog
 * again on success. A tap maps the item's icon to a scene, and shareWx builds the message and
 * sends it through MyApp.wxApi.
 */
package com.alranor.alranor.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.alranor.alranor.MyApp;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.SendMsgMenuAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.MsgMenuBean;
import com.alranor.alranor.utils.Constants;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.BitmapUtils;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.permissionlibrary.PermissionCallBack;
import com.gjn.permissionlibrary.PermissionUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareDialogUtils {

    /**
     * Appended to the chosen base URL, so id 15 with type 2 gives DEMAND_URL followed by "15".
     */
    private int id;

    //动态 产品 需求
    private int type;

    /**
     * Holds the two menu entries. It is built once in init and attached to each new dialog's
     * RecyclerView.
     */
    private SendMsgMenuAdapter sendMsgMenuAdapter;

    private BaseMActivity mActivity;

    /**
     * Most recently shown dialog; null until showShareDialog has built one, and dismissShareDialog
     * acts on it.
     */
    private BaseDialogFragment shareDialog;

    /**
     * Defaults to empty, so the title is only the fixed suffix if setShareContent was never
     * called.
     */
    private String name = "";

    /**
     * Null until setShareContent runs; otherwise at most 300 characters.
     */
    private String content;

    public ShareDialogUtils(BaseMActivity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    private void init() {
        sendMsgMenuAdapter = new SendMsgMenuAdapter(mActivity);
        MsgMenuBean wxFriend = new MsgMenuBean();
        wxFriend.setImg(R.drawable.umeng_socialize_wechat);
        wxFriend.setName(mActivity.getString(R.string.wx));
        sendMsgMenuAdapter.add(wxFriend);

        MsgMenuBean wxCircle = new MsgMenuBean();
        wxCircle.setImg(R.drawable.umeng_socialize_wxcircle);
        wxCircle.setName(mActivity.getString(R.string.wxCircle));
        sendMsgMenuAdapter.add(wxCircle);

        // The menu is dispatched on the icon resource rather than the position. WeChat scene 0
        // sends to a chat session and scene 1 to the timeline; items with other icons do nothing.
        sendMsgMenuAdapter.setOnItemClickListener((view, position) -> {
            switch (sendMsgMenuAdapter.getItem(position).getImg()) {
                case R.drawable.umeng_socialize_wechat:
                    shareWx(0);
                    break;
                case R.drawable.umeng_socialize_wxcircle:
                    shareWx(1);
                    break;
            }
        });
    }

    public void setShareContent(int type, int id, String name, String content) {
        this.type = type;
        this.name = name;
        this.id = id;
        // content must be non-null because its length is read. A 450-character text keeps its
        // first 300 characters, and a text of 300 or fewer is kept whole.
        this.content = content.length() > 300 ? content.substring(0, 300) : content;
    }

    private void shareWx(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // Type 1 links to the product URL and 2 to the demand URL. Any other value, including the
        // default 0, links to the dynamic URL.
        switch (type) {
            case 1:
                webpage.webpageUrl = Constants.PRODUCT_URL + id;
                break;
            case 2:
                webpage.webpageUrl = Constants.DEMAND_URL + id;
                break;
            default:
                webpage.webpageUrl = Constants.DYNAMIC_URL + id;
                break;
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name + "向你推荐常景路旅行APP";
        msg.description = content;
        // If the launcher icon cannot be decoded, the method logs it and returns, so nothing is
        // sent.
        Bitmap thumb = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        if (thumb == null) {
            MvpLog.d("thumbBmp is null.");
            return;
        }
        msg.thumbData = BitmapUtils.bitmap2byte(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current-millis suffix gives each request its own transaction tag.
        req.transaction = "Webpage:" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        MyApp.wxApi.sendReq(req);
    }

    public void showShareDialog() {
        // Uses request code 18. A false result stops here without building a dialog; the success
        // callback in onRequestPermissionsResult re-enters this method.
        if (!PermissionUtils.requestPermissions(mActivity, 18, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}))
            return;
        // A new dialog is created on every call. Its binder lays the shared adapter out in a
        // four-column grid and wires cancel to dismiss it.
        shareDialog = EasyDialogFragment.newInstance(R.layout.dialog_share_dialog, (holder, fragment) -> {

            RecyclerView recyclerView = holder.findViewById(R.id.rv_dsd);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            recyclerView.setAdapter(sendMsgMenuAdapter);

            holder.setIdOnClickListener(R.id.tv_cancel_dsd, view -> mActivity.dismissDialog(shareDialog));
        });
        // Transparent, no dimming, pinned to the bottom and as wide as the screen.
        shareDialog.setTransparent(true).setDimAmout(0).setGravity(Gravity.BOTTOM).setWidth(ViewUtils.getScreenWidth(mActivity));
        mActivity.showDialog(shareDialog);
    }

    public void dismissShareDialog() {
        mActivity.dismissDialog(shareDialog);
    }

    /**
     * The host activity must forward its permission results here. Only success acts, by reopening
     * the dialog; fail, retry and settings are ignored.
     */
    public void onRequestPermissionsResult(int RC, String[] permissions, int[] grantResults) {
        PermissionUtils.requestPermissionsResult(mActivity, RC, permissions, grantResults, new PermissionCallBack() {
            @Override
            public void onSuccess(int requestCode) {
                showShareDialog();
            }

            @Override
            public void onFail(int requestCode) {

            }

            @Override
            public void onRetry(int requestCode) {

            }

            @Override
            public void onSetting(int requestCode) {

            }
        });
    }
}
