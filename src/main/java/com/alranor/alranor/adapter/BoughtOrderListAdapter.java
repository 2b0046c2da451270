/*
 * Binds each bought order row with its status-driven action buttons, cover and seller avatar
 * images, order number, content, seller name, quantity, amount and price. bindData first calls
 * setStaus, which resets the four action buttons and then shows and labels some of them from the
 * numeric status, the refund state and the expiry flag. Each button click is forwarded with the
 * row's OrderBean to the OnOrderBtnListener set through setOnOrderBtnListener, and until one is
 * set those clicks do nothing. Rows that carry a refund record also get a fourth button that opens
 * a refund or intervention screen directly.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.ui.MemberInfoActivity;
import com.alranor.alranor.ui.RefundDeatilActivity;
import com.alranor.alranor.ui.SystemInterventionActivity;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.OrderStatusUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**----------------------------------------------------------
 *    我买到的
 * ----------------------------------------------------------
 */
public class BoughtOrderListAdapter extends BaseRecyclerAdapter<OrderBean> {
    /**
     * Receiver of button actions; it stays null until setOnOrderBtnListener is called, and each
     * click handler checks for null before forwarding.
     */
    private OnOrderBtnListener onOrderBtnListener;
    public BoughtOrderListAdapter(Context c) {
        // The row layout is fixed and the initial data list is passed to the base adapter as null.
        super(c, R.layout.adapter_order_list,null);
    }

    public void setOnOrderBtnListener(OnOrderBtnListener onOrderBtnListener) {
        this.onOrderBtnListener = onOrderBtnListener;
    }

    @Override
    public void bindData(RecyclerViewHolder h, OrderBean bean, int position) {

        // OrderStatusUtils converts the status to the int that drives the switch in setStaus; this
        // runs first so the state label and buttons are reset before the rest of the row is
        // filled.
        setStaus(OrderStatusUtils.getOrderStausStr(bean.getStatus()), h, bean, position);
        ImageView image = h.getImageView(R.id.iv_pic_aol);
        // The cover view is hidden when the URL is empty, yet the Glide call below still runs with
        // that empty URL.
        if (!TextUtils.isEmpty(bean.getCoverUrl()))
            image.setVisibility(View.VISIBLE);
        else
            image.setVisibility(View.GONE);

        GlideUtils.imageDefault(mActivity, image, bean.getCoverUrl());
        GlideUtils.imageDefault(mActivity, h.getImageView(R.id.iv_img_aol), bean.getSeller().getHeadImgUrl());

        h.setTextViewText(R.id.tv_id_aol, bean.getSn());
        h.setTextViewText(R.id.tv_title_aol, bean.getContent());
        // The seller's display name comes from Utils.getNickName, which receives both the nickname
        // and the mobile number.
        h.setTextViewText(R.id.tv_name_aol, Utils.getNickName(mActivity, bean.getSeller().getNickname(), bean.getSeller().getMobile()));

        // Quantity is shown with an "X" prefix, so a quantity of 3 is shown as "X3".
        h.setTextViewText(R.id.tv_num_aol, "X"+bean.getQuantity());
        h.setTextViewText(R.id.tv_price_aol, Utils.doubleMoney(bean.getAmount()));
        h.setTextViewText(R.id.tv_orderPirce_aol, Utils.doubleMoney(bean.getPrice()));

        // 店主id
        h.setClickListener(R.id.iv_img_aol, view -> MemberInfoActivity.member(mActivity, bean.getSeller().getId()));
        // The avatar and the name both open the seller's member page with the same seller id.
        h.setClickListener(R.id.tv_name_aol, view -> MemberInfoActivity.member(mActivity, bean.getSeller().getId()));
    }




