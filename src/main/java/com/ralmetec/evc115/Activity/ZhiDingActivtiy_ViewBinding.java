/*
 * Connects ZhiDingActivtiy's annotated view fields to the views in its layout and clears them
 * again. Each id is looked up in a root view with findRequiredViewAsType, which requires the view
 * to exist and to have the expected class; the quoted field name identifies the field in the
 * failure message. unbind nulls every field and may be called only once.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class ZhiDingActivtiy_ViewBinding implements Unbinder {
    private ZhiDingActivtiy target;

    @UiThread
    public ZhiDingActivtiy_ViewBinding(ZhiDingActivtiy target) {
        // Uses the activity's window decor view as the root, so every id must be present somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhiDingActivtiy_ViewBinding(ZhiDingActivtiy target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
        target.listBtn = Utils.findRequiredViewAsType(source, R.id.list_btn, "field 'listBtn'", RecyclerView.class);
        target.rlZd = Utils.findRequiredViewAsType(source, R.id.rl_zd, "field 'rlZd'", RelativeLayout.class);
        target.alpayRadio = Utils.findRequiredViewAsType(source, R.id.alpay_radio, "field 'alpayRadio'", RadioButton.class);
        target.bipayRadio = Utils.findRequiredViewAsType(source, R.id.bipay_radio, "field 'bipayRadio'", RadioButton.class);
        target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        target.fbzxOk = Utils.findRequiredViewAsType(source, R.id.fbzx_ok, "field 'fbzxOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhiDingActivtiy target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails at the check above.
        this.target = null;

        target.rlBack = null;
        target.listBtn = null;
        target.rlZd = null;
        target.alpayRadio = null;
        target.bipayRadio = null;
        target.tvAli = null;
        target.tvYue = null;
        target.fbzxOk = null;
    }
}
