/*
 * Sets SettingActivity's view fields from views found by id, and nulls them again on unbind. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. unbind must run once and after binding, because a second call throws.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is absent or the view is of another
    // class, so the layout must keep all five views.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.tvGYWM = Utils.findRequiredViewAsType(source, R.id.tv_GYWM, "field 'tvGYWM'", TextView.class);
    target.tvLXWM = Utils.findRequiredViewAsType(source, R.id.tv_LXWM, "field 'tvLXWM'", TextView.class);
    target.tvUpdata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tvUpdata'", TextView.class);
    target.loginOutBt = Utils.findRequiredViewAsType(source, R.id.login_out_bt, "field 'loginOutBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvGYWM = null;
    target.tvLXWM = null;
    target.tvUpdata = null;
    target.loginOutBt = null;
  }
}
