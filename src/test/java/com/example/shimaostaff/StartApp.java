/*
 * Runs one walk through the real app under Robolectric against a stub server. After login it idles
 * the main looper until a screen is started, builds that screen from the intent, and records each
 * screen's visible texts and a PNG. The walk stops after screen 4, or when no screen starts within
 * 5 seconds. It ends by printing every request the server received.
 */
package com.example.shimaostaff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The start example (README, "Start"): runs the app in Robolectric the way Android starts it.
 * Starts the stand-in server on the address of the system property baseUrl with the data folder
 * -DdataDir, starts the manifest's LAUNCHER activity (the Application from the manifest is created
 * first), types -Daccount and -Dpassword into the login form, presses login, and follows each
 * screen that opens: prints its visible texts and writes target/start/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Only the port of baseUrl is used, so the property must be a URL with an explicit port;
        // without one, getPort() returns -1.
        StubServer server = StubServer.start(URI.create(System.getProperty("baseUrl")).getPort(),
                new File(System.getProperty("dataDir", "stubs/server/example")));
        // The server is stopped in finally, so a screen that throws still releases the port.
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
            // The launcher activity is looked up in the manifest through the package manager, and
            // the first match is taken; if none matches, get(0) throws.
            List<ResolveInfo> launchers = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(main, 0);
            Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so its views exist
            // before the login texts are typed.
            Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
            show(activity, 1);
            ((EditText) activity.findViewById(R.id.et_user)).setText(System.getProperty("account", ""));
            ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
            activity.findViewById(R.id.bt_login).performClick();
            // Screens 2 to 4 follow the login: each pass waits for a started intent and builds
            // that activity. When nothing starts, the current screen is shown once more as the
            // last one and the loop ends.
            for (int screen = 2; screen <= 4; screen++) {
                Intent next = waitForNext(activity);
                if (next == null) {
                    show(activity, screen);
                    break;
                }
                // The new activity is built from the started intent itself, so the extras the app
                // put there reach it; the previous activity is left as it is.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                show(activity, screen);
            }
            System.out.println("== requests the app sent");
            for (StubServer.Request request : server.requests()) {
                System.out.println("  " + request);
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper while the app waits for the server, until a screen is started or 5 s pass. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // 50 rounds of 100 ms give the 5 second limit.
        for (int i = 0; i < 50; i++) {
            // Idling runs the callbacks posted to the main thread, including whatever the app
            // posts there when a server reply arrives.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, so an intent without a
            // component is dropped and the wait goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void show(Activity activity, int screen) throws Exception {
        // Idled first so that pending posts and layout have run before the texts are read and the
        // window is drawn.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        System.out.println("  " + String.join(" | ", texts));
        File dir = new File("target/start");
        dir.mkdirs();
        // A window that is not yet laid out has zero size; then only its texts are printed and no
        // PNG is written.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Screen 3 of an activity named X gives target/start/03-X.png, and %02d keeps the
            // files in order up to 99.
            File png = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  " + png.getPath());
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE returns before its children are visited, so its whole subtree
        // is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped; the rest are kept in depth-first view order.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
