/*
 * Fills DianZanListActivity's tab layout, pager and back frame by looking up their ids under a
 * root view, and nulls them on unbind. The one-argument constructor uses the window's decor view
 * as that root. A missing id or a view of the wrong type makes findRequiredViewAsType fail.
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

public class DianZanListActivity_ViewBinding implements Unbinder {
  private DianZanListActivity target;

  @UiThread
  public DianZanListActivity_ViewBinding(DianZanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianZanListActivity_ViewBinding(DianZanListActivity target, View source) {
    this.target = target;

    target.tabReleaseInformation = Utils.findRequiredViewAsType(source, R.id.tab_release_information, "field 'tabReleaseInformation'", XTabLayout.class);
    target.vpReleaseInformation = Utils.findRequiredViewAsType(source, R.id.vp_release_information, "field 'vpReleaseInformation'", ViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianZanListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references ends the hold these fields have on the activity's views.
    target.tabReleaseInformation = null;
    target.vpReleaseInformation = null;
    target.rlBack = null;
  }
}
