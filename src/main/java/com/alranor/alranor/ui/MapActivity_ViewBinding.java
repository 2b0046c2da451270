/*
 * Assigns MapActivity's title bar, map and list views from the layout and wires the location icon
 * to onClick. unbind undoes both.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View viewLocationAm;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.tbAm = Utils.findRequiredViewAsType(source, R.id.tb_am, "field 'tbAm'", TitleBar.class);
    target.mapAm = Utils.findRequiredViewAsType(source, R.id.map_am, "field 'mapAm'", MapView.class);
    target.rvAm = Utils.findRequiredViewAsType(source, R.id.rv_am, "field 'rvAm'", RecyclerView.class);
    // The location icon is only a click target, so it is kept in viewLocationAm for unbind rather
    // than assigned to a field of target.
    view = Utils.findRequiredView(source, R.id.iv_location_am, "method 'onClick'");
    viewLocationAm = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAm = null;
    target.mapAm = null;
    target.rvAm = null;

    // Removing the listener drops the reference to target held by the anonymous listener.
    viewLocationAm.setOnClickListener(null);
    viewLocationAm = null;
  }
}
