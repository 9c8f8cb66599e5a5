/*
 * Binds the withdrawal screen's view fields and clears them again. The one-argument constructor
 * searches the activity's whole window. The two-argument one looks up each id under the given root
 * and assigns it to the matching activity field. unbind nulls every field and the stored target,
 * so the activity must not touch these views afterwards.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class TiXianAcitivity_ViewBinding implements Unbinder {
  private TiXianAcitivity target;

  @UiThread
  public TiXianAcitivity_ViewBinding(TiXianAcitivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianAcitivity_ViewBinding(TiXianAcitivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, naming the
    // quoted field, rather than leaving a null field.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.tvTXJL = Utils.findRequiredViewAsType(source, R.id.tv_TXJL, "field 'tvTXJL'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.relativeNiName = Utils.findRequiredViewAsType(source, R.id.relative_ni_name, "field 'relativeNiName'", LinearLayout.class);
    target.tvAliUserName = Utils.findRequiredViewAsType(source, R.id.tv_ali_user_name, "field 'tvAliUserName'", TextView.class);
    target.tvAliUserId = Utils.findRequiredViewAsType(source, R.id.tv_ali_user_id, "field 'tvAliUserId'", TextView.class);
    target.Ll = Utils.findRequiredViewAsType(source, R.id.Ll, "field 'Ll'", LinearLayout.class);
    target.etTiNum = Utils.findRequiredViewAsType(source, R.id.et_ti_num, "field 'etTiNum'", EditText.class);
    target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
    target.tiBtSelect = Utils.findRequiredViewAsType(source, R.id.ti_bt_select, "field 'tiBtSelect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianAcitivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTXJL = null;
    target.tvPayType = null;
    target.relativeNiName = null;
    target.tvAliUserName = null;
    target.tvAliUserId = null;
    target.Ll = null;
    target.etTiNum = null;
    target.tvUseNum = null;
    target.tiBtSelect = null;
  }
}
