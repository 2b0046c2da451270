/*
 * Shows every local photo and video for picking, and numbers picks in the order they were made.
 * Each MediaInfo carries an InfoOther in its other object, which holds the chosen flag and the
 * pick number; the adapter reads and changes that object in place. A tap on a row's select icon
 * only reports the item and position to OnSelectListener, so nothing changes until select is
 * called. select then toggles the pick, renumbers the others and refreshes the touched rows. The
 * counter itemNum holds the number the next pick will get, and setChangNum can move it when some
 * picks already exist.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.ui.ChoosePhotoActivity.InfoOther;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.MediaInfo;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择的图片列表
 */
public class ChoosePhotoAllListAdapter extends BaseRecyclerAdapter<MediaInfo> {
    /**
     * Number for the next pick, starting at 1; select increments it on a pick and decrements it on
     * an unpick.
     */
    private int itemNum = 1;

    public ChoosePhotoAllListAdapter(Context context) {
        super(context, R.layout.adapter_choose_photo_all_list, null);
    }

    /**
     * Collects the chosen items in list order, not pick order; the result is empty when nothing is
     * chosen.
     */
    public List<MediaInfo> getSelectData() {
        List<MediaInfo> mList = new ArrayList<>();
        for (MediaInfo info : getData()) {
            InfoOther other = getInfoOther(info);
            if (other.isChoose()) {
                mList.add(info);
            }
        }
        return mList;
    }

    /**
     * Makes numbering continue after changNum picks made elsewhere, e.g. changNum 2 makes the next
     * pick show 3.
     */
    public void setChangNum(int changNum) {
        itemNum = changNum + 1;
    }

    /**
     * Toggles the pick of info and returns its new chosen state. Unpicking closes the gap in
     * numbering: with picks 1, 2 and 3 and itemNum at 4, unpicking 2 turns 3 into 2 and sets
     * itemNum to 3. Each item must have a non-null path and an InfoOther.
     */
    public boolean select(MediaInfo info) {
        int chooseIndex = -1;
        for (int i = 0; i < getItemCount(); i++) {
            MediaInfo item = getItem(i);
            String s1 = item.getPath();
            String s2 = info.getPath();
            // A row is matched by path, not by reference; if several rows match, the last one
            // wins.
            if (s1.equals(s2)) {
                chooseIndex = i;
            }
        }
        List<Integer> notifyDataSetChangedL = new ArrayList<>();
        InfoOther other = getInfoOther(info);
        // The toggled row is always redrawn, and any row whose number changes is added below.
        notifyDataSetChangedL.add(chooseIndex);
        if (other.isChoose()) {
            int chooseNum = other.getNum();
            itemNum -= 1;
            for (int i = 0; i < getData().size(); i++) {
                MediaInfo item = getItem(i);
                InfoOther otherFor = getInfoOther(item);
                // Only picks numbered above the removed one move down by one, so the numbers stay
                // 1..n with no gaps.
                if (otherFor.isChoose() && otherFor.getNum() > chooseNum) {
                    otherFor.setNum(otherFor.getNum() - 1);
                    notifyDataSetChangedL.add(i);
                }
            }
        } else {
            other.setNum(itemNum++);
        }
        // The flag is flipped only after the numbering is settled, because both branches above
        // read the old state.
        other.setChoose(!other.isChoose());
        for (Integer l : notifyDataSetChangedL) {
            notifyItemChanged(l);
        }
        return other.isChoose();
    }

    public boolean select(int position) {
        return select(getItem(position));
    }


    /**
     * Casts the item's other object, so an item carrying anything else fails here with a
     * ClassCastException.
     */
    public InfoOther getInfoOther(MediaInfo info) {
        return (InfoOther) info.getOtherObj();
    }

    public InfoOther getInfoOther(int position) {
        return getInfoOther(getItem(position));
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, MediaInfo info, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_img_acpal);
        GlideUtils.imageDefault(mActivity, imageView, info.getPath());

        View chooseView = holder.getView(R.id.v_choose_acpal);
        TextView selectTv = (TextView) holder.getView(R.id.tv_select_acpal);
        ImageView selectIv = (ImageView) holder.getView(R.id.iv_select_acpal);
        InfoOther other = getInfoOther(info);
        if (info.isVideo()) {
            holder.setVisibility(R.id.iv_video_acpal, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_video_acpal, View.GONE);
        }

        if (other.isChoose()) {
            chooseView.setVisibility(View.VISIBLE);
            selectTv.setVisibility(View.VISIBLE);

            GlideUtils.image(mActivity, selectIv, R.mipmap.choose_bg);
            selectTv.setText(String.valueOf(other.getNum()));
        } else {
            chooseView.setVisibility(View.INVISIBLE);
            selectTv.setVisibility(View.INVISIBLE);

            GlideUtils.image(mActivity, selectIv, R.mipmap.no_link_bg);
        }


        // Reports the position captured at bind time; the listener decides whether to call select.
        holder.setClickListener(R.id.iv_select_acpal, view -> {
            if (onSelectListener != null) {
                onSelectListener.onSelect(info, position);
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(MediaInfo info, int position);
    }
}