    /**
     * Rows are recycled, so this method first restores the defaults (generic status text, empty
     * time text, primary colour, all four buttons GONE) and only then shows what the current
     * status needs; without the reset, buttons from a previously bound order would stay visible.
     * Statuses outside 0 to 6 keep just those defaults plus any refund button.
     */
    private void setStaus(int staus, RecyclerViewHolder h, OrderBean bean, int pos){
        h.setTextViewText(R.id.tv_state_aol,  OrderStatusUtils.getOrderStaus(staus));
        h.setTextViewText(R.id.tv_time_aol, "");
        h.getTextView(R.id.tv_state_aol).setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));


        Button acl1 = (Button) h.getView(R.id.btn1_aol);
        Button acl2 = (Button) h.getView(R.id.btn2_aol);
        Button acl3 = (Button) h.getView(R.id.btn3_aol);
        Button acl4 = (Button) h.getView(R.id.btn4_aol);

        acl1.setVisibility(View.GONE);
        acl2.setVisibility(View.GONE);
        acl3.setVisibility(View.GONE);
        acl4.setVisibility(View.GONE);

        // Remaining time until expiry, taken from the server-supplied now rather than the device
        // clock; it is only displayed for unpaid orders that have not expired.
        long time = bean.getExpire() - bean.getNow();

        // A refund record adds the fourth button regardless of status, and which screen opens is
        // decided by interveneStatus at click time.
        if (bean.getOrderRefund() != null){
            acl4.setVisibility(View.VISIBLE);
            acl4.setOnClickListener(v -> {
                // "notIntervene" and "intervened" both open the refund detail, "intervening" opens
                // the system intervention screen, and any other value does nothing; a switch on a
                // null String throws.
                switch (bean.getOrderRefund().getInterveneStatus()){
                    case "notIntervene":
                        RefundDeatilActivity.refund(mActivity, bean.getOrderRefund().getId(), true);
                        break;
                    case "intervening":
                        SystemInterventionActivity.refund(mActivity, bean.getOrderRefund().getId(), true);
                        break;
                    case "intervened":
                        RefundDeatilActivity.refund(mActivity, bean.getOrderRefund().getId(), true);
                        break;
                }
            });


        }

        // Each case below shows only the buttons and texts needed for that status, on top of the
        // defaults set above.
        switch (staus){
            case 0:
                acl1.setVisibility(View.VISIBLE);
                acl1.setText(mActivity.getString(R.string.deleteOrder));
                acl1.setOnClickListener(v -> {
                    if (onOrderBtnListener != null){
                        onOrderBtnListener.onDelete(bean);
                    }
                });
                break;

            case 1: // 待付款
                // An expired unpaid order gets an expired label and only a delete button;
                // otherwise it gets the countdown plus cancel and continue-pay buttons.
                if (bean.getHasExpired()){
                    h.setTextViewText(R.id.tv_state_aol,  mActivity.getString(R.string.expired));
                    acl2.setVisibility(View.VISIBLE);
                    acl2.setText(mActivity.getString(R.string.deleteOrder));
                    acl2.setOnClickListener(v -> {
                        if (onOrderBtnListener != null){
                            onOrderBtnListener.onDelete(bean);
                        }
                    });

                }else {
                    h.setTextViewText(R.id.tv_time_aol, StringUtils.toMinutes(time));
                    acl2.setVisibility(View.VISIBLE);
                    acl3.setVisibility(View.VISIBLE);

                    acl2.setText(mActivity.getString(R.string.cancelOrder));
                    acl3.setText(mActivity.getString(R.string.continuePay));

                    acl2.setOnClickListener(v -> {
                        if (onOrderBtnListener != null){
                            onOrderBtnListener.onCancel(bean);
                        }
                    });

                    acl3.setOnClickListener(v -> {
                        if (onOrderBtnListener != null){
                            onOrderBtnListener.onPayment(bean);
                        }
                    });
                }
                break;

            case 2: // 待发货
                // While a refund is in progress the label is replaced and no after-sale button is
                // shown.
                if (OrderStatusUtils.isRefunding(bean.getRefundStatus())){
                    h.setTextViewText(R.id.tv_state_aol, mActivity.getString(R.string.refunding));

                }else {
                    acl2.setVisibility(View.VISIBLE);
                    acl2.setText(mActivity.getString(R.string.applyAfterSale));
                    acl2.setOnClickListener(v -> {
                        if (onOrderBtnListener != null){
                            onOrderBtnListener.onApplyAfterSale(bean);
                        }
                    });
                }

                break;

            case 3: // 待收货
                if (OrderStatusUtils.isRefunding(bean.getRefundStatus())){
                    h.setTextViewText(R.id.tv_state_aol, mActivity.getString(R.string.refunding));

                }else {
                    acl1.setVisibility(View.VISIBLE);
                    acl2.setVisibility(View.VISIBLE);
                    acl3.setVisibility(View.VISIBLE);

                    acl1.setText(mActivity.getString(R.string.applyAfterSale));
                    acl2.setText(mActivity.getString(R.string.viewLogistics));
                    acl3.setText(mActivity.getString(R.string.confirmReceipt));

                    // The logistics button is hidden again when either the delivery company or the
                    // tracking number is missing, so both are needed to view logistics.
                    if (bean.getDeliveryCorp() == null || TextUtils.isEmpty(bean.getLogisticSn())){
                        acl2.setVisibility(View.GONE);
                    }

                    acl1.setOnClickListener(v -> {
                        if (onOrderBtnListener != null){
                            onOrderBtnListener.onApplyAfterSale(bean);
                        }
                    });

                    acl2.setOnClickListener(v -> {
                        if (onOrderBtnListener != null){
                            onOrderBtnListener.onLogistics(bean);
                        }
                    });

                    acl3.setOnClickListener(v -> {
                        if (onOrderBtnListener != null){
                            onOrderBtnListener.onReceipt(bean);
                        }
                    });
                }
                break;

            case 4: // 已完成
                acl3.setVisibility(View.VISIBLE);
                acl3.setText(mActivity.getString(R.string.comment));

                // The comment button is shown first and then hidden unless the order is still
                // pending evaluation; its click handler is attached either way.
                if (!bean.getIsPendingEvaluation()){
                    acl3.setVisibility(View.GONE);
                }

                acl3.setOnClickListener(v -> {
                    if (onOrderBtnListener != null){
                        onOrderBtnListener.onEvaluate(bean);
                    }
                });

                break;

            case 5: // 已关闭
                // Closed orders switch to a grey status colour instead of the primary colour set
                // at the top.
                h.getTextView(R.id.tv_state_aol).setTextColor(mActivity.getResources().getColor(R.color.c_929292));
                acl2.setVisibility(View.VISIBLE);
                acl2.setText(mActivity.getString(R.string.deleteOrder));
                acl2.setOnClickListener(v -> {
                    if (onOrderBtnListener != null){
                        onOrderBtnListener.onDelete(bean);
                    }
                });

                break;

            case 6: // 退款
                // Only a finished refund changes the label and colour; the delete button is shown
                // for every order in refund status.
                if (OrderStatusUtils.isRefunded(bean.getRefundStatus())){
                    h.setTextViewText(R.id.tv_state_aol, mActivity.getString(R.string.afterSaleSuccess));
                    h.getTextView(R.id.tv_state_aol).setTextColor(mActivity.getResources().getColor(R.color.c_929292));
                }

                acl2.setVisibility(View.VISIBLE);
                acl2.setText(mActivity.getString(R.string.deleteOrder));
                acl2.setOnClickListener(v -> {
                    if (onOrderBtnListener != null){
                        onOrderBtnListener.onDelete(bean);
                    }
                });

                break;
        }

    }
}
