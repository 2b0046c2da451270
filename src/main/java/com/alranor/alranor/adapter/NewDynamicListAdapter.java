/*
 * Binds DynamicBean rows into the adapter_new_dynamic_list layout with the member's name and
 * avatar, the text, the like count, a status badge and a picture whose height follows the first
 * image's aspect ratio. The isEdit flag swaps the edit panel for the member panel. Clicks go to
 * two listener interfaces that the owner sets, and changeLike updates one item's like state
 * locally before redrawing its row. Each item's own member is read directly, with no fallback.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.DisplayUtils;
import com.gjn.easytool.utils.ListUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class NewDynamicListAdapter extends BaseRecyclerAdapter<DynamicBean> {

    /**
     * Read on each bind, so changing it through setEdit affects rows only when they are bound
     * again.
     */
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public NewDynamicListAdapter(Context context) {
        super(context, R.layout.adapter_new_dynamic_list, null);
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
     * Reads the old like flag first, then adjusts the count by one: liked with 3 becomes unliked
     * with 2, and unliked with 3 becomes liked with 4. It then flips the flag and rebinds only
     * that row.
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
    public void bindData(RecyclerViewHolder holder, DynamicBean item, int position) {
        if (isEdit) {
            holder.setVisibility(R.id.ll_edit_andl, View.VISIBLE);
            holder.setVisibility(R.id.iv_status_andl, View.VISIBLE);
            holder.setVisibility(R.id.ll_menber_andl, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_edit_andl, View.GONE);
            holder.setVisibility(R.id.iv_status_andl, View.GONE);
            holder.setVisibility(R.id.ll_menber_andl, View.VISIBLE);
        }
        // The member's getters are called with no null check, so each item must carry a member.
        MemberBean member = item.getMember();
        holder.setTextViewText(R.id.tv_name_andl, Utils.getNickName(mActivity, member.getNickname(), member.getMobile()));
        GlideUtils.imageCircle(mActivity, holder.getImageView(R.id.civ_img_andl), member.getHeadImgUrl());
        holder.setTextViewText(R.id.tv_title_andl, item.getContent());
        holder.setTextViewText(R.id.tv_likeNum_andl, String.valueOf(item.getLikeCount()));
        if (item.isIsLike()) {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_like_andl), R.mipmap.like_dynamic);
        } else {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_like_andl), R.mipmap.like_black);
        }

        ImageView imgView = holder.getImageView(R.id.iv_status_andl);
        TextView textView = holder.getTextView(R.id.tv_status_andl);
        // The badge is made visible first and hidden again in the default branch, so only notShow
        // items show the failPass badge.
        imgView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        switch (item.getStatus()) {
            case "notShow":
                imgView.setImageResource(R.drawable.btn_bg_color_main_r);
                textView.setText(mActivity.getString(R.string.failPass));
                textView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                break;

            default:
                imgView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                break;
        }

        ImageView postView = holder.getImageView(R.id.iv_pic_andl);
        // Height is the first image's height/width ratio times 200, or 200 when there are no
        // images, then clamped to 150..300. For example, 800 wide by 1000 high gives 250 and
        // stays, and a square image gives 200.
        int height = 200;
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
        // The value goes through Utils.odd_even with the row position before dp2px converts it to
        // pixels.
        params.height = DisplayUtils.dp2px(mActivity, Utils.odd_even(height, position));
        postView.setLayoutParams(params);

        if (item.isIsLike()) {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_like_andl), R.mipmap.like_dynamic);
        } else {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_like_andl), R.mipmap.like_black);
        }

        GlideUtils.imageDefault(mActivity, postView, item.getCoverUrl());

        //会员进入

        holder.setClickListener(R.id.civ_img_andl, (View view) -> {
                    // Each click handler returns early when FastClickUtil.isFastClick() is true
                    // and does nothing while its listener has not been set.
                    if (FastClickUtil.isFastClick()) return;
                    if (onMemberBtnListener != null)
                        onMemberBtnListener.onMember(item.getMember());
                }
        );
        //点赞
        holder.setClickListener(R.id.iv_like_andl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onMemberBtnListener != null)
                        onMemberBtnListener.onLike(item, position);
                }
        );

        holder.setClickListener(R.id.tv_edit_andl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onEdit(item);
                }
        );
        holder.setClickListener(R.id.tv_delete_andl, (View view) -> {
                    if (FastClickUtil.isFastClick()) return;
                    if (onEditBtnListener != null)
                        onEditBtnListener.onDelete(item);
                }
        );

    }

    /**
     * Edit-panel actions, each given the bound item.
     */
    public interface OnEditBtnListener {
        void onEdit(DynamicBean item);

        void onDelete(DynamicBean item);
    }


    /**
     * Avatar and like actions; onLike receives the position captured when the row was bound.
     */
    public interface OnMemberBtnListener {
        void onMember(MemberBean item);

        void onLike(DynamicBean item, int position);
    }
}
