/*
 * Sets YQMActivity's view fields from views found by id, either in the window's decor view or in a
 * given view, and nulls them all on unbind. Every lookup is required, so a missing id or a view of
 * another class throws at binding time with the field's name.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class YQMActivity_ViewBinding implements Unbinder {
  private YQMActivity target;

  @UiThread
  public YQMActivity_ViewBinding(YQMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YQMActivity_ViewBinding(YQMActivity target, View source) {
    this.target = target;

    // All eight ids must be present in whatever layout YQMActivity sets, each with the view class
    // named in its lookup.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tvYqm'", TextView.class);
    target.imgFZYqm = Utils.findRequiredViewAsType(source, R.id.img_FZ_yqm, "field 'imgFZYqm'", ImageView.class);
    target.imgEwm = Utils.findRequiredViewAsType(source, R.id.img_ewm, "field 'imgEwm'", ImageView.class);
    target.imgBCEwm = Utils.findRequiredViewAsType(source, R.id.img_BC_ewm, "field 'imgBCEwm'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YQMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw instead of silently nulling the
    // fields again.
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object is
    // still held.
    target.rlBack = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvYqm = null;
    target.imgFZYqm = null;
    target.imgEwm = null;
    target.imgBCEwm = null;
    target.llContent = null;
  }
}
