/*
 * Snaps a list to one child at a time through a PagerSnapHelper and reports page events to a
 * single listener. Each scroll hook stores the latest step in drift, and the detach callback reads
 * its sign to report the direction. Every time scrolling goes idle, the snapped child is reported
 * as the selected page. The first-page callback fires only when a listener is set at the moment
 * the list holds exactly one attached child, so the listener should be set before the list is
 * attached and laid out.
 */
package com.ralmetec.evc115.View;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that moves one full page at a time (each row fills the list) and tells its OnViewPagerListener when the
 * first page is laid out, when a page settles as the current one, and when a page leaves.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private int drift;
    private boolean initDone;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A list that already has a fling listener keeps it and gets no snapping from this
        // manager. attachToRecyclerView would throw if a second fling listener were added.
        if (view.getOnFlingListener() == null) snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                // A child count of 1 means the first page is being attached. initDone limits this
                // callback to one call for the manager's whole life.
                if (!initDone && listener != null && getChildCount() == 1) {
                    initDone = true;
                    listener.onInitComplete(child);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                // drift >= 0 means the last step scrolled forward (down or right), so the released
                // page is the one left behind. A zero step also counts as forward.
                if (listener != null) listener.onPageRelease(drift >= 0, getPosition(child), child);
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        // findSnapView gives the child nearest the snap point, which is the page the list settled
        // on. It returns null when the list is empty, and then nothing is reported.
        View current = snapHelper.findSnapView(this);
        if (current == null) return;
        int position = getPosition(current);
        // The flag is true only for the last adapter position. For example, with 10 items it is
        // true at position 9.
        listener.onPageSelected(position, position == getItemCount() - 1, current);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign of drift is read, by the detach callback.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
