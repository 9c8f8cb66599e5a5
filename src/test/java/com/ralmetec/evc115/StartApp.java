/*
 * Boots the real application under Robolectric and builds one activity, chosen from the package's
 * launch intent or a system property. It then keeps building whatever activity the current one
 * started, for up to five hops. The server choice in the @BeforeClass hook is fixed before any
 * request is made, and the optional login runs inside the test. Once the hops end, the main looper
 * is settled repeatedly so images loaded off-thread can land. The last activity's decor view is
 * then walked for its visible text and drawn into a PNG.
 */
package com.ralmetec.evc115;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric (README): the real App, then the manifest's launcher activity or the one named
 * with -Dactivity=. Without -Devc.server it starts the server stand-in in-process, and then -Dlogin=account:password
 * logs in first (the image code is read from that server). Follows the activities it starts, prints the visible
 * text of the last screen and writes its screenshot to target/screen-NAME.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Before the App is made: its requests go to the server that evc.server names. */
    @BeforeClass
    public static void server() throws Exception {
        // Only an absent or empty evc.server starts the local server; any other value leaves the
        // App's requests going to the address it names.
        if (System.getProperty("evc.server", "").isEmpty()) AppTestSupport.startServer();
    }

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login", "");
        // A value without a colon skips the login entirely, so the app starts as a fresh,
        // logged-out install would.
        if (login.contains(":")) {
            // The limit of 2 keeps later colons in the password: "a:b:c" gives account "a" and
            // password "b:c".
            String[] parts = login.split(":", 2);
            AppTestSupport.loginAs(parts[0], parts[1]);
        }
        App app = (App) RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // A name that starts with a dot is resolved against the package: ".X" becomes the package
        // name followed by ".X"; any other name is used as a full class name.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        // setup() takes the activity through create, start and resume, so its first requests are
        // already queued when settle() runs.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        AppTestSupport.settle();
        // Five hops bound the chain of redirects. An empty queue ends it, and so does an intent
        // without a component, which cannot be built as a class.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            AppTestSupport.settle();
        }
        // Twenty rounds of 50 ms give off-thread loads about a second to arrive.
        for (int i = 0; i < 20; i++) { // pictures load on Glide's own threads: a moment for them to arrive
            Thread.sleep(50);
            AppTestSupport.settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        printText(root);
        // Both sizes are clamped to at least 1 because createBitmap rejects a zero width or
        // height, as an unlaid-out decor view would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printText(View view) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field prints its hint instead. The hint may be null, which the next check
            // covers.
            if (text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the printed text follows the view tree
            // depth-first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
