/*
 * Links the view fields of MessageJiLuActivty to the views in its layout and clears them again.
 * The constructor looks up each view by id under a root view (by default the window's decor view)
 * and fails if a view is missing or has the wrong type. unbind nulls all eight fields and may run
 * only once.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;
import com.ralmetec.evc115.View.WenguoyiRecycleView;

public class MessageJiLuActivty_ViewBinding implements Unbinder {
  private MessageJiLuActivty target;

  @UiThread
  public MessageJiLuActivty_ViewBinding(MessageJiLuActivty target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageJiLuActivty_ViewBinding(MessageJiLuActivty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.rvTxjlList = Utils.findRequiredViewAsType(source, R.id.rv_txjl_list, "field 'rvTxjlList'", WenguoyiRecycleView.class);
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
    target.llGG = Utils.findRequiredViewAsType(source, R.id.ll_GG, "field 'llGG'", LinearLayout.class);
    target.llDZ = Utils.findRequiredViewAsType(source, R.id.ll_DZ, "field 'llDZ'", LinearLayout.class);
    target.llPL = Utils.findRequiredViewAsType(source, R.id.ll_PL, "field 'llPL'", LinearLayout.class);
    target.llFS = Utils.findRequiredViewAsType(source, R.id.ll_FS, "field 'llFS'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageJiLuActivty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no reference to any of the eight views.
    target.rlBack = null;
    target.rvTxjlList = null;
    target.LLEmpty = null;
    target.llGG = null;
    target.llDZ = null;
    target.llPL = null;
    target.llFS = null;
    target.img = null;
  }
}
