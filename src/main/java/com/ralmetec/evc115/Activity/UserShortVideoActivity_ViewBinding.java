/*
 * Binds views from a layout onto fields of UserShortVideoActivity and later clears them. The
 * constructor looks up each view by resource ID under a root view, casts it to the expected type
 * and writes it straight into the activity's field. unbind reverses this by nulling every field
 * and the held activity reference. The two steps pair: bind once when the activity's content is
 * ready, unbind once at teardown, since a second unbind throws.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralmetec.evc115.R;

/**
 * Implements Unbinder so the owner can release every view reference through one call without
 * knowing the field list.
 */
public class UserShortVideoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared in unbind, so null here means the
   * bindings were already released.
   */
  private UserShortVideoActivity target;

  @UiThread
  public UserShortVideoActivity_ViewBinding(UserShortVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShortVideoActivity_ViewBinding(UserShortVideoActivity target, View source) {
    // Each lookup below throws if the ID is missing under source or the view has another type, and
    // the quoted field name appears in that error. Every field is required, so a layout lacking
    // any one of these IDs fails the whole binding.
    this.target = target;

    target.mImgbg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgbg'", ImageView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.mllUp = Utils.findRequiredViewAsType(source, R.id.mll_up, "field 'mllUp'", RelativeLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
    target.mllBelow = Utils.findRequiredViewAsType(source, R.id.mll_below, "field 'mllBelow'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.rlUserVideoMessage = Utils.findRequiredViewAsType(source, R.id.rl_user_video_message, "field 'rlUserVideoMessage'", RelativeLayout.class);
    target.imWeixin = Utils.findRequiredViewAsType(source, R.id.im_weixin, "field 'imWeixin'", ImageView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvUserWeixin = Utils.findRequiredViewAsType(source, R.id.tv_user_weixin, "field 'tvUserWeixin'", TextView.class);
    target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    target.imQq = Utils.findRequiredViewAsType(source, R.id.im_qq, "field 'imQq'", ImageView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvUserQq = Utils.findRequiredViewAsType(source, R.id.tv_user_qq, "field 'tvUserQq'", TextView.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.imIphone = Utils.findRequiredViewAsType(source, R.id.im_iphone, "field 'imIphone'", ImageView.class);
    target.tvIphone = Utils.findRequiredViewAsType(source, R.id.tv_iphone, "field 'tvIphone'", TextView.class);
    target.tvUserIphone = Utils.findRequiredViewAsType(source, R.id.tv_user_iphone, "field 'tvUserIphone'", TextView.class);
    target.rlIphone = Utils.findRequiredViewAsType(source, R.id.rl_iphone, "field 'rlIphone'", RelativeLayout.class);
    target.rlUserMessage = Utils.findRequiredViewAsType(source, R.id.rl_user_message, "field 'rlUserMessage'", RelativeLayout.class);
    target.tabReleaseInformation = Utils.findRequiredViewAsType(source, R.id.tab_release_information, "field 'tabReleaseInformation'", XTabLayout.class);
    target.vpReleaseInformation = Utils.findRequiredViewAsType(source, R.id.vp_release_information, "field 'vpReleaseInformation'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShortVideoActivity target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding stops holding the activity at once.
    this.target = null;

    // Nulling each field drops the activity's references to its views so the view tree can be
    // collected; activity code touching these fields after unbind sees null.
    target.mImgbg = null;
    target.imBack = null;
    target.tvName = null;
    target.tvGz = null;
    target.mllUp = null;
    target.tvFansNum = null;
    target.tvFollowNum = null;
    target.tvFabulousNum = null;
    target.mllBelow = null;
    target.imgHead = null;
    target.rlUserVideoMessage = null;
    target.imWeixin = null;
    target.tvWeixin = null;
    target.tvUserWeixin = null;
    target.rlWeixin = null;
    target.imQq = null;
    target.tvQq = null;
    target.tvUserQq = null;
    target.rlQq = null;
    target.imIphone = null;
    target.tvIphone = null;
    target.tvUserIphone = null;
    target.rlIphone = null;
    target.rlUserMessage = null;
    target.tabReleaseInformation = null;
    target.vpReleaseInformation = null;
  }
}
