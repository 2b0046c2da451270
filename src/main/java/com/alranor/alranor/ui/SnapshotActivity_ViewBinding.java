/*
 * Connects SnapshotActivity's view fields to views found by id under a source view, which defaults
 * to the window's decor view. Butterknife's findRequiredViewAsType fails when an id is missing or
 * the view has a different type, so a layout change surfaces on the first bind. unbind nulls every
 * field and may run only once.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SnapshotActivity_ViewBinding implements Unbinder {
  private SnapshotActivity target;

  public SnapshotActivity_ViewBinding(SnapshotActivity target) {
    // Binds against the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SnapshotActivity_ViewBinding(SnapshotActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; for example, iv_img_as must be a
    // CircleImageView.
    target.ivImgAs = Utils.findRequiredViewAsType(source, R.id.iv_img_as, "field 'ivImgAs'", CircleImageView.class);
    target.tvNameAs = Utils.findRequiredViewAsType(source, R.id.tv_name_as, "field 'tvNameAs'", TextView.class);
    target.tvTimeAs = Utils.findRequiredViewAsType(source, R.id.tv_time_as, "field 'tvTimeAs'", TextView.class);
    target.tvPriceVp = Utils.findRequiredViewAsType(source, R.id.tv_price_vp, "field 'tvPriceVp'", TextView.class);
    target.tvFareAs = Utils.findRequiredViewAsType(source, R.id.tv_fare_as, "field 'tvFareAs'", TextView.class);
    target.tvLocationAs = Utils.findRequiredViewAsType(source, R.id.tv_location_as, "field 'tvLocationAs'", TextView.class);
    target.tvContentAs = Utils.findRequiredViewAsType(source, R.id.tv_content_as, "field 'tvContentAs'", TextView.class);
    target.rvImgsAs = Utils.findRequiredViewAsType(source, R.id.rv_imgs_as, "field 'rvImgsAs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SnapshotActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgAs = null;
    target.tvNameAs = null;
    target.tvTimeAs = null;
    target.tvPriceVp = null;
    target.tvFareAs = null;
    target.tvLocationAs = null;
    target.tvContentAs = null;
    target.rvImgsAs = null;
  }
}
