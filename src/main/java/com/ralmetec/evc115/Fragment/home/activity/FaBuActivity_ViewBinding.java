/*
 * Connects the publishing screen FaBuActivity to its layout. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up sixteen views there and
 * writes them into the activity's fields, and unbind clears every one. The views include two
 * payment radio buttons, a balance text, a pin checkbox and its row, three RecyclerViews, the
 * address and picture count texts, the text box, the submit button and the title bar parts.
 */
package com.ralmetec.evc115.Fragment.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class FaBuActivity_ViewBinding implements Unbinder {
    private FaBuActivity target;

    @UiThread
    public FaBuActivity_ViewBinding(FaBuActivity target) {
        // The decor view spans the whole window, so the content view must already be set when this
        // runs, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaBuActivity_ViewBinding(FaBuActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or its view has a different type, so the
        // layout and these field types must stay in step.
        target.bipayRadio = Utils.findRequiredViewAsType(source, R.id.bipay_radio, "field 'bipayRadio'", RadioButton.class);
        target.alpayRadio = Utils.findRequiredViewAsType(source, R.id.alpay_radio, "field 'alpayRadio'", RadioButton.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        target.listBtn = Utils.findRequiredViewAsType(source, R.id.list_btn, "field 'listBtn'", RecyclerView.class);
        target.listPd = Utils.findRequiredViewAsType(source, R.id.list_pd, "field 'listPd'", RecyclerView.class);
        target.rlZd = Utils.findRequiredViewAsType(source, R.id.rl_zd, "field 'rlZd'", RelativeLayout.class);
        target.cbZD = Utils.findRequiredViewAsType(source, R.id.cb_ZD, "field 'cbZD'", CheckBox.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.fbzxImgNumber = Utils.findRequiredViewAsType(source, R.id.fbzx_img_number, "field 'fbzxImgNumber'", TextView.class);
        target.fbzxEtContent = Utils.findRequiredViewAsType(source, R.id.fbzx_et_content, "field 'fbzxEtContent'", EditText.class);
        target.fbzxOk = Utils.findRequiredViewAsType(source, R.id.fbzx_ok, "field 'fbzxOk'", Button.class);
        target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaBuActivity target = this.target;
        // unbind can run only once; a second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity fails with a NullPointerException
        // instead of touching stale views.
        target.bipayRadio = null;
        target.alpayRadio = null;
        target.rlTitle = null;
        target.recyclerView = null;
        target.tvYue = null;
        target.listBtn = null;
        target.listPd = null;
        target.rlZd = null;
        target.cbZD = null;
        target.tvAddress = null;
        target.fbzxImgNumber = null;
        target.fbzxEtContent = null;
        target.fbzxOk = null;
        target.tvAli = null;
        target.ivBack = null;
        target.tvRight = null;
    }
}
