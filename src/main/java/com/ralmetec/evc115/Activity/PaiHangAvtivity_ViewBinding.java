/*
 * Links the view fields of PaiHangAvtivity to the views in its layout and clears them again. The
 * constructor looks up each of the thirteen views by id under a root view, which by default is the
 * window's decor view. A lookup throws if a view is missing or has the wrong type, so a layout
 * without one of these ids fails at bind time. unbind nulls every field and may run only once per
 * binding.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;
import com.ralmetec.evc115.View.WenguoyiRecycleView;

public class PaiHangAvtivity_ViewBinding implements Unbinder {
  private PaiHangAvtivity target;

  @UiThread
  public PaiHangAvtivity_ViewBinding(PaiHangAvtivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiHangAvtivity_ViewBinding(PaiHangAvtivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.imgHead2 = Utils.findRequiredViewAsType(source, R.id.img_head2, "field 'imgHead2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvSize2 = Utils.findRequiredViewAsType(source, R.id.tv_size2, "field 'tvSize2'", TextView.class);
    // The three header slots are bound as head, name and size triples with matching suffixes 1, 2
    // and 3.
    target.imgHead1 = Utils.findRequiredViewAsType(source, R.id.img_head1, "field 'imgHead1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvSize1 = Utils.findRequiredViewAsType(source, R.id.tv_size1, "field 'tvSize1'", TextView.class);
    target.imgHead3 = Utils.findRequiredViewAsType(source, R.id.img_head3, "field 'imgHead3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvSize3 = Utils.findRequiredViewAsType(source, R.id.tv_size3, "field 'tvSize3'", TextView.class);
    target.rvPhList = Utils.findRequiredViewAsType(source, R.id.rv_ph_list, "field 'rvPhList'", WenguoyiRecycleView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangAvtivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no reference to any of the thirteen views.
    target.rlBack = null;
    target.imgHead2 = null;
    target.tvName2 = null;
    target.tvSize2 = null;
    target.imgHead1 = null;
    target.tvName1 = null;
    target.tvSize1 = null;
    target.imgHead3 = null;
    target.tvName3 = null;
    target.tvSize3 = null;
    target.rvPhList = null;
    target.img = null;
    target.LLEmpty = null;
  }
}
