/*
 * Attaches the fourteen views of the password-reset screen to its fields and detaches them.
 * Construction from an activity searches its window's decor view, and the two-argument form
 * searches any given root. Each lookup must find a view of the stated class under that id, or
 * binding fails, so every id has to exist in the layout in use. unbind nulls every field it set
 * and may run only once.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class ForGetPasswordActivity_ViewBinding implements Unbinder {
  private ForGetPasswordActivity target;

  @UiThread
  public ForGetPasswordActivity_ViewBinding(ForGetPasswordActivity target) {
    // The decor view is the window's top view, so every view in the screen's content can be found
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetPasswordActivity_ViewBinding(ForGetPasswordActivity target, View source) {
    this.target = target;

    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", ImageView.class);
    target.wjPasswordAuth = Utils.findRequiredViewAsType(source, R.id.wj_password_auth, "field 'wjPasswordAuth'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTuCode = Utils.findRequiredViewAsType(source, R.id.et_tu_code, "field 'etTuCode'", EditText.class);
    // The image-code view is bound as an ImageView, since the activity loads the code's picture
    // into it.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", ImageView.class);
    target.etPhoneYzm = Utils.findRequiredViewAsType(source, R.id.et_phone_yzm, "field 'etPhoneYzm'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", TextView.class);
    // The SMS button is bound as a TextView, and the countdown is given this same view.
    target.getPhoneCode = Utils.findRequiredViewAsType(source, R.id.get_phone_code, "field 'getPhoneCode'", TextView.class);
    target.wjPassword = Utils.findRequiredViewAsType(source, R.id.wj_password, "field 'wjPassword'", EditText.class);
    target.wjPasswordAgain = Utils.findRequiredViewAsType(source, R.id.wj_password_again, "field 'wjPasswordAgain'", EditText.class);
    target.etJyPassword = Utils.findRequiredViewAsType(source, R.id.et_jy_password, "field 'etJyPassword'", EditText.class);
    target.etJyPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_jy_password_again, "field 'etJyPasswordAgain'", EditText.class);
    target.wjPasswordOk = Utils.findRequiredViewAsType(source, R.id.wj_password_ok, "field 'wjPasswordOk'", Button.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForGetPasswordActivity target = this.target;
    // Taking and clearing target up front makes a repeated unbind throw instead of quietly nulling
    // a released screen's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the screen holds none of these views
    // after unbinding.
    target.loginImg = null;
    target.wjPasswordAuth = null;
    target.etPhone = null;
    target.etTuCode = null;
    target.tvGetCode = null;
    target.etPhoneYzm = null;
    target.yzm = null;
    target.getPhoneCode = null;
    target.wjPassword = null;
    target.wjPasswordAgain = null;
    target.etJyPassword = null;
    target.etJyPasswordAgain = null;
    target.wjPasswordOk = null;
    target.tvLogin = null;
  }
}
