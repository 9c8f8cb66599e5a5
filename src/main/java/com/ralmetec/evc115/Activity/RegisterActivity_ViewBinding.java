/*
 * Finds fourteen views of RegisterActivity's layout by id, checks each one's class and stores it
 * in the activity's field; unbind sets them all back to null. A lookup that finds no view, or a
 * view of another class, fails with the quoted field name, so the layout and the activity's field
 * types must agree id by id.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Takes its views from the window's decor view, so it must run after the content view is set.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvNoticeMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice_msg, "field 'tvNoticeMsg'", TextView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTuCode = Utils.findRequiredViewAsType(source, R.id.et_tu_code, "field 'etTuCode'", EditText.class);
    // tv_get_code is bound as an ImageView; a TextView at that id would fail the class check.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", ImageView.class);
    target.etPhoneYzm = Utils.findRequiredViewAsType(source, R.id.et_phone_yzm, "field 'etPhoneYzm'", EditText.class);
    target.getPhoneCode = Utils.findRequiredViewAsType(source, R.id.get_phone_code, "field 'getPhoneCode'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etOkPassword = Utils.findRequiredViewAsType(source, R.id.et_ok_password, "field 'etOkPassword'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    // If any earlier lookup fails, the constructor ends there and the later fields stay unset.
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that second call finds null.
    this.target = null;

    target.loginImg = null;
    target.tvLogin = null;
    target.tvNoticeMsg = null;
    target.llRegister = null;
    target.etPhone = null;
    target.etTuCode = null;
    target.tvGetCode = null;
    target.etPhoneYzm = null;
    target.getPhoneCode = null;
    target.etNickname = null;
    target.etPassword = null;
    target.etOkPassword = null;
    target.etInviteCode = null;
    target.btRegister = null;
  }
}
