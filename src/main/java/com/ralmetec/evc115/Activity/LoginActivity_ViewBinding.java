/*
 * Looks up twelve views of LoginActivity's layout, among them three EditTexts and a Button, checks
 * each one's class and stores it in the activity's field; unbind sets all twelve to null again. A
 * lookup fails straight away when its id is missing or the view is of another class, with the
 * quoted field name in the message, so a mismatch between layout and activity shows up as soon as
 * it binds.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The decor view is only complete after the content view is set, so this must follow
   * setContentView.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Ll is bound as a RelativeLayout; a different view type at that id fails the bind.
    target.Ll = Utils.findRequiredViewAsType(source, R.id.Ll, "field 'Ll'", RelativeLayout.class);
    target.ivTuCode = Utils.findRequiredViewAsType(source, R.id.iv_tu_code, "field 'ivTuCode'", ImageView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.tvForgetPsd = Utils.findRequiredViewAsType(source, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.loginZc = Utils.findRequiredViewAsType(source, R.id.login_zc, "field 'loginZc'", TextView.class);
    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", ImageView.class);
    target.loginEtZh = Utils.findRequiredViewAsType(source, R.id.login_et_zh, "field 'loginEtZh'", EditText.class);
    target.etTuCode = Utils.findRequiredViewAsType(source, R.id.et_tu_code, "field 'etTuCode'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.loginBtSelect = Utils.findRequiredViewAsType(source, R.id.login_bt_select, "field 'loginBtSelect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call sees null and throws.
    this.target = null;

    target.Ll = null;
    target.ivTuCode = null;
    target.llRegister = null;
    target.tvForgetPsd = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.loginZc = null;
    target.loginImg = null;
    target.loginEtZh = null;
    target.etTuCode = null;
    target.etPsd = null;
    target.loginBtSelect = null;
  }
}
