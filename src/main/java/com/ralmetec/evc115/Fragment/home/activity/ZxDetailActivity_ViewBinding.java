/*
 * Connects the post detail screen ZxDetailActivity to its layout. The constructor finds the back
 * frame, the post text, two RecyclerViews, the texts tvComment and tvViews, a LikeView and a
 * delete icon, and stores them on the activity; unbind clears them. The one-argument form roots
 * the search at the window's decor view, so bind after setContentView.
 */
package com.ralmetec.evc115.Fragment.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuang.likeviewlibrary.LikeView;
import com.ralmetec.evc115.R;

public class ZxDetailActivity_ViewBinding implements Unbinder {
    private ZxDetailActivity target;

    @UiThread
    public ZxDetailActivity_ViewBinding(ZxDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZxDetailActivity_ViewBinding(ZxDetailActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
        target.newContent = Utils.findRequiredViewAsType(source, R.id.new_content, "field 'newContent'", TextView.class);
        target.imageRecycle = Utils.findRequiredViewAsType(source, R.id.image_recycle, "field 'imageRecycle'", RecyclerView.class);
        target.msgRecycle = Utils.findRequiredViewAsType(source, R.id.msg_recycle, "field 'msgRecycle'", RecyclerView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
        // tv_zan must be a LikeView in the layout, despite its text-view style name, or the typed
        // lookup fails.
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", LikeView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZxDetailActivity target = this.target;
        // target is nulled before the fields are, so a second unbind throws instead of running
        // over an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.newContent = null;
        target.imageRecycle = null;
        target.msgRecycle = null;
        target.tvComment = null;
        target.tvViews = null;
        target.tvZan = null;
        target.ivDelete = null;
    }
}
