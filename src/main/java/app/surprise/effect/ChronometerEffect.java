/*
 * Penalty that calls reduceCountdown with 15000 ms, flashes the chronometer in the crazy-level
 * colour, and keeps its label 3000 ms instead of the 5000 ms default.
 */
package app.surprise.effect;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

import java.util.concurrent.TimeUnit;

public class ChronometerEffect extends TimedEffect {
    private static final long duration = TimeUnit.SECONDS.toMillis(15);

    @Override
    public String describe() {
        return "tick tock";
    }

    @Override
    protected int getViewId() {
        return R.id.game_chronometer;
    }

    @Override
    public void apply(final ActivityGame game) {
        game.reduceCountdown(duration);
    }

    @Override
    protected long getDelay() {
        return 3000L;
    }
}
