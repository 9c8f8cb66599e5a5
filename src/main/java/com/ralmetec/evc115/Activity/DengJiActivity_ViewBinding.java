/*
 * Binds four views of DengJiActivity's layout into its fields, the list as a WenguoyiRecycleView,
 * and clears them again in unbind. A missing id or a view of another class fails the bind with the
 * quoted field name in the message.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;
import com.ralmetec.evc115.View.WenguoyiRecycleView;

public class DengJiActivity_ViewBinding implements Unbinder {
  private DengJiActivity target;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  @UiThread
  public DengJiActivity_ViewBinding(DengJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DengJiActivity_ViewBinding(DengJiActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The view at rv_txjl_list must be a WenguoyiRecycleView, since the class is checked.
    target.rvTxjlList = Utils.findRequiredViewAsType(source, R.id.rv_txjl_list, "field 'rvTxjlList'", WenguoyiRecycleView.class);
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DengJiActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.rvTxjlList = null;
    target.LLEmpty = null;
    target.rlBack = null;
  }
}
