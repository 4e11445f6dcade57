/*
 * Resolves the launcher activity through the package manager rather than naming a class, then
 * builds it. It then advances the paused looper 25 ms per round, with a short real sleep, until
 * the splash finishes, printing the splash word each time it changes. The activity that the splash
 * started is then built from its intent, and the menu's labels are printed by resource name.
 */
package com.lorrifen.fastyping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not a test the test command runs): launches the manifest's
 * launcher activity as the phone's launcher would, lets the clock run through the splash and
 * prints the text of each screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName());
        TextView word = splash.findViewById(R.id.textView_splashWord);
        String shown = "";
        while (!splash.isFinishing()) {
            // The real sleep paces the loop in wall time, while idleFor moves only the fake clock.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // Prints only when the shown word changes, not once every round.
            if (!shown.contentEquals(word.getText())) {
                shown = word.getText().toString();
                System.out.println("splash: " + shown);
            }
        }
        // The screen the splash opened, whatever its class, is built from that same intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("== " + main.getClass().getSimpleName());
        for (int id : new int[]{R.id.main_play, R.id.main_score, R.id.main_about, R.id.main_random, R.id.main_label_version}) {
            System.out.println(main.getResources().getResourceEntryName(id) + ": " + ((TextView) main.findViewById(id)).getText());
        }
    }
}
