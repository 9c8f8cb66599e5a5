/*
 * Connects BandFragment's bank card form to its layout: the constructor looks up the name, bank,
 * card number and note fields and the select button in the given root view, and stores them on the
 * fragment; unbind clears those references. Construct it after the view is inflated, and call
 * unbind once when the view goes away.
 */
package com.ralmetec.evc115.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class BandFragment_ViewBinding implements Unbinder {
  private BandFragment target;

  @UiThread
  public BandFragment_ViewBinding(BandFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view has another type, so the layout and
    // these classes must change together.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etBankContent = Utils.findRequiredViewAsType(source, R.id.et_bank_content, "field 'etBankContent'", EditText.class);
    target.tiBtSelect = Utils.findRequiredViewAsType(source, R.id.ti_bt_select, "field 'tiBtSelect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandFragment target = this.target;
    // A second unbind throws instead of doing nothing, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvBank = null;
    target.etBankCard = null;
    target.etBankContent = null;
    target.tiBtSelect = null;
  }
}
