// Stand-in for Badoo's WeakHandler (com.badoo.mobile:android-weak-handler, not served by Maven Central): posts runnables
// to a Handler on the looper of the thread that made it, while the Handler's queue holds them only weakly. The
// WeakHandler keeps each pending runnable, so a runnable lives as long as the WeakHandler (and whatever owns it) does,
// and a queued message never keeps an activity alive by itself. removeCallbacks drops the posts of a runnable not yet run.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeakHandler {
    private final Handler handler;
    /** The runnables posted and not yet run, each post in an entry of its own. */
    private final List<Runnable[]> pending = Collections.synchronizedList(new ArrayList<>());

    public WeakHandler() {
        handler = new Handler(Looper.myLooper());
    }

    public final boolean post(Runnable runnable) {
        return handler.post(hold(runnable));
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(hold(runnable), delayMillis);
    }

    public final void removeCallbacks(Runnable runnable) {
        // Badoo's WeakHandler also takes the message out of the Handler's queue. This stub only
        // drops the entry, so the queued WeakRunnable stays until its time and then runs nothing.
        pending.removeIf(entry -> entry[0] == runnable);
    }

    private Runnable hold(Runnable runnable) {
        Runnable[] entry = {runnable};
        pending.add(entry);
        return new WeakRunnable(entry, pending);
    }

    /**
     * What the Handler's queue holds: the post's entry, and the WeakHandler's list of them, through weak references.
     * An entry no longer in the list (removed) is not run.
     */
    private static final class WeakRunnable implements Runnable {
        private final WeakReference<Runnable[]> entry;
        private final WeakReference<List<Runnable[]>> pending;

        WeakRunnable(Runnable[] entry, List<Runnable[]> pending) {
            this.entry = new WeakReference<>(entry);
            this.pending = new WeakReference<>(pending);
        }

        @Override
        public void run() {
            Runnable[] target = entry.get();
            List<Runnable[]> list = pending.get();
            if (target != null && list != null && list.remove(target)) {
                target[0].run();
            }
        }
    }
}
