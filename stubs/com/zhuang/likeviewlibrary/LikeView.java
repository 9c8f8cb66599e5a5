// Stand-in for LikeView (com.zhuang:likeviewlibrary, not served by Maven Central): shows a heart and the like count,
// red and filled when liked, grey and hollow when not. A tap toggles it, moves the count by one and tells the
// listener whether the tap cancelled a like.
package com.zhuang.likeviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LikeView extends TextView {
    private static final int LIKED_COLOR = Color.rgb(0xF4, 0x43, 0x36);
    private static final int UNLIKED_COLOR = Color.GRAY;

    public interface OnLikeListeners {
        /** isCancel: the tap took back a like (true) or gave one (false). */
        void like(boolean isCancel);
    }

    private int likeCount;
    private boolean hasLike;
    private OnLikeListeners onLikeListeners;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(view -> toggle());
        show();
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        show();
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
        show();
    }

    public void setOnLikeListeners(OnLikeListeners onLikeListeners) {
        this.onLikeListeners = onLikeListeners;
    }

    private void toggle() {
        boolean cancel = hasLike;
        hasLike = !hasLike;
        likeCount = Math.max(0, likeCount + (hasLike ? 1 : -1));
        show();
        if (onLikeListeners != null) {
            onLikeListeners.like(cancel);
        }
    }

    private void show() {
        setText((hasLike ? "\u2665 " : "\u2661 ") + likeCount);
        setTextColor(hasLike ? LIKED_COLOR : UNLIKED_COLOR);
    }
}
