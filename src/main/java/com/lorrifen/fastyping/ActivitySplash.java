/*
 * Shows a splash screen that types out the app name letter by letter while WordBank is first
 * loaded on a background thread. ActivityMain then opens once at least about three seconds have
 * passed since the load began. The screen is kept on during the splash and released before it
 * finishes. A new task is created on each onStart and cancelled in onStop.
 */
package com.lorrifen.fastyping;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

import typing.game.WordBank;

import app.util.AppUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivitySplash extends Activity {

    private String appName;
    /**
     * Holds the index of the next letter of appName to type; the tick callbacks share it.
     */
    private AtomicInteger charIndex;
    private SplashTask splashTask;

    public ActivitySplash() {
        charIndex = new AtomicInteger(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appName = getText(R.string.app_name).toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        (splashTask = new SplashTask()).execute();
    }

    @Override
    protected void onStop() {
        // The next onStart runs a new task; this one opens nothing any more.
        splashTask.cancel(false);
        super.onStop();
    }

    class SplashTask extends AsyncTask<Void, Void, List<String>> {
        long startTime,endTime;
        /**
         * This initializer runs when the task is constructed in onStart, after setContentView, so
         * the view lookup succeeds.
         */
        final TextView splashWord =
                findViewById(R.id.textView_splashWord);

        SplashTask() {
            splashWord.setText("");
        }

        private void openMain() {
            // Both the immediate path and the delayed-timer path open the menu through here, so a
            // task cancelled in onStop never opens it.
            if (isCancelled()) return;
            Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            AppUtils.allowScreenOff(getWindow());
            finish();
        }

        @Override
        protected List<String> doInBackground(Void... param) {
            // Only the work this first getInstance call does matters; its result is discarded, and
            // the null return value is ignored by onPostExecute.
            WordBank.getInstance(getApplicationContext());
            return null;
        }

        @Override
        protected void onPostExecute(List<String> arrayList) {

            endTime = SystemClock.elapsedRealtime();

            // Integer division rounds down. For example, 1800 ms gives 1, so the timer waits 2000
            // ms more and the menu opens about 3.8 s after the start; 3400 ms gives 3, so the menu
            // opens at once.
            int secondsUsing = (int) ((endTime - startTime) / 1000L);

            if (secondsUsing < 3){
                new CountDownTimer((3-secondsUsing) * 1000, 1000L) {
                    public void onTick(long remaining) {

                    }

                    public void onFinish() {
                        openMain();
                    }
                }.start();
            }
            else{
                openMain();
            }

        }

        @Override
        protected void onPreExecute() {
            startTime = SystemClock.elapsedRealtime();
            // The timer runs for one second and ticks every 50 ms, which gives only about twenty
            // ticks. Typing stops at the end of the name or when the timer ends, whichever comes
            // first.
            new CountDownTimer(1000L, 50L) {

                public void onTick(long remaining) {
                    if (charIndex.intValue() >= appName.length()) {
                        cancel();
                        return;
                    }
                    // getAndIncrement reads the current index and moves it forward in a single
                    // step.
                    splashWord.append(String.format("%s", appName.charAt(charIndex.getAndIncrement())));
                }

                public void onFinish() {
                }
            }.start();
            // Released by allowScreenOff in openMain just before the splash finishes.
            AppUtils.keepScreenOn(getWindow());
        }

    }


}
