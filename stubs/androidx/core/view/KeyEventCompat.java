// Stand-in for the support library's KeyEventCompat, which androidx dropped: the served VerticalViewPager 19.0.1
// (fr.castorflex) still calls it for Tab keys once its support names are rewritten to androidx (build/Jetify.java).
// The platform's KeyEvent answers both questions.
package androidx.core.view;

import android.view.KeyEvent;

public final class KeyEventCompat {
    private KeyEventCompat() {
    }

    public static boolean hasNoModifiers(KeyEvent event) {
        return event.hasNoModifiers();
    }

    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return event.hasModifiers(modifiers);
    }
}
