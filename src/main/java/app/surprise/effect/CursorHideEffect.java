/*
 * Removes the current word's highlight for 5000 ms by setting the word colour to black, the value
 * for which TextFormatter.highlightChar returns unmarked text. It then restores the saved colour.
 */
package app.surprise.effect;

import android.graphics.Color;

import com.lorrifen.fastyping.ActivityGame;

import java.util.Timer;
import java.util.TimerTask;

public class CursorHideEffect extends TimedEffect {
    @Override
    public String describe() {
        return "cursor gone";
    }

    @Override
    public void apply(final ActivityGame game) {
        // Saved before the overwrite so the timer can put back the colour that was in use when the
        // effect began.
        final String colorHex = game.getColorHex();
        game.setWordColor(Integer.toHexString(Color.BLACK));
        game.refreshCurrentWord();

        // The one-shot task cancels its own timer and posts the restore to the UI thread, where
        // views may be touched.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        game.setWordColor(colorHex);
                        game.refreshCurrentWord();
                    }
                });
            }
        }, getDelay());
    }
}
