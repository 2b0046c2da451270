/*
 * Binds a list of products into cards that show a cover image, the owner's avatar and name, price,
 * text, like count and a shelf or status area. The host screen sets a fallback owner with
 * setMemberBean and switches edit mode with setEdit. Edit mode swaps the owner strip for edit,
 * shelf and delete controls. Taps go out through two listener interfaces: avatar and like taps
 * reach OnMemberBtnListener, and edit, shelf and delete taps reach OnEditBtnListener. changeLike
 * flips one product's like state locally and redraws only that row, so a like reported through
 * onLike can be shown without reloading the list.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.DisplayUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class NewGoodsListAdapter extends BaseRecyclerAdapter<ProductBean> {
    /**
     * 用户信息
     */
    private MemberBean member;

    /**
     * Read on every bind. setEdit does not refresh the list, so a change only shows once rows are
     * rebound.
     */
    private boolean isEdit;

    private OnEditBtnListener onEditBtnListener;
    private OnMemberBtnListener onMemberBtnListener;

    public NewGoodsListAdapter(Context context) {
        super(context, R.layout.adapter_new_goods_list, null);
    }

    /**
     * 设置人物信息
     *
     * @param member
     */
    public void setMemberBean(MemberBean member) {
        this.member = member;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setOnEditBtnListener(OnEditBtnListener onEditBtnListener) {
        this.onEditBtnListener = onEditBtnListener;
    }

    public void setOnMemberBtnListener(OnMemberBtnListener onMemberBtnListener) {
        this.onMemberBtnListener = onMemberBtnListener;
    }

    /**
     * 点赞
     *
     * @param position
     */
    public void changeLike(int position) {
        // The count is adjusted before the flag is flipped: a liked item loses one and becomes
        // unliked, and an unliked one gains one and becomes liked. Example: liked with 5 likes
        // becomes unliked with 4. notifyItemChanged then rebinds this row, which redraws the count
        // and the heart icon.
        if (getItem(position).isIsLike()) {
            getItem(position).setLikeCount(getItem(position).getLikeCount() - 1);
        } else {
            getItem(position).setLikeCount(getItem(position).getLikeCount() + 1);
        }
        getItem(position).setIsLike(!getItem(position).isIsLike());
        notifyItemChanged(position);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, ProductBean item, int position) {
        // Visibility is set on every bind because views are recycled. Edit mode shows the edit bar
        // and status icon and hides the owner strip. The five views from tv_lookMoney_angl through
        // tv_confirmApply_angl are hidden in this list.
        holder.setVisibility(R.id.ll_edit_angl, isEdit ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.iv_status_angl, isEdit ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.ll_menber_angl, isEdit ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.tv_lookMoney_angl, View.GONE);
        holder.setVisibility(R.id.tv_refund_angl, View.GONE);
        holder.setVisibility(R.id.tv_pay_angl, View.GONE);
        holder.setVisibility(R.id.tv_refuseApply_angl, View.GONE);
        holder.setVisibility(R.id.tv_confirmApply_angl, View.GONE);
        // Runs before the shelf text below. That text is written either way, but setStatus decides
        // whether the shelf view is visible.
        setStatus(holder, item);

        // The product's own member wins over the adapter-wide fallback.
        MemberBean memberBean = member;
        if (item.getMember() != null) {
            memberBean = item.getMember();
        }

        if (memberBean != null) {
            GlideUtils.imageCircle(mActivity, holder.getImageView(R.id.civ_img_angl), memberBean.getHeadImgUrl());
            holder.setTextViewText(R.id.tv_name_angl, Utils.getNickName(mActivity, memberBean.getNickname(),
                    memberBean.getMobile()));
        }

        holder.setTextViewText(R.id.tv_price_vp, Utils.doublePrice(item.getPrice()));
        holder.setTextViewText(R.id.tv_title_angl, item.getContent());
        holder.setTextViewText(R.id.tv_likeNum_angl, String.valueOf(item.getLikeCount()));
        if (item.isIsLike()) {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_like_angl), R.mipmap.like_dynamic);
        } else {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_like_angl), R.mipmap.like_black);
        }
        // The same view serves as a toggle label: marketable products get the obtained string, and
        // others get the shelf string.
        if (item.isIsMarketable()) {
            holder.setTextViewText(R.id.tv_shelf_angl, mActivity.getString(R.string.obtained));
        } else {
            holder.setTextViewText(R.id.tv_shelf_angl, mActivity.getString(R.string.shelf));
        }
        final ImageView ivPic = holder.getImageView(R.id.iv_pic_angl);
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        // Staggered heights keyed on adapter position modulo 3 give 200, 250 or 180. Example:
        // position 4 gives 4 % 3 = 1, so 250 is used. If getAdapterPosition returns -1, then -1 %
        // 3 is -1, no case matches and 200 remains.
        int height = 200;
        switch (holder.getAdapterPosition() % 3) {
        case 0:
            height = 200;
            break;
        case 1:
            height = 250;
            break;
        case 2:
            height = 180;
            break;
        }
        // The value from Utils.odd_even(height, position) is converted from dp to pixels. The
        // params object is then set back on the view so the new height takes effect.
        layoutParams.height = DisplayUtils.dp2px(mActivity, Utils.odd_even(height, position));
        ivPic.setLayoutParams(layoutParams);
        GlideUtils.imageDefault(mActivity, ivPic, item.getCoverUrl());

        // Each listener is replaced on every bind and captures this bind's item and position.
        // FastClickUtil.isFastClick drops rapid repeat taps, and an unset listener makes the tap
        // do nothing. The avatar callback passes the same member the row displayed, falling back
        // to the adapter-wide member.
        holder.setClickListener(R.id.civ_img_angl, v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (onMemberBtnListener != null) {
                onMemberBtnListener.onMember(item.getMember() == null ? member : item.getMember());
            }
        });

        holder.setClickListener(R.id.iv_like_angl, v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (onMemberBtnListener != null) {
                // position is the bind-time index captured above. It is the index changeLike
                // expects, to update and redraw this row.
                onMemberBtnListener.onLike(item, position);
            }
        });

        holder.setClickListener(R.id.tv_edit_angl, v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (onEditBtnListener != null) {
                onEditBtnListener.onEdit(item);
            }
        });
        holder.setClickListener(R.id.tv_shelf_angl, v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (onEditBtnListener != null) {
                onEditBtnListener.onShelf(item);
            }
        });
        holder.setClickListener(R.id.tv_delete_angl, v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (onEditBtnListener != null) {
                onEditBtnListener.onDelete(item);
            }
        });
    }

    /**
     * 设置状态
     *
     * @param holder
     * @param bean
     */
    private void setStatus(RecyclerViewHolder holder, ProductBean bean) {
        ImageView ivImg = holder.getImageView(R.id.iv_status_angl);
        TextView tvStatus = holder.getTextView(R.id.tv_status_angl);
        TextView tvShelf = holder.getTextView(R.id.tv_shelf_angl);

        // All three views are shown first, then hidden by status. Only "blocked" keeps the icon,
        // shows the failPass text in the primary color and hides the shelf control. Any other
        // status hides icon and text and leaves the shelf visible. This overrides the edit-mode
        // visibility that bindData gave iv_status_angl.
        ivImg.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.VISIBLE);
        tvShelf.setVisibility(View.VISIBLE);

        String status = bean.getStatus();
        switch (status) {
        case "blocked":
            ivImg.setImageResource(R.drawable.btn_bg_color_main_r);
            tvStatus.setText(mActivity.getString(R.string.failPass));
            tvStatus.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
            tvShelf.setVisibility(View.GONE);
            break;
        default:
            ivImg.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            break;
        }
    }

    /**
     * Receives taps from the edit-mode controls, each carrying the product bean of the tapped row.
     */
    public interface OnEditBtnListener {

        void onEdit(ProductBean bean);

        void onDelete(ProductBean bean);

        void onShelf(ProductBean bean);
    }

    /**
     * Receives taps from the avatar and like views outside the edit controls.
     */
    public interface OnMemberBtnListener {

        /**
         * 点赞
         *
         * @param bean
         * @param position
         */
        void onLike(ProductBean bean, int position);

        /**
         * 打开主页
         */
        void onMember(MemberBean member);
    }

}
