/*
 * Connects ShiMingRenZhengActivity's six view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches under the window's decor view, so the
 * layout must already be set. findRequiredViewAsType fails if a view is missing or has the wrong
 * type, and the message names the field. unbind works once: it nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class ShiMingRenZhengActivity_ViewBinding implements Unbinder {
  private ShiMingRenZhengActivity target;

  @UiThread
  public ShiMingRenZhengActivity_ViewBinding(ShiMingRenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiMingRenZhengActivity_ViewBinding(ShiMingRenZhengActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the failure message, for example "field 'rlBack'" if
    // R.id.rl_back is absent.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.relativeNameAuthentication = Utils.findRequiredViewAsType(source, R.id.relative_name_authentication, "field 'relativeNameAuthentication'", RelativeLayout.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.relativeDealType = Utils.findRequiredViewAsType(source, R.id.relative_deal_type, "field 'relativeDealType'", RelativeLayout.class);
    target.tiBtSelect = Utils.findRequiredViewAsType(source, R.id.ti_bt_select, "field 'tiBtSelect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiMingRenZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is cleared.
    target.rlBack = null;
    target.etRealName = null;
    target.relativeNameAuthentication = null;
    target.etCard = null;
    target.relativeDealType = null;
    target.tiBtSelect = null;
  }
}
