/*
 * Binds MainActivity's view fields by id and clears them again. The one-argument constructor looks
 * views up from the window's decor view. Each lookup throws when the id is missing or the view has
 * the wrong type, and the quoted field name labels that error. unbind nulls the fields so the
 * views are not held after teardown.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;
import com.ralmetec.evc115.View.CustomViewPager;

import sakura.bottomtabbar.BottomTabBar;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", CustomViewPager.class);
    target.BottomTabBar = Utils.findRequiredViewAsType(source, R.id.BottomTabBar, "field 'BottomTabBar'", BottomTabBar.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'fl1'", FrameLayout.class);
    target.fl2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'fl2'", FrameLayout.class);
    target.fl3 = Utils.findRequiredViewAsType(source, R.id.fl3, "field 'fl3'", FrameLayout.class);
    target.fl4 = Utils.findRequiredViewAsType(source, R.id.fl4, "field 'fl4'", FrameLayout.class);
    target.fl5 = Utils.findRequiredViewAsType(source, R.id.fl5, "field 'fl5'", FrameLayout.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.flContent = null;
    target.BottomTabBar = null;
    target.imgVideo = null;
    target.fl1 = null;
    target.fl2 = null;
    target.fl3 = null;
    target.fl4 = null;
    target.fl5 = null;
    target.flBottom = null;
  }
}
