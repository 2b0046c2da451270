/*
 * Binds seller-side order rows. bindData fills the cover, buyer avatar, name, serial, content,
 * quantity and money fields, then setStaus chooses the status label, its colour, and which of four
 * buttons and the countdown appear. Button taps go to an optional OnOrderBtnListener stored in a
 * field, so the owning screen decides what delete, modify price, delivery, logistics and evaluate
 * do. Taps on the buyer avatar or name open the member page directly. Because rows are recycled,
 * setStaus first hides every button and the timer and resets the colour, then turns on only what
 * the current status needs.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SellOrderListAdapter extends BaseRecyclerAdapter<OrderBean> {

    /**
     * Null until setOnOrderBtnListener is called; every button handler checks it, so taps do
     * nothing when no listener is set.
     */
    private OnOrderBtnListener onOrderBtnListener;

    public SellOrderListAdapter(Context context) {
        // Starts with a null data list; each row inflates adapter_order_list.
        super(context, R.layout.adapter_order_list, null);
    }

    public void setOnOrderBtnListener(OnOrderBtnListener onOrderBtnListener) {
        this.onOrderBtnListener = onOrderBtnListener;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final OrderBean item, int position) {
        // The raw status is passed through OrderStatusUtils.getOrderStausStr, and the int it
        // returns drives the label and the buttons.
        setStaus(OrderStatusUtils.getOrderStausStr(item.getStatus()), holder, item, position);

        ImageView ivPic = holder.getImageView(R.id.iv_pic_aol);
        // The cover view is hidden when the URL is empty, but the Glide call below still runs in
        // both cases.
        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            ivPic.setVisibility(View.VISIBLE);
        } else {
            ivPic.setVisibility(View.GONE);
        }

        GlideUtils.imageDefault(mActivity, ivPic, item.getCoverUrl());
        // getPurchaser() is used without a null check here and in the click handlers, so each
        // order must carry a purchaser.
        GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_img_aol), item.getPurchaser().getHeadImgUrl());
        holder.setTextViewText(R.id.tv_id_aol, item.getSn());
        holder.setTextViewText(R.id.tv_title_aol, item.getContent());
        holder.setTextViewText(R.id.tv_name_aol, Utils.getNickName(mActivity, item.getPurchaser().getNickname(), item.getPurchaser().getMobile()));
        // The quantity gets an X prefix, so 3 shows as X3.
        holder.setTextViewText(R.id.tv_num_aol, "X" + item.getQuantity());
        holder.setTextViewText(R.id.tv_price_aol, Utils.doubleMoney(item.getAmount()));
        holder.setTextViewText(R.id.tv_orderPirce_aol, Utils.doubleMoney(item.getPrice()));
        // The avatar and the nickname both open the buyer's member page, using the purchaser id
        // read at click time.
        holder.setClickListener(R.id.iv_img_aol, v -> {
            MemberInfoActivity.member(mActivity, item.getPurchaser().getId());
        });
        holder.setClickListener(R.id.tv_name_aol, v -> {
            MemberInfoActivity.member(mActivity, item.getPurchaser().getId());
        });
    }

    public void setStaus(int status, RecyclerViewHolder holder, OrderBean item, int position) {
        holder.setTextViewText(R.id.tv_state_aol, OrderStatusUtils.getOrderStaus(status));
        // The colour is reset to primary on every bind, because cases 2, 5 and 6 switch it to grey
        // and a recycled row would keep that grey.
        holder.getTextView(R.id.tv_state_aol).setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));

        Button btn1 = (Button) holder.getView(R.id.btn1_aol);
        Button btn2 = (Button) holder.getView(R.id.btn2_aol);
        Button btn3 = (Button) holder.getView(R.id.btn3_aol);
        Button btn4 = (Button) holder.getView(R.id.btn4_aol);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time_aol);

        // All action views start hidden and each case turns on only its own. Any status outside 0
        // to 6 leaves them all hidden, except the refund button.
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        btn4.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);

        // Used only by the unexpired pending-payment countdown; for example, expire 9000 and now
        // 6000 give 3000 for StringUtils.toMinutes.
        long remaining = item.getExpire() - item.getNow();
        // The refund button does not depend on status: it shows for any order that carries a
        // refund record, alongside whatever the switch enables.
        if (item.getOrderRefund()!=null){
            btn4.setVisibility(View.VISIBLE);
            btn4.setOnClickListener(v -> {
                // notIntervene and intervened open the refund detail page, and intervening opens
                // the system intervention page; any other value makes the tap do nothing.
                switch (item.getOrderRefund().getInterveneStatus()) {
                    case "notIntervene":
                    case "intervened":
                        RefundDeatilActivity.refund(mActivity, item.getOrderRefund().getId(),false);
                        break;
                    case "intervening":
                        SystemInterventionActivity.refund(mActivity, item.getOrderRefund().getId(),false);
                        break;
                }
            });
        }
        switch (status) {
            // Cancelled orders use the first button slot for delete, while the other delete cases
            // use btn2.
            case 0:
                //已取消
                btn1.setVisibility(View.VISIBLE);
                btn1.setText(mActivity.getString(R.string.deleteOrder));
                btn1.setOnClickListener(v -> {
                    if (onOrderBtnListener != null) {
                        onOrderBtnListener.onDelete(item);
                    }
                });
                break;
            // For expired orders the label is replaced and delete is offered; otherwise the
            // countdown and the modify-amount button show.
            case 1:
                //待付款
                if (item.getHasExpired()) {
                    holder.setTextViewText(R.id.tv_state_aol, mActivity.getString(R.string.expired));
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(mActivity.getString(R.string.deleteOrder));
                    btn2.setOnClickListener(v -> {
                        if (onOrderBtnListener != null) {
                            onOrderBtnListener.onDelete(item);
                        }
                    });
                } else {
                    // The countdown is shown only here, and the label set at the top stays
                    // unchanged.
                    tvTime.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.VISIBLE);
                    tvTime.setText(StringUtils.toMinutes(remaining));
                    btn3.setText(mActivity.getString(R.string.modifiedAmount));
                    btn3.setOnClickListener(v -> {
                        if (onOrderBtnListener != null) {
                            onOrderBtnListener.onModifyPrice(item);
                        }
                    });
                }
                break;
            // While a refund is in progress or done, the delivery button stays hidden and only the
            // label changes; a refunded order also turns the label grey.
            case 2:
                //待发货
                if (OrderStatusUtils.isRefunding(item.getRefundStatus())) {
                    holder.setTextViewText(R.id.tv_state_aol, mActivity.getString(R.string.refunding));
                } else if (OrderStatusUtils.isRefunded(item.getRefundStatus())) {
                    holder.setTextViewText(R.id.tv_state_aol, mActivity.getString(R.string.refunded));
                    holder.getTextView(R.id.tv_state_aol).setTextColor(mActivity.getResources().getColor(R.color.c_929292));
                } else {
                    btn3.setVisibility(View.VISIBLE);
                    btn3.setText(mActivity.getString(R.string.delivery));
                    btn3.setOnClickListener(v -> {
                        if (onOrderBtnListener != null) {
                            onOrderBtnListener.onDelivery(item);
                        }
                    });
                }
                break;
            // Refunding hides everything. Otherwise logistics shows only when both a delivery
            // company and a tracking number exist, though the listener is still attached.
            case 3:
                //待收货
                if (OrderStatusUtils.isRefunding(item.getRefundStatus())) {
                    holder.setTextViewText(R.id.tv_state_aol, mActivity.getString(R.string.refunding));
                } else {
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(mActivity.getString(R.string.viewLogistics));
                    if(item.getDeliveryCorp()==null||TextUtils.isEmpty(item.getLogisticSn())){
                        btn2.setVisibility(View.GONE);
                    }
                    btn2.setOnClickListener(v -> {
                        if (onOrderBtnListener != null) {
                            onOrderBtnListener.onLogistics(item);
                        }
                    });
                }
                break;
            // The comment button is hidden unless getIsPendingEvaluation is true, but its listener
            // is still set.
            case 4:
                //待评价
                btn3.setVisibility(View.VISIBLE);
                btn3.setText(mActivity.getString(R.string.comment));
                if (!item.getIsPendingEvaluation()){
                    btn3.setVisibility(View.GONE);
                }
                btn3.setOnClickListener(v -> {
                    if (onOrderBtnListener != null) {
                        onOrderBtnListener.onEvaluate(item);
                    }
                });
                break;
            // The label turns grey and delete is offered in the second slot.
            case 5:
                //已结束
                holder.getTextView(R.id.tv_state_aol).setTextColor(mActivity.getResources().getColor(R.color.c_929292));
                btn2.setVisibility(View.VISIBLE);
                btn2.setText(mActivity.getString(R.string.deleteOrder));
                btn2.setOnClickListener(v -> {
                    if (onOrderBtnListener != null) {
                        onOrderBtnListener.onDelete(item);
                    }
                });
                break;
            // The after-sale label and grey colour apply only when the order is refunded; the
            // delete button shows whatever the refund status is.
            case 6:
                // 售后成功
                if (OrderStatusUtils.isRefunded(item.getRefundStatus())) {
                    holder.setTextViewText(R.id.tv_state_aol, mActivity.getString(R.string.afterSaleSuccess));
                    holder.getTextView(R.id.tv_state_aol).setTextColor(mActivity.getResources().getColor(R.color.c_929292));
                }

                btn2.setVisibility(View.VISIBLE);
                btn2.setText(mActivity.getString(R.string.deleteOrder));
                btn2.setOnClickListener(v -> {
                    if (onOrderBtnListener != null) {
                        onOrderBtnListener.onDelete(item);
                    }
                });
                break;

        }

    }
}
