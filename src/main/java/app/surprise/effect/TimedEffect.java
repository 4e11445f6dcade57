/*
 * Base for penalties: delayFor runs the subclass's apply and posts a flash of getViewId's view in
 * the crazy-level colour to the UI thread. It then returns getDelay as the label time.
 */
package app.surprise.effect;

import app.surprise.Surprise;
import app.util.ViewAnimations;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

public abstract class TimedEffect implements Surprise {
    protected abstract void apply(ActivityGame game);
    /**
     * 0 means there is no view to flash; subclasses without a counter to mark keep this default.
     */
    protected int getViewId() {
        return 0;
    }

    /**
     * Subclasses that undo their change later use getDelay to time the undo, so the change ends
     * together with its label.
     */
    protected long getDelay() { return 5000L; }

    @Override
    public long delayFor(final ActivityGame game) {
        apply(game);

        game.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int viewId = getViewId();
                if (viewId != 0) {
                    ViewAnimations.flashBackground(game.findViewById(viewId),
                            Integer.toHexString(game.getResources().getColor(R.color.game_level_craz)));
                }
            }
        });

        return getDelay();
    }
}
