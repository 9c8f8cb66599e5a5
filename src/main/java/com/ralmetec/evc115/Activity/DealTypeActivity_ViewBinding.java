/*
 * Fills DealTypeActivity's three view fields by looking up their ids under a root view, and nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fails when an id is missing or the view has a different type, so the
 * layout must contain all three.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.evc115.R;

public class DealTypeActivity_ViewBinding implements Unbinder {
  private DealTypeActivity target;

  @UiThread
  public DealTypeActivity_ViewBinding(DealTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealTypeActivity_ViewBinding(DealTypeActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.dealTypeTab = Utils.findRequiredViewAsType(source, R.id.deal_type_tab, "field 'dealTypeTab'", XTabLayout.class);
    target.dealTypePager = Utils.findRequiredViewAsType(source, R.id.deal_type_pager, "field 'dealTypePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealTypeActivity target = this.target;
    // unbind works only once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views are no longer held through these fields.
    target.rlBack = null;
    target.dealTypeTab = null;
    target.dealTypePager = null;
  }
}
