/*
 * Lists a no-effect entry followed by the filter names from the aliyunFilter string array, each
 * drawn with a circular icon and its name. A border marks the selected position, which is held in
 * select. setSelect redraws all rows only when that position changes.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

public class AliyunFilterAdapter extends BaseRecyclerAdapter<String> {

        /**
         * Position 0, the no-effect entry, starts out selected.
         */
        private int select=0;


        public void setSelect(int pos) {
                // Returning early on an unchanged position avoids a needless full refresh.
                if (select==pos)return;
                select=pos;
                notifyDataSetChanged();
        }

        public int getSelect() {
                return select;
        }

        public AliyunFilterAdapter(Context context) {
                super(context,R.layout.adapter_filter_aliyun, null);
                // This entry is added first so it sits at position 0, which bindData treats as the
                // local-icon entry, and the array entries follow from position 1.
                add("无效果");
                add(Arrays.asList(mActivity.getResources().getStringArray(R.array.aliyunFilter)));
        }

        @Override
        public void bindData(RecyclerViewHolder holder, String s, int position) {
                CircleImageView imageView = ((CircleImageView) holder.getView(R.id.iv_img_afa));
                // the first entry is the "no effect" item with a local icon
                if (position==0) {
                        GlideUtils.image(mContext,imageView,R.mipmap.aliyun_default_img);
                }else {
                        // For other entries the icon path is ALIYUN_FILTER + name + "/icon.png".
                        GlideUtils.image(mContext,imageView, Constants.ALIYUN_FILTER+s+"/icon.png");
                }
                holder.setTextViewText(R.id.tv_name_afa,s);
                // Border width 2 marks the selected row, and 0 clears the border on reused views.
                if (select==position) {
                        imageView.setBorderWidth(2);
                }else {
                        imageView.setBorderWidth(0);
                }
        }
}
