/*
 * Connects GoodFriendsFragment to its layout: the constructor stores the list (a
 * WenguoyiRecycleView), the empty-state layout and an image on the fragment, and unbind sets them
 * back to null. Build it after inflation, and unbind once when the view is destroyed.
 */
package com.ralmetec.evc115.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;
import com.ralmetec.evc115.View.WenguoyiRecycleView;

public class GoodFriendsFragment_ViewBinding implements Unbinder {
  private GoodFriendsFragment target;

  @UiThread
  public GoodFriendsFragment_ViewBinding(GoodFriendsFragment target, View source) {
    this.target = target;

    target.rvTxjlList = Utils.findRequiredViewAsType(source, R.id.rv_txjl_list, "field 'rvTxjlList'", WenguoyiRecycleView.class);
    // R.id.LL_empty must be a RelativeLayout in the layout; a different view type makes the typed
    // lookup fail at bind time.
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTxjlList = null;
    target.LLEmpty = null;
    target.img = null;
  }
}
