/*
 * Finds each view of ChangePassWordActivity's layout by id, checks its class and stores it in the
 * activity's matching field; unbind later sets the same fields back to null. Each lookup fails at
 * once when the id is absent or the view is of another class, naming the quoted field, so a layout
 * change surfaces when the activity binds rather than when the field is used.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private ChangePassWordActivity target;

  /**
   * Binds against the window's decor view, so it must be called after the activity has set its
   * content view.
   */
  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextView.class);
    target.etPhonecode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhonecode'", EditText.class);
    target.getPhoneCode = Utils.findRequiredViewAsType(source, R.id.get_phone_code, "field 'getPhoneCode'", TextView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordagain = Utils.findRequiredViewAsType(source, R.id.et_passwordagain, "field 'etPasswordagain'", EditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second call is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.rlBack = null;
    target.etAccount = null;
    target.etPhonecode = null;
    target.getPhoneCode = null;
    target.llMsg = null;
    target.etPassword = null;
    target.etPasswordagain = null;
    target.cbCheck = null;
    target.tvXieyi = null;
    target.btnRegister = null;
  }
}
