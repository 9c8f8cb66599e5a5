/*
 * Binds the back frame and three TextViews of LianXiWoMenActivity's layout into its fields and
 * nulls them in unbind; the et fields are bound as TextView, so the layout may hold plain text
 * views or edit texts there.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class LianXiWoMenActivity_ViewBinding implements Unbinder {
  private LianXiWoMenActivity target;

  /**
   * Binds to the decor view, which needs the content view set first.
   */
  @UiThread
  public LianXiWoMenActivity_ViewBinding(LianXiWoMenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiWoMenActivity_ViewBinding(LianXiWoMenActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", TextView.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianXiWoMenActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer refers to the activity.
    this.target = null;

    target.rlBack = null;
    target.etWechat = null;
    target.etQq = null;
    target.etPhone = null;
  }
}
