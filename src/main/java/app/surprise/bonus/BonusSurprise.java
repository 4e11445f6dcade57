/*
 * Base for rewarding surprises: delayFor applies the subclass's change and posts a flash of the
 * subclass's view in the game's colour to the UI thread. It then returns 3000 ms as the label
 * time.
 */
package app.surprise.bonus;

import app.surprise.Surprise;
import app.util.ViewAnimations;

import com.lorrifen.fastyping.ActivityGame;

public abstract class BonusSurprise implements Surprise {
    abstract void apply(ActivityGame game);
    protected abstract int getViewId();

    @Override
    public long delayFor(final ActivityGame game) {
        apply(game);

        game.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewAnimations.flashBackground(game.findViewById(getViewId()), game.getColorHex());
            }
        });

        return 3000;
    }
}
