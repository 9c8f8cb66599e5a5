/*
 * Sets SheJiaoActivtiy's back frame, three edit fields and save button from views found by id, and
 * nulls them on unbind. Binding from the window's decor view means the layout must already be in
 * place.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class SheJiaoActivtiy_ViewBinding implements Unbinder {
  private SheJiaoActivtiy target;

  @UiThread
  public SheJiaoActivtiy_ViewBinding(SheJiaoActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheJiaoActivtiy_ViewBinding(SheJiaoActivtiy target, View source) {
    this.target = target;

    // Throws with the quoted field name if an id is missing or holds a different view class.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.saveShejiaoBtn = Utils.findRequiredViewAsType(source, R.id.save_shejiao_btn, "field 'saveShejiaoBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheJiaoActivtiy target = this.target;
    // The target is cleared before the fields, so a repeated unbind finds null and throws rather
    // than nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etWechat = null;
    target.etQq = null;
    target.etPhone = null;
    target.saveShejiaoBtn = null;
  }
}
