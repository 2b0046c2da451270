/*
 * Chooses a layout for each chat message: a system notice, or a text, image or product/demand
 * card, each in a "me" or "other" variant. The layout resource id itself serves as the view type,
 * so getType picks the layout and getLayoutId returns it unchanged. bindData fills the chosen
 * layout, parses JSON link content for product and purchase demand cards, and shows a progress bar
 * while a message is waiting or sending. The send helpers move messages through the status values
 * 0 (waiting), 1 (sending), 2 (sent) and 101 (failed): checkUnsent picks the next waiting message,
 * sending marks it, and sendSucess or sendFail settles it.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.ChatBean;
import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.ui.DemandDetailActivity;
import com.alranor.alranor.ui.GoodsDetailActivity;
import com.alranor.alranor.ui.LookImageActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.webview.WebActivity;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseTypeRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;
import com.google.gson.Gson;

/**----------------------------------------------------------
 *    聊天室列表适配器
 * ----------------------------------------------------------
 */
public class ChatRoomListAdapter extends BaseTypeRecyclerAdapter<ChatBean> {
    /**
     * Message type strings compared against ChatBean.getType; PRODUCT and PURCHASEDEMAND share one
     * card layout.
     */
    public final static String TEXT = "text";
    public final static String IMAGE = "image";
    public final static String PRODUCT = "product";
    public final static String PURCHASEDEMAND = "purchaseDemand";

    public ChatRoomListAdapter(Context c) {
        super(c, new SimpleTypeSupport<ChatBean>() {
            @Override
            public int getLayoutId(int type) {
                // The type and the layout id are the same value, which getType below returns.
                return type;
            }

            @Override
            public int getType(int position, ChatBean bean) {
                // System messages get their layout before the message type is examined.
                if (bean.isSystem()){
                    return R.layout.adapter_chat_room_system;

                }else {

                    switch (bean.getType()){
                        case TEXT:
                            if (bean.isMe()){
                                return R.layout.adapter_chat_room_me_txt_list;

                            }else {
                                return R.layout.adapter_chat_room_other_txt_list;
                            }

                        case IMAGE:
                            if (bean.isMe()){
                                return R.layout.adapter_chat_room_me_img_list;

                            }else {
                                return R.layout.adapter_chat_room_other_img_list;
                            }

                        case PRODUCT:
                        case PURCHASEDEMAND:
                            if (bean.isMe()){
                                return R.layout.adapter_chat_room_me_product_list;

                            }else {
                                return R.layout.adapter_chat_room_other_product_list;
                            }

                    }
                }

                // Any type not matched above falls back to the outgoing text layout, and bindData
                // then binds nothing type-specific for it.
                return R.layout.adapter_chat_room_me_txt_list;
            }
        });
    }



