/*
 * Copies the three views of the Alipay screen into the fragment's package-private fields and
 * clears them again. Each lookup throws if the id is missing from the layout or names a view of
 * another type. unbind nulls the fields and clears target on its first call, so a second call
 * throws.
 */
package com.ralmetec.evc115.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class AlipayFragment_ViewBinding implements Unbinder {
  private AlipayFragment target;

  @UiThread
  public AlipayFragment_ViewBinding(AlipayFragment target, View source) {
    this.target = target;

    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.aliCard = Utils.findRequiredViewAsType(source, R.id.ali_card, "field 'aliCard'", EditText.class);
    target.tiBtSelect = Utils.findRequiredViewAsType(source, R.id.ti_bt_select, "field 'tiBtSelect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.aliCard = null;
    target.tiBtSelect = null;
  }
}
