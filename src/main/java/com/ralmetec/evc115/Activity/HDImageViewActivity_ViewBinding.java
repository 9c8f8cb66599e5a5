/*
 * Attaches the PhotoView of the full-screen image screen to its image field and detaches it again.
 * The lookup must find a PhotoView under that id, or binding fails.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;

import uk.co.senab.photoview.PhotoView;

public class HDImageViewActivity_ViewBinding implements Unbinder {
  private HDImageViewActivity target;

  @UiThread
  public HDImageViewActivity_ViewBinding(HDImageViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDImageViewActivity_ViewBinding(HDImageViewActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'image'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDImageViewActivity target = this.target;
    // Clearing target first means a second unbind throws instead of touching a released screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
