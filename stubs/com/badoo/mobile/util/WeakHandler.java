// Stand-in for Badoo's WeakHandler (com.badoo.mobile:android-weak-handler, not served by Maven Central): posts runnables
// to a Handler on the looper of the thread that made it, while the Handler's queue holds them only weakly. The
// WeakHandler keeps each pending runnable, so a runnable lives as long as the WeakHandler (and whatever owns it) does,
// and a queued message never keeps an activity alive by itself.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeakHandler {
    private final Handler handler;
    /** The runnables posted and not yet run, once for each time they were posted. */
    private final List<Runnable> pending = Collections.synchronizedList(new ArrayList<>());

    public WeakHandler() {
        handler = new Handler(Looper.myLooper());
    }

    public final boolean post(Runnable runnable) {
        return handler.post(hold(runnable));
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(hold(runnable), delayMillis);
    }

    private Runnable hold(Runnable runnable) {
        pending.add(runnable);
        return new WeakRunnable(runnable, pending);
    }

    /** What the Handler's queue holds: the runnable, and the WeakHandler's list of it, through weak references. */
    private static final class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnable;
        private final WeakReference<List<Runnable>> pending;

        WeakRunnable(Runnable runnable, List<Runnable> pending) {
            this.runnable = new WeakReference<>(runnable);
            this.pending = new WeakReference<>(pending);
        }

        @Override
        public void run() {
            Runnable target = runnable.get();
            List<Runnable> list = pending.get();
            if (target != null && list != null) {
                list.remove(target);
                target.run();
            }
        }
    }
}
