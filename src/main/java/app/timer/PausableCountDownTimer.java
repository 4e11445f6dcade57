/*
 * Adds pause and resume to Android's CountDownTimer, which can only be cancelled. pause cancels
 * the inner timer, and start builds a fresh one from the time left at the last tick. Subclasses
 * supply tick and finish, and the inner timer forwards its callbacks to them.
 */
package app.timer;

import android.os.CountDownTimer;

public abstract class PausableCountDownTimer {
    private long millisInFuture = 0;
    private long countDownInterval = 0;
    /**
     * Updated only in onTick, so resuming repeats the time since the last tick; with a 1000 ms
     * interval, a tick at 9000 ms left and a pause 400 ms later, the count resumes from 9000.
     */
    private long millisRemaining = 0;
    /**
     * Starts true, so the first start() creates and runs the timer, and a pause() before that
     * throws.
     */
    private boolean paused = true;

    private CountDownTimer timer = null;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisRemaining = millisInFuture;
    }

    public abstract void tick(long millisUntilFinished);

    public abstract void finish();

    private void createTimer() {
        timer = new CountDownTimer(millisRemaining, countDownInterval) {
            @Override
            public void onFinish() {
                PausableCountDownTimer.this.finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                millisRemaining = millisUntilFinished;
                PausableCountDownTimer.this.tick(millisUntilFinished);
            }
        };
    }

    /**
     * Leaves paused unchanged, so a start() after reset rebuilds the timer only if the counter was
     * paused, and then counts down from 0.
     */
    public final void reset() {
        if (timer != null) {
            timer.cancel();
        }
        millisRemaining = 0;
    }

    /**
     * Does nothing while already running, so repeated calls never stack timers.
     */
    public final synchronized PausableCountDownTimer start() {
        if (paused) {
            createTimer();
            timer.start();
            paused = false;
        }
        return this;
    }

    public void pause() {
        if (paused) {
            throw new IllegalStateException("CountDownTimerPausable is already in pause state, start counter before pausing it.");
        }
        timer.cancel();
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }
}
