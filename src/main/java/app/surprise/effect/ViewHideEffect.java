/*
 * Fades one view out for the effect's 5000 ms and then fades it back in; the controller uses it to
 * hide the keyboard and the word list.
 */
package app.surprise.effect;

import android.view.View;

import app.util.ViewAnimations;

import com.lorrifen.fastyping.ActivityGame;

import java.util.Timer;
import java.util.TimerTask;

public class ViewHideEffect extends TimedEffect {
    /**
     * Resource id of the view to hide, resolved in apply; message is returned as the label.
     */
    private int viewId;
    private String message;

    public ViewHideEffect (int viewId, String message) {
        this.viewId = viewId;
        this.message = message;
    }

    @Override
    public String describe() {
        return message;
    }

    @Override
    public void apply(final ActivityGame game) {
        // The view is looked up once and kept for both fades; fadeOut lasts 500 ms, so the view
        // stays fully hidden for about 4500 ms before fadeIn begins.
        final View view = game.findViewById(this.viewId);
        game.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewAnimations.fadeOut(view);
            }
        });

        // The one-shot task cancels its own timer and posts the fade-in to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimations.fadeIn(view);
                    }
                });
            }
        }, getDelay());
    }
}
