/*
 * Checks every global layout of the activity's decor view and compares the height of the visible
 * window frame with the height it last kept. A drop or rise of more than 200 px is reported as the
 * keyboard showing or hiding, with the size of the change as its height. The layout listener is
 * never removed, so it lives as long as the decor view does.
 */
package com.ralmetec.evc115.View;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes in an activity, and its height, from the change in the visible
 * height of the activity's window.
 */
public class SoftKeyBoardListener {
    /** A change in visible height smaller than this is not taken for the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = visible.height();
            // The first layout only sets the kept height and reports nothing.
            if (visibleHeight == 0) {
                visibleHeight = height;
            } else if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                // The change is measured before the kept height is replaced. For example, 2000
                // kept and 1200 now reports 800. The kept height moves even when no listener is
                // set.
                if (listener != null) listener.keyBoardShow(visibleHeight - height);
                visibleHeight = height;
            } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) listener.keyBoardHide(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