    @Override
    public void bindData(RecyclerViewHolder h, ChatBean bean, int position) {
        if (bean.isSystem()){
            // System rows only need the link to the transaction specification page.
            h.setClickListener(R.id.txt3_acrs, view -> WebActivity.openUrl(mActivity, Constants.TRANSACTION_URL, mActivity.getString(R.string.transactionSpecificationTitle)));

        }else {
            // Exceptions thrown while binding the type-specific content, for example from JSON
            // parsing, are caught, so the avatar, time and progress bar below are still bound.
            try {
                switch (bean.getType()) {

                    case TEXT:
                        TextView c = h.getTextView(R.id.tv_msg_acrl);
                        // Texts of up to three characters are centred: "ok" is centred, while
                        // "hello" is only vertically centred.
                        if (bean.getContent().length() <= 3){
                            c.setGravity(Gravity.CENTER);
                        }else{
                            c.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        c.setText(bean.getContent());
                        break;

                    case IMAGE:
                        GlideUtils.image(mActivity, h.getImageView(R.id.iv_pic_acrl), bean.getContent());
                        h.setClickListener(R.id.iv_pic_acrl, view -> LookImageActivity.image(mActivity, bean.getContent()));
                        break;

                    case PRODUCT:
                        // The card starts invisible with a loading text and is only revealed once
                        // the content is a JSON object, detected by a leading "{".
                        h.setVisibility(R.id.cl_acrl, View.INVISIBLE);
                        h.setVisibility(R.id.tv_loading_acrl, View.VISIBLE);

                        if (!TextUtils.isEmpty(bean.getContent()) && bean.getContent().startsWith("{")){
                            // 内容为JSON格式
                            Gson gson = new Gson();
                            ChatBean.LinkBean link = gson.fromJson(bean.getContent(), ChatBean.LinkBean.class);

                            h.setVisibility(R.id.cl_acrl, View.VISIBLE);
                            h.setVisibility(R.id.tv_loading_acrl, View.GONE);
                            h.setVisibility(R.id.iv_pic_acrl, View.VISIBLE);
                            GlideUtils.imageDefault(mActivity, h.getImageView(R.id.iv_pic_acrl), link.getCoverImg());

                            h.setTextViewText(R.id.tv_title_acrl, link.getTitle());
                            h.setTextViewText(R.id.tv_price_vp, Utils.doublePrice(link.getPrice()));

                            String str = mActivity.getString(R.string.freeFare);

                            // A freight of 0 shows the free-shipping text, and any other value is
                            // formatted into fareStr.
                            if (link.getFreight() != 0){
                                str = mActivity.getString(R.string.fareStr,Utils.doubleMoney(link.getFreight()));
                            }

                            h.setTextViewText(R.id.tv_fare_acrl, str);
                            h.setVisibility(R.id.tv_fare_acrl, View.VISIBLE);
                            h.setClickListener(R.id.cl_acrl, view -> GoodsDetailActivity.detail(mActivity, link.getId()));

                        }

                        break;

                    case PURCHASEDEMAND:
                        h.setVisibility(R.id.cl_acrl, View.INVISIBLE);
                        h.setVisibility(R.id.tv_loading_acrl, View.VISIBLE);

                        if (!TextUtils.isEmpty(bean.getContent()) && bean.getContent().startsWith("{")){
                            // 内容为JSON格式
                            Gson gson = new Gson();
                            ChatBean.LinkBean link = gson.fromJson(bean.getContent(), ChatBean.LinkBean.class);

                            h.setVisibility(R.id.cl_acrl, View.VISIBLE);
                            h.setVisibility(R.id.tv_loading_acrl, View.GONE);

                            // Demand cards may lack a cover image, in which case the image view is
                            // hidden; the price slot shows the budget and the fare line is hidden.
                            if (TextUtils.isEmpty(link.getCoverImg())){
                                h.setVisibility(R.id.iv_pic_acrl, View.GONE);

                            }else {
                                h.setVisibility(R.id.iv_pic_acrl, View.VISIBLE);
                                GlideUtils.imageDefault(mActivity, h.getImageView(R.id.iv_pic_acrl), link.getCoverImg());
                            }


                            h.setTextViewText(R.id.tv_title_acrl, link.getTitle());
                            h.setTextViewText(R.id.tv_price_vp, Utils.doublePrice(link.getBudget()));
                            h.setVisibility(R.id.tv_fare_acrl, View.GONE);

                            h.setClickListener(R.id.cl_acrl, view -> DemandDetailActivity.detail(mActivity, link.getId()));
                        }

                        break;
                }

            }catch (Exception e){}


            GlideUtils.imageCircle(mActivity, h.getImageView(R.id.iv_img_acrl), bean.getBean().getHeadImgUrl());
            h.setTextViewText(R.id.tv_time_acrl, StringUtils.dataFormat(bean.getTimestamp()));

            //0 0 等待发送
            //1 1 发送中
            //2 2 已发送
            //3 101  发送失败

            h.setVisibility(R.id.tv_time_acrl, View.GONE);

            // Statuses 0 and 1 show the progress bar, while 2, 101 and any other value hide it.
            switch (bean.getSendStatus()){
                case 0:
                case 1:
                    h.setVisibility(R.id.pb_acrl, View.VISIBLE);
                    break;


                case 2:
                default:
                    h.setVisibility(R.id.pb_acrl, View.GONE);
                    break;
            }
        }
    }






    /**
     * Returns the first message in status 0 (waiting), or null if there is none; the loop stops as
     * soon as one is found.
     */
    public ChatBean checkUnsent(){
        ChatBean bean = null;
        for (ChatBean b:getData()) {
            if (b.getSendStatus() == 0){
                bean = b;
            }
            if (bean != null){
                break;
            }
        }

        return bean;
    }



    /**
     * Sets the given URL as the content of every image message with this unique id; nothing is
     * notified, so the row shows the change on its next rebind.
     */
    public void changeImageUrl(String unique, String url){
        for (ChatBean b:getData()) {
            if (b.getType().equals(IMAGE)){
                if (unique.equals(b.getUnique())){
                    b.setContent(url);
                }
            }
        }
    }



    /**
     * Marks every message with this unique id as sending (1) and, for a text msgBean, copies its
     * content over; no item change is notified here.
     */
    public void sending(String unique, MsgBean msgBean){
        for (ChatBean b:getData()) {
            if (unique.equals(b.getUnique())){
                b.setSendStatus(1);

                if (msgBean != null){
                    if (msgBean.getType().equals(TEXT)){
                        b.setContent(msgBean.getContent());
                    }
                }
            }
        }
    }

    /**
     * Every message in status 1 becomes 2 (sent) and its row is refreshed, so several messages in
     * sending state would all be marked sent by one call.
     */
    public void sendSucess(){
        for (int i = 0;i < getData().size();i++){
            if (getItem(i).getSendStatus() == 1){
                getItem(i).setSendStatus(2);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Same pass as sendSucess, but sending messages are set to 101 (failed).
     */
    public void sendFail(){
        for (int i = 0;i < getData().size();i++){
            if (getItem(i).getSendStatus() == 1){
                getItem(i).setSendStatus(101);
                notifyItemChanged(i);
            }
        }
    }

}
