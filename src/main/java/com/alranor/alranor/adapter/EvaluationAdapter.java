/*
 * Shows evaluations with a quality badge, the evaluator's avatar and display name, the time, the
 * text and a grid of attached images. The images are built by hand inside a FlowLayout on each
 * bind, and each one opens LookImageActivity on tap. The evaluator must not be null, because its
 * fields are read without a check.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alranor.alranor.R;
import com.alranor.alranor.model.EvaluationBean;
import com.alranor.alranor.ui.LookImageActivity;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.DisplayUtils;
import com.gjn.easytool.utils.ListUtils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.flowlayoutlibrary.FlowLayout;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 评价
 */
public class EvaluationAdapter extends BaseRecyclerAdapter<EvaluationBean> {

    public EvaluationAdapter(Context context) {
        super(context, R.layout.adapter_evaluation, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, EvaluationBean bean, int position) {
        // 是否是优质评价
        if (bean.getIsFavorable()) {
            holder.setVisibility(R.id.iv_good_ae, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_good_ae, View.GONE);
        }

        // 评价的人
        GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_img_ae), bean.getEvaluator().getHeadImgUrl());
        // Utils.getNickName builds the display name from the nickname and the mobile number.
        holder.setTextViewText(R.id.tv_name_ae, Utils.getNickName(mActivity, bean.getEvaluator().getNickname(), bean.getEvaluator().getMobile()));
        holder.setTextViewText(R.id.tv_time_ae, StringUtils.dataFormat(bean.getCreatedDate()));
        // 评价内容
        holder.setTextViewText(R.id.tv_content_ae, bean.getContent());

        // 图片网格布局
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.fl_ae);
        // Rows are recycled, so this clears the previous row's images; without it they would pile
        // up.
        flowLayout.removeAllViews();
        if (!ListUtils.isEmpty(bean.getImages())) {
            for (String site : bean.getImages()) {
                ImageView image = new ImageView(mActivity);
                int padding = DisplayUtils.dp2px(mActivity, 8);
                // Three square images fit across the screen, for example a 1080 px screen at
                // density 3 gives padding 24 and width 360 - 48 = 312.
                int imageWidth = (ViewUtils.getScreenWidth(mActivity) / 3) - padding * 2;
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(imageWidth, imageWidth);
                lp.leftMargin = padding;
                lp.topMargin = padding;

                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                flowLayout.addView(image, lp);

                GlideUtils.imageDefault(mActivity, image, site);
                // The lambda captures this image's own URL, so each image opens the one it shows.
                image.setOnClickListener(view -> LookImageActivity.image(mActivity, site));
            }

        }
    }
}
