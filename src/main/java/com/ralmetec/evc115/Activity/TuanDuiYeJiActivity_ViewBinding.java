/*
 * Points the activity's view fields at the views found by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind may run only once per instance.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.evc115.R;

public class TuanDuiYeJiActivity_ViewBinding implements Unbinder {
  private TuanDuiYeJiActivity target;

  @UiThread
  public TuanDuiYeJiActivity_ViewBinding(TuanDuiYeJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuanDuiYeJiActivity_ViewBinding(TuanDuiYeJiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.LlYeji = Utils.findRequiredViewAsType(source, R.id.Ll_yeji, "field 'LlYeji'", LinearLayout.class);
    target.goodFriendsTab = Utils.findRequiredViewAsType(source, R.id.good_friends_tab, "field 'goodFriendsTab'", XTabLayout.class);
    target.goodFriendsPager = Utils.findRequiredViewAsType(source, R.id.good_friends_pager, "field 'goodFriendsPager'", ViewPager.class);
    target.tvTDZRS = Utils.findRequiredViewAsType(source, R.id.tv_TDZRS, "field 'tvTDZRS'", TextView.class);
    target.tvTDZSM = Utils.findRequiredViewAsType(source, R.id.tv_TDZSM, "field 'tvTDZSM'", TextView.class);
    target.tvZDYSM = Utils.findRequiredViewAsType(source, R.id.tv_ZDYSM, "field 'tvZDYSM'", TextView.class);
    target.tvZGX = Utils.findRequiredViewAsType(source, R.id.tv_ZGX, "field 'tvZGX'", TextView.class);
    target.tvWDGX = Utils.findRequiredViewAsType(source, R.id.tv_WDGX, "field 'tvWDGX'", TextView.class);
    target.Rl = Utils.findRequiredViewAsType(source, R.id.Rl, "field 'Rl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanDuiYeJiActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again. @CallSuper
    // requires any override to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.LlYeji = null;
    target.goodFriendsTab = null;
    target.goodFriendsPager = null;
    target.tvTDZRS = null;
    target.tvTDZSM = null;
    target.tvZDYSM = null;
    target.tvZGX = null;
    target.tvWDGX = null;
    target.Rl = null;
  }
}
