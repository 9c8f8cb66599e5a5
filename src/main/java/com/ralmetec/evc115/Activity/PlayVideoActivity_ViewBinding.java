/*
 * Binds thirteen views of PlayVideoActivity's layout into its fields and clears them in unbind.
 * Two lists are bound with different classes: recyclerView must be a WenguoyiRecycleView while
 * recyclerViewCommit only has to be a RecyclerView. Each lookup checks the view's class and fails
 * at once, naming the quoted field, when the id is missing or the class differs, so every one of
 * these ids has to be in the layout.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.evc115.R;
import com.ralmetec.evc115.View.WenguoyiRecycleView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  /**
   * Binds against the decor view; call it only after the content view is set.
   */
  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // The view at R.id.recyclerView must be a WenguoyiRecycleView, not just any RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WenguoyiRecycleView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerViewCommit = Utils.findRequiredViewAsType(source, R.id.recyclerViewCommit, "field 'recyclerViewCommit'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvShape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tvShape'", TextView.class);
    target.tvShape2 = Utils.findRequiredViewAsType(source, R.id.tv_shape2, "field 'tvShape2'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // et_context is the last lookup; a failure at any earlier one ends the constructor and leaves
    // the fields after it unset.
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // unbind runs once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.recyclerViewCommit = null;
    target.rlBottom = null;
    target.tvShape = null;
    target.tvShape2 = null;
    target.etComment = null;
    target.ivFace = null;
    target.tvSend = null;
    target.tvSendComment = null;
    target.rlCommit = null;
    target.root = null;
    target.etContext = null;
  }
}
