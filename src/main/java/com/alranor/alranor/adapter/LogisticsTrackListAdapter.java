/*
 * Shows logistics trace entries as a timeline. bindData writes each entry's station text and time
 * and styles the first row in black with the main-color dot, and every later row in grey with a
 * grey circle. TimeLineDecoration, attached to the RecyclerView separately, draws the connecting
 * vertical line.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.KDNBean;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.easytool.utils.DisplayUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 物流详情
 */
public class LogisticsTrackListAdapter extends BaseRecyclerAdapter<KDNBean.TracesBean> {

    public LogisticsTrackListAdapter(Context context) {
        super(context, R.layout.adapter_logistics_track_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, KDNBean.TracesBean bean, int position) {
        TextView tv_content_altl = holder.getTextView(R.id.tv_content_altl);
        TextView tv_time_altl = holder.getTextView(R.id.tv_time_altl);
        ImageView iv_img_altl = holder.getImageView(R.id.iv_img_altl);

        tv_content_altl.setText(bean.getAcceptStation());
        tv_time_altl.setText(bean.getAcceptTime());

        // Only the first entry in the data list gets the highlighted style. Both branches set the
        // colors and the image, because a recycled holder would otherwise keep the previous row's
        // styling.
        if (position == 0) {
            tv_content_altl.setTextColor(Color.BLACK);
            tv_time_altl.setTextColor(Color.BLACK);
            GlideUtils.imageDefault(mActivity, iv_img_altl, R.drawable.btn_bg_color_main_r);
        } else {
            tv_content_altl.setTextColor(mActivity.getResources().getColor(R.color.c_A4AAB3));
            tv_time_altl.setTextColor(mActivity.getResources().getColor(R.color.c_A4AAB3));
            GlideUtils.imageDefault(mActivity, iv_img_altl, R.mipmap.circle_gray);
        }
    }


    /**
     * Draws a vertical line for each visible child, all at the same x offset, so together they
     * form one timeline rail.
     */
    public static class TimeLineDecoration extends RecyclerView.ItemDecoration {
        /**
         * Black is used when the one-argument constructor is called.
         */
        private int mColor = Color.BLACK;
        private Paint mPaint;
        private Context mContext;

        public TimeLineDecoration(Context context) {
            this.mContext = context;
            init();
        }

        public TimeLineDecoration(Context context, int color) {
            this.mContext = context;
            this.mColor = color;
            init();
        }

        private void init() {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            // Stroke width is 2 pixels, not dp, so the line gets thinner relative to the layout on
            // denser screens.
            mPaint.setStrokeWidth(2);
            mPaint.setColor(mColor);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                //只画竖线
                float top_x = DisplayUtils.dp2px(mContext, 6);
                // top_y holds the child's bottom edge and becomes the line's end point. bottom_y
                // is a fixed 5dp from the parent's top and is the start point.
                float top_y = childView.getBottom();
                float bottom_x = top_x;
                float bottom_y = DisplayUtils.dp2px(mContext, 5);

                // Every line runs from 5dp down to its child's bottom. With children ending at
                // y=100 and y=200, the lines cover 5dp..100 and 5dp..200, so the union reaches the
                // last visible child's bottom.
                c.drawLine(top_x, bottom_y, bottom_x, top_y, mPaint);
            }
        }

    }
}
