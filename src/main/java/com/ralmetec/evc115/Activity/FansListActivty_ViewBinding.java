/*
 * Attaches three views of a FansListActivty screen to its fields and detaches them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches a given root. Each lookup must find a view of the stated class, or binding fails.
 * unbind nulls the fields and may run only once per binding.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;
import com.ralmetec.evc115.View.WenguoyiRecycleView;

public class FansListActivty_ViewBinding implements Unbinder {
  private FansListActivty target;

  @UiThread
  public FansListActivty_ViewBinding(FansListActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansListActivty_ViewBinding(FansListActivty target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.rvTxjlList = Utils.findRequiredViewAsType(source, R.id.rv_txjl_list, "field 'rvTxjlList'", WenguoyiRecycleView.class);
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListActivty target = this.target;
    // Clearing target first makes a second unbind throw here, instead of nulling fields on a
    // screen that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rvTxjlList = null;
    target.LLEmpty = null;
  }
}
