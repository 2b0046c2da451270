/*
 * Shows a read-only summary of one order passed in through the launch bundle: the other party's
 * avatar, name and last visit time, then the price, freight, address, description and images. The
 * static snapshot method packs the order under ORDERBEAN, and initData reads it back. If the order
 * is missing, initData closes the screen; otherwise setDateView fills the views. The image list's
 * adapter is created in initView and filled in setDateView, so initView must run before initData.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.GoodsImageListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.ImagesBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SnapshotActivity extends BaseMActivity {

    /**
     * Bundle key shared by snapshot, which writes the order, and initData, which reads it back.
     */
    public static final String ORDERBEAN = "ORDERBEAN";

    CircleImageView ivImgAs;
    TextView tvNameAs;
    TextView tvTimeAs;
    TextView tvPriceVp;
    TextView tvFareAs;
    TextView tvLocationAs;
    TextView tvContentAs;
    RecyclerView rvImgsAs;

    private OrderBean orderBean;
    private GoodsImageListAdapter imgListAdapter;
    /**
     * Decides whose profile is shown: true shows the seller, false the purchaser.
     */
    private boolean isProduct;

    public SnapshotActivity() {
    }

    /**
     * Serializes the order into a bundle and opens this screen from the given activity.
     */
    public static void snapshot(Activity mActivity, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERBEAN, orderBean);
        ActivityUtils.showNext(mActivity, SnapshotActivity.class, bundle);
    }

    @Override
    protected void initView() {
        rvImgsAs.setLayoutManager(new LinearLayoutManager(mActivity));
        imgListAdapter = new GoodsImageListAdapter(mActivity);
        rvImgsAs.setAdapter(imgListAdapter);
    }

    @Override
    protected void initData() {
        // mBundle is provided by the base class, so snapshot is the expected way to start this
        // screen.
        orderBean = (OrderBean) mBundle.getSerializable(ORDERBEAN);
        if (orderBean == null) {
            showToast(getString(R.string.orderAbnormal));
            // Without the return, setDateView would run with a null order.
            finish();
            return;
        }

        // For example, type "product" shows the seller's profile, and any other type, such as
        // "demand", shows the purchaser's.
        isProduct = orderBean.getType().equals("product");

        setDateView();
    }

    private void setDateView() {
        MemberBean memberBean;
        if (isProduct) {
            memberBean = orderBean.getSeller();
        } else {
            memberBean = orderBean.getPurchaser();
        }
        GlideUtils.imageDefault(mActivity, ivImgAs, memberBean.getHeadImgUrl());
        String nickName = Utils.getNickName(mActivity, memberBean.getNickname(), memberBean.getMobile());
        tvNameAs.setText(nickName);
        // A last visit date of 0 means none is known, so the time view keeps whatever text the
        // layout gave it.
        if (memberBean.getLastVisitDate() != 0) {
            tvTimeAs.setText(StringUtils.systemFormat(memberBean.getLastVisitDate()));
        }
        tvPriceVp.setText(Utils.doublePrice(orderBean.getPrice()));

        // Freight 0 keeps the free-freight text; any other amount is formatted with doubleMoney
        // into the fareStr template.
        String fareStr = mActivity.getString(R.string.freeFare);
        if (orderBean.getFreight() != 0) {
            fareStr = getString(R.string.fareStr, Utils.doubleMoney(orderBean.getFreight()));
        }
        tvFareAs.setText(fareStr);

        tvLocationAs.setText(orderBean.getAddressMemo());
        tvContentAs.setText(orderBean.getContent());

        // Adds each image URL to the adapter in the order's own order; this relies on initView
        // having created imgListAdapter.
        for (ImagesBean imagesBean : orderBean.getImages()) {
            imgListAdapter.add(imagesBean.getUrl());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snapshot;
    }
}
