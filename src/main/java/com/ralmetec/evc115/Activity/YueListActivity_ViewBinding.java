/*
 * Sets YueListActivity's back frame, money text, list, LlProperty container and refresh layout
 * from views found by id, and nulls them on unbind. As with the other bindings, each lookup is
 * required and unbind may run only once.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YueListActivity_ViewBinding implements Unbinder {
  private YueListActivity target;

  @UiThread
  public YueListActivity_ViewBinding(YueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueListActivity_ViewBinding(YueListActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.recyclerProperty = Utils.findRequiredViewAsType(source, R.id.recycler_property, "field 'recyclerProperty'", RecyclerView.class);
    target.LlProperty = Utils.findRequiredViewAsType(source, R.id.Ll_property, "field 'LlProperty'", LinearLayout.class);
    // The refresh layout's class is checked like the platform views, so the layout file must
    // declare that same SmartRefreshLayout class under this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvMoney = null;
    target.recyclerProperty = null;
    target.LlProperty = null;
    target.refreshLayout = null;
  }
}
