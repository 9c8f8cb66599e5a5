/*
 * Points UserActivity's view fields at the views found by id, and later clears them. The
 * one-argument constructor searches the window's decor view. Each lookup fails fast when an id is
 * missing, so a layout change that drops a bound view breaks the screen at bind time rather than
 * later. unbind may run only once per instance.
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

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Uses the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class. The quoted field
    // name appears in that error message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.circleUserHead = Utils.findRequiredViewAsType(source, R.id.circle_user_head, "field 'circleUserHead'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.relativeNiName = Utils.findRequiredViewAsType(source, R.id.relative_ni_name, "field 'relativeNiName'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.relativeID = Utils.findRequiredViewAsType(source, R.id.relative_ID, "field 'relativeID'", RelativeLayout.class);
    target.relativeShejiao = Utils.findRequiredViewAsType(source, R.id.relative_shejiao, "field 'relativeShejiao'", RelativeLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.relativeNameAuthentication = Utils.findRequiredViewAsType(source, R.id.relative_name_authentication, "field 'relativeNameAuthentication'", RelativeLayout.class);
    target.relativeMyAddress = Utils.findRequiredViewAsType(source, R.id.relative_my_address, "field 'relativeMyAddress'", RelativeLayout.class);
    target.relativeDealType = Utils.findRequiredViewAsType(source, R.id.relative_deal_type, "field 'relativeDealType'", RelativeLayout.class);
    target.relativeSavePsd = Utils.findRequiredViewAsType(source, R.id.relative_save_psd, "field 'relativeSavePsd'", RelativeLayout.class);
    target.relativeLoginPsd = Utils.findRequiredViewAsType(source, R.id.relative_login_psd, "field 'relativeLoginPsd'", RelativeLayout.class);
    target.rlChangeHead = Utils.findRequiredViewAsType(source, R.id.rl_change_head, "field 'rlChangeHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A second call throws because target was cleared the first time. @CallSuper makes any
    // override call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views. UserActivity's null
    // check on circleUserHead relies on this when an upload response arrives late.
    target.rlBack = null;
    target.circleUserHead = null;
    target.nickName = null;
    target.relativeNiName = null;
    target.tvPhone = null;
    target.relativeID = null;
    target.relativeShejiao = null;
    target.tvRealName = null;
    target.relativeNameAuthentication = null;
    target.relativeMyAddress = null;
    target.relativeDealType = null;
    target.relativeSavePsd = null;
    target.relativeLoginPsd = null;
    target.rlChangeHead = null;
  }
}
