/*
 * Sets preferences for the chosen state before anything starts: any state but first stores the
 * current version code as the app version, and login also logs a seller in. It then lets the
 * splash's timer run, builds whichever activity the splash started from its intent, and draws that
 * activity's window into a bitmap of fixed size.
 */
package com.evrano.mami;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evrano.mami.activity.AppStartActivity;
import com.evrano.mami.pref.AppPref;
import com.evrano.mami.util.MMUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the app as Android does, the Application and then AppStartActivity, against
 * the backend stand-in, follows it to the screen it lands on and saves that screen as target/start-STATE.png.
 * -Dstate=first (a first launch), login (a seller logged in before) or any other value (nobody logged in).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // With no property set the run takes the first-launch path.
        String state = System.getProperty("state", "first");
        if (!state.equals("first")) {
            // Leaving the stored version unset is what makes a launch a first one; StartTest's
            // intro test sets nothing and lands on IntroActivity.
            AppPref.setAppVersion(MMUtils.getAppVersionCode());
        }
        if (state.equals("login")) {
            login();
        }
        Activity activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // Advancing the main looper by the splash's own delay lets its delayed routing run, so an
        // intent is queued by the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppStartActivity.DEFAULT_TIME));
        // This consumes the queued intent; if the splash started nothing, next is null and the
        // following line throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The class comes from the intent's component, and the intent itself is passed so its
        // extras reach the landing screen.
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        waitFor(() -> true);
        // Two more seconds of looper time let delayed work posted by the landing screen finish
        // before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View root = activity.getWindow().getDecorView();
        // The window is not laid out on any display here, so it is measured at exactly 480 by 800
        // and laid out to match; without this the view has no size and draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws.
        File png = new File("target/start-" + state + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Bitmap.compress ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Landed on " + activity.getClass().getSimpleName() + "; screen saved as " + png);
    }
}
