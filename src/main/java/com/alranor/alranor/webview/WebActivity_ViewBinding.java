/*
 * Finds the title bar, progress bar and WebView by id in the given root and assigns them to
 * WebActivity's package-private fields. findRequiredViewAsType fails when a view is missing or has
 * the wrong type. unbind nulls those fields once, and a second call throws IllegalStateException.
 */
package com.alranor.alranor.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.tbAw = Utils.findRequiredViewAsType(source, R.id.tb_aw, "field 'tbAw'", TitleBar.class);
    target.pbAw = Utils.findRequiredViewAsType(source, R.id.pb_aw, "field 'pbAw'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_aw, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAw = null;
    target.pbAw = null;
    target.webView = null;
  }
}
