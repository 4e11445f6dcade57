/*
 * Times the splash screen against the fake clock. The test waits for the splash's background work,
 * then checks two moments. At 2999 ms after start the app name still shows and nothing has
 * started. Three seconds after the load has ended, ActivityMain has started and the splash is
 * finishing.
 */
package com.lorrifen.fastyping;

import static android.os.Looper.getMainLooper;
import static java.time.Duration.ofMillis;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void typesTheNameThenOpensTheMenuAfterThreeSeconds() throws Exception {
        long start = SystemClock.uptimeMillis();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // SERIAL_EXECUTOR runs tasks one at a time in order, so waiting on this empty task waits
        // for anything queued on it before.
        FutureTask<Void> loaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded);
        loaded.get();
        // Showing the activity moves the clock on by some frames, so the load ends at a time
        // between start and loadedAt, and the three seconds count from there.
        shadowOf(getMainLooper()).idle();
        long loadedAt = SystemClock.uptimeMillis();
        // This brings the clock to start + 2999. With start 100 and loadedAt 160 it idles 2939 ms
        // to 3099, which is before three seconds from any load end after start.
        shadowOf(getMainLooper()).idleFor(ofMillis(start + 2999 - loadedAt));
        assertEquals(splash.getString(R.string.app_name),
                ((TextView) splash.findViewById(R.id.textView_splashWord)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // This idles 61 ms to 3160, which is loadedAt + 3000 and so at least three seconds after
        // the load ended.
        shadowOf(getMainLooper()).idleFor(ofMillis(loadedAt - start + 1));
        assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
