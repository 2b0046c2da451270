/*
 * Binds DemandBean rows into the adapter_new_goods_list layout, filling in the member, price,
 * text, like count and a cover image whose height follows the first image's aspect ratio. An edit
 * flag chooses between the edit panel and the member panel, and setStatus decides which action
 * buttons appear from three status fields. Clicks go to two listener interfaces that the owner
 * sets, while changeLike updates the like state locally and redraws one row. A fallback member set
 * through setMemberBean stands in for rows whose own member is null, both when drawing and when
 * the avatar is clicked.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.DisplayUtils;
import com.gjn.easytool.utils.ListUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class NewDemandListAdapter extends BaseRecyclerAdapter<DemandBean> {
    /**
     * Read on every bind, and setEdit does not notify the adapter, so rows already on screen keep
     * their layout until they are bound again.
     */
    private boolean isEdit;

    public NewDemandListAdapter(Context context) {
        // The list starts with no data (null), and each row inflates adapter_new_goods_list.
        super(context, R.layout.adapter_new_goods_list, null);
    }


    /**
     * Fallback for items whose getMember() returns null, used for the avatar, the name and the
     * avatar click; it stays null until setMemberBean is called.
     */
    private MemberBean member;

    public void setMemberBean(MemberBean member) {
        this.member = member;

    }


    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    private OnEditBtnListener onEditBtnListener;

    public void setOnEditBtnListener(OnEditBtnListener onEditBtnListener) {
        this.onEditBtnListener = onEditBtnListener;
    }

    private OnMemberBtnListener onMemberBtnListener;

    public void setOnMemberBtnListener(OnMemberBtnListener onMemberBtnListener) {
        this.onMemberBtnListener = onMemberBtnListener;
    }

    /**
     * Reads the old like flag before toggling it and moves the count one step in the matching
     * direction, so a liked item with 5 likes becomes unliked with 4. Only the local bean changes,
     * and notifyItemChanged rebinds just that row so the icon and number refresh.
     */
    public void changeLike(int position) {
        if (getItem(position).isIsLike()) {
            getItem(position).setLikeCount(getItem(position).getLikeCount() - 1);
        } else {
            getItem(position).setLikeCount(getItem(position).getLikeCount() + 1);
        }
        getItem(position).setIsLike(!getItem(position).isIsLike());
        notifyItemChanged(position);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, DemandBean item, int position) {

        // Both branches set all three views because holders are reused between rows, and a view
        // left untouched would keep the previous row's visibility.
        if (isEdit) {
            holder.setVisibility(R.id.ll_edit_angl, View.VISIBLE);
            holder.setVisibility(R.id.iv_status_angl, View.VISIBLE);
            holder.setVisibility(R.id.ll_menber_angl, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_edit_angl, View.GONE);
            holder.setVisibility(R.id.iv_status_angl, View.GONE);
            holder.setVisibility(R.id.ll_menber_angl, View.VISIBLE);
        }
        // The shelf label is hidden in both modes.
        holder.setVisibility(R.id.tv_shelf_angl, View.GONE);

        setStatus(holder, item);

        MemberBean member = item.getMember();
        if (member == null) {
            member = this.member;
        }
        // When neither the item nor the fallback has a member, the avatar and name are not set
        // here, so they keep whatever the reused holder last showed.
        if (member != null) {
            GlideUtils.imageCircle(mActivity, holder.getImageView(R.id.civ_img_angl), member.getHeadImgUrl());
            holder.setTextViewText(R.id.tv_name_angl, Utils.getNickName(mActivity, member.getNickname(), member.getMobile()));
        }
        holder.setTextViewText(R.id.tv_price_vp, Utils.doublePrice(item.getBudget()));
        holder.setTextViewText(R.id.tv_title_angl, item.getContent());
        holder.setTextViewText(R.id.tv_likeNum_angl, String.valueOf(item.getLikeCount()));

        if (item.isIsLike()) {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_like_angl), R.mipmap.like_dynamic);
        } else {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_like_angl), R.mipmap.like_black);
        }
        ImageView postView = holder.getImageView(R.id.iv_pic_angl);
        // The picture is hidden only when there are no images and no video id; an item with only a
        // video keeps the default height of 200.
        if (ListUtils.isEmpty(item.getImages()) && TextUtils.isEmpty(item.getVodVideoId())) {
            postView.setVisibility(View.GONE);
        } else {
            postView.setVisibility(View.VISIBLE);
            int height = 200;
            // Scales the first image's height/width ratio to a base of 200, so 600 wide by 900
            // high gives 900/600*200 = 300. The result is then clamped to 150..300, so 1000 wide
            // by 400 high gives 80 and becomes 150.
            if (!ListUtils.isEmpty(item.getImages())) {
                int width = item.getImages().get(0).getWidth();
                height = (int) (item.getImages().get(0).getHeight() * 1.0 / width * 200);
            }
            if (height > 300) {
                height = 300;
            } else if (height < 150) {
                height = 150;
            }
            ViewGroup.LayoutParams params = postView.getLayoutParams();
            // The clamped value goes through Utils.odd_even with the row position before dp2px
            // turns it into pixels for the layout params.
            params.height = DisplayUtils.dp2px(mActivity, Utils.odd_even(height, position));
            postView.setLayoutParams(params);
        }

        // The cover URL is loaded into the view even when the picture view has just been set to
        // GONE.
        GlideUtils.imageDefault(mActivity, postView, item.getCoverUrl());


        // Uses the same member fallback as the display above, so the listener receives the member
        // that was shown. Each handler here returns early when FastClickUtil.isFastClick() is true
        // and does nothing while its listener is unset.
        holder.setClickListener(R.id.civ_img_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onMemberBtnListener != null)
                        onMemberBtnListener.onMember(item.getMember()==null?this.member:item.getMember());
                }
        );
        //点赞
        holder.setClickListener(R.id.iv_like_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onMemberBtnListener != null)
                        onMemberBtnListener.onLike(item, position);
                }
        );
        //编辑
        holder.setClickListener(R.id.tv_edit_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onEdit(item);
                }
        );
        //删除
        holder.setClickListener(R.id.tv_delete_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onDelete(item);
                }
        );
        //看款
        holder.setClickListener(R.id.tv_lookMoney_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onLook(item);
                }
        );
        //取消下单，退款
        holder.setClickListener(R.id.tv_refund_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onRefund(item);
                }
        );//支付
        holder.setClickListener(R.id.tv_pay_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onPay(item);
                }
        );


        //拒绝
        holder.setClickListener(R.id.tv_refuseApply_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onRefuse(item);
                }
        );
        //确认申请
        holder.setClickListener(R.id.tv_confirmApply_angl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onApply(item);
                }
        );


    }

    /**
     * Starts by hiding all seven action buttons and the status badge, since holders are recycled
     * and a button from another row would otherwise stay visible. The three switches then run in
     * order, and later ones override earlier ones. Status picks the normal buttons, and any refund
     * status of refunding, failed or succeed replaces them with look and delete.
     */
    private void setStatus(RecyclerViewHolder holder, DemandBean item) {

        ImageView imgView = holder.getImageView(R.id.iv_status_angl);
        TextView textView = holder.getTextView(R.id.tv_status_angl);

        TextView tv_edit_angl = holder.getTextView(R.id.tv_edit_angl);
        TextView tv_lookMoney_angl = holder.getTextView(R.id.tv_lookMoney_angl);
        TextView tv_delete_angl = holder.getTextView(R.id.tv_delete_angl);
        TextView tv_refund_angl = holder.getTextView(R.id.tv_refund_angl);

        TextView tv_refuseApply_angl = holder.getTextView(R.id.tv_refuseApply_angl);
        TextView tv_pay_angl = holder.getTextView(R.id.tv_pay_angl);
        TextView tv_confirmApply_angl = holder.getTextView(R.id.tv_confirmApply_angl);

        tv_edit_angl.setVisibility(View.GONE);
        tv_lookMoney_angl.setVisibility(View.GONE);
        tv_delete_angl.setVisibility(View.GONE);
        tv_refund_angl.setVisibility(View.GONE);
        tv_pay_angl.setVisibility(View.GONE);
        tv_refuseApply_angl.setVisibility(View.GONE);
        tv_confirmApply_angl.setVisibility(View.GONE);

        imgView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);

            // Statuses other than the three listed leave every action button hidden.
            switch (item.getStatus()) {
                case "pendingPayment":  //待付款
                    tv_edit_angl.setVisibility(View.VISIBLE);
                    tv_pay_angl.setVisibility(View.VISIBLE);
                    tv_delete_angl.setVisibility(View.VISIBLE);
                    break;

                case "pendingReceive": //待接单
                    tv_refund_angl.setVisibility(View.VISIBLE);
                    break;


                case "pendingReview": //待审核
                    tv_refuseApply_angl.setVisibility(View.VISIBLE);
                    tv_confirmApply_angl.setVisibility(View.VISIBLE);
                    break;

            }

        switch (item.getRefundStatus()) {
            case "refunding":
            case "failed":
            case "succeed":
                tv_edit_angl.setVisibility(View.GONE);
                tv_pay_angl.setVisibility(View.GONE);
                tv_refund_angl.setVisibility(View.GONE);
                tv_refuseApply_angl.setVisibility(View.GONE);
                tv_confirmApply_angl.setVisibility(View.GONE);

                tv_lookMoney_angl.setVisibility(View.VISIBLE);
                tv_delete_angl.setVisibility(View.VISIBLE);
                break;
        }
        // Blocked is applied last, so it decides the final buttons even over a refund state. It
        // leaves the same buttons as the refund branch and also shows the failPass badge.
        switch (item.getCheckStatus()) {
            case "blocked":
                imgView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                imgView.setImageResource(R.drawable.btn_bg_color_main_r);
                textView.setText(mActivity.getString(R.string.failPass));
                textView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));

                tv_edit_angl.setVisibility(View.GONE);
                tv_pay_angl.setVisibility(View.GONE);
                tv_refund_angl.setVisibility(View.GONE);
                tv_refuseApply_angl.setVisibility(View.GONE);
                tv_confirmApply_angl.setVisibility(View.GONE);

                tv_lookMoney_angl.setVisibility(View.VISIBLE);

                tv_delete_angl.setVisibility(View.VISIBLE);

                break;

        }

    }


    /**
     * Actions from the edit panel buttons; each method receives the bound item and is called only
     * when a listener has been set.
     */
    public interface OnEditBtnListener {
        /***
         * 查看款式
         *
         * @param item
         */
        void onLook(DemandBean item);


        void onPay(DemandBean item);

        void onRefund(DemandBean item);

        void onRefuse(DemandBean item);

        /***
         *  确认申请
         * @param item
         */
        void onApply(DemandBean item);

        void onEdit(DemandBean item);

        void onDelete(DemandBean item);
    }


    /**
     * Avatar and like actions. onMember may receive the fallback member, and onLike gets the
     * position captured when the row was bound.
     */
    public interface OnMemberBtnListener {
        void onMember(MemberBean item);

        void onLike(DemandBean item, int position);
    }
}
