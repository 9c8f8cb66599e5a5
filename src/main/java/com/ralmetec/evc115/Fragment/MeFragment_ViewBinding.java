/*
 * Connects a MeFragment to the views of its inflated layout: the constructor looks up each
 * resource id under the given root view, checks it against the field's declared type and stores it
 * directly into the fragment's fields, and unbind later releases them all. The two methods must
 * run in that order, once each, on the same target, because unbind clears the reference the
 * constructor saved and refuses a second call. The view references live in the fragment's fields,
 * so this class itself holds only the fragment.
 */
package com.ralmetec.evc115.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set by the constructor and set to null by unbind, which is
   * how a repeated unbind is detected.
   */
  private MeFragment target;

  /**
   * Must run on the main thread after the layout is inflated, since it reads the views under
   * source; a missing id or a view of another class stops binding with an exception whose message
   * includes the quoted field description.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.topMsgImg = Utils.findRequiredViewAsType(source, R.id.top_msg_img, "field 'topMsgImg'", ImageView.class);
    target.circleUserAvatar = Utils.findRequiredViewAsType(source, R.id.circle_user_avatar, "field 'circleUserAvatar'", ImageView.class);
    target.myUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUserName'", TextView.class);
    target.myUserStatus = Utils.findRequiredViewAsType(source, R.id.my_user_status, "field 'myUserStatus'", TextView.class);
    target.myUserId = Utils.findRequiredViewAsType(source, R.id.my_user_id, "field 'myUserId'", TextView.class);
    target.LlUserLayout = Utils.findRequiredViewAsType(source, R.id.Ll_user_layout, "field 'LlUserLayout'", LinearLayout.class);
    target.myUserType = Utils.findRequiredViewAsType(source, R.id.my_user_type, "field 'myUserType'", TextView.class);
    target.relativeUser = Utils.findRequiredViewAsType(source, R.id.relative_user, "field 'relativeUser'", RelativeLayout.class);
    target.tvUserLv = Utils.findRequiredViewAsType(source, R.id.tv_user_lv, "field 'tvUserLv'", TextView.class);
    target.tvUserZc = Utils.findRequiredViewAsType(source, R.id.tv_user_zc, "field 'tvUserZc'", TextView.class);
    target.txLl = Utils.findRequiredViewAsType(source, R.id.tx_Ll, "field 'txLl'", LinearLayout.class);
    target.tvUserBi = Utils.findRequiredViewAsType(source, R.id.tv_user_bi, "field 'tvUserBi'", TextView.class);
    target.biLl = Utils.findRequiredViewAsType(source, R.id.bi_Ll, "field 'biLl'", LinearLayout.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.phLl = Utils.findRequiredViewAsType(source, R.id.ph_Ll, "field 'phLl'", LinearLayout.class);
    target.LlTopBody = Utils.findRequiredViewAsType(source, R.id.Ll_top_body, "field 'LlTopBody'", LinearLayout.class);
    target.fareImg = Utils.findRequiredViewAsType(source, R.id.fare_img, "field 'fareImg'", ImageView.class);
    target.relativeUserInfo = Utils.findRequiredViewAsType(source, R.id.relative_user_info, "field 'relativeUserInfo'", RelativeLayout.class);
    target.LlCenterTask = Utils.findRequiredViewAsType(source, R.id.Ll_center_task, "field 'LlCenterTask'", LinearLayout.class);
    // Kept as a plain View: no cast is requested, so any view class is accepted for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.performanceRelative = Utils.findRequiredViewAsType(source, R.id.performance_relative, "field 'performanceRelative'", RelativeLayout.class);
    target.rlYqm = Utils.findRequiredViewAsType(source, R.id.rl_yqm, "field 'rlYqm'", RelativeLayout.class);
    target.settingRelative = Utils.findRequiredViewAsType(source, R.id.setting_relative, "field 'settingRelative'", RelativeLayout.class);
    target.llJYZX = Utils.findRequiredViewAsType(source, R.id.ll_JYZX, "field 'llJYZX'", LinearLayout.class);
    target.llRWZX = Utils.findRequiredViewAsType(source, R.id.ll_RWZX, "field 'llRWZX'", LinearLayout.class);
    target.rlOrderlist = Utils.findRequiredViewAsType(source, R.id.rl_orderlist, "field 'rlOrderlist'", RelativeLayout.class);
    target.rlWDSP = Utils.findRequiredViewAsType(source, R.id.rl_WDSP, "field 'rlWDSP'", RelativeLayout.class);
    target.rlWDGG = Utils.findRequiredViewAsType(source, R.id.rl_WDGG, "field 'rlWDGG'", RelativeLayout.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
    target.llPV = Utils.findRequiredViewAsType(source, R.id.ll_PV, "field 'llPV'", LinearLayout.class);
    target.imgXJ = Utils.findRequiredViewAsType(source, R.id.img_XJ, "field 'imgXJ'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks, so that the fragment's view
   * fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call ends here because the first call already set the saved target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound even though the local copy is
    // still used below.
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be collected while the
    // fragment object may still be kept.
    target.topMsgImg = null;
    target.circleUserAvatar = null;
    target.myUserName = null;
    target.myUserStatus = null;
    target.myUserId = null;
    target.LlUserLayout = null;
    target.myUserType = null;
    target.relativeUser = null;
    target.tvUserLv = null;
    target.tvUserZc = null;
    target.txLl = null;
    target.tvUserBi = null;
    target.biLl = null;
    target.tvUserNum = null;
    target.phLl = null;
    target.LlTopBody = null;
    target.fareImg = null;
    target.relativeUserInfo = null;
    target.LlCenterTask = null;
    target.view = null;
    target.performanceRelative = null;
    target.rlYqm = null;
    target.settingRelative = null;
    target.llJYZX = null;
    target.llRWZX = null;
    target.rlOrderlist = null;
    target.rlWDSP = null;
    target.rlWDGG = null;
    target.tvPv = null;
    target.llPV = null;
    target.imgXJ = null;
  }
}
