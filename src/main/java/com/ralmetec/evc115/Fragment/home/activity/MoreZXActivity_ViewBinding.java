/*
 * Connects MoreZXActivity to its layout. Both constructors end in the two-argument one, which
 * finds the back frame, an image, the XRecyclerView comment list, an IconDotTextView badge, the
 * empty-state layout, the send text, an edit image and the message input, and stores each on the
 * activity. unbind then clears them. Bind after setContentView, and unbind exactly once.
 */
package com.ralmetec.evc115.Fragment.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.assistne.icondottextview.IconDotTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralmetec.evc115.R;

public class MoreZXActivity_ViewBinding implements Unbinder {
    private MoreZXActivity target;

    @UiThread
    public MoreZXActivity_ViewBinding(MoreZXActivity target) {
        // Without a given root, the lookups search the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreZXActivity_ViewBinding(MoreZXActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // The comment list must be an XRecyclerView in the layout, not a plain RecyclerView, or
        // the typed lookup fails.
        target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'commentRecycler'", XRecyclerView.class);
        target.redMessage = Utils.findRequiredViewAsType(source, R.id.red_message, "field 'redMessage'", IconDotTextView.class);
        target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
        target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        target.editImg = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'editImg'", ImageView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreZXActivity target = this.target;
        // A repeated unbind throws IllegalStateException rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.img = null;
        target.commentRecycler = null;
        target.redMessage = null;
        target.LLEmpty = null;
        target.tvSendComment = null;
        target.editImg = null;
        target.etMsg = null;
    }
}
