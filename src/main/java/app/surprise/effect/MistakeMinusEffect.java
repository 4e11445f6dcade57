/*
 * Penalty that calls removeLife, flashes the mistakes-allowed counter in the crazy-level colour,
 * and keeps its label 3000 ms instead of 5000.
 */
package app.surprise.effect;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

public class MistakeMinusEffect extends TimedEffect {
    @Override
    public String describe() {
        return "minus one";
    }

    @Override
    protected int getViewId() {
        return R.id.game_mistakes_allowed;
    }

    @Override
    protected void apply(ActivityGame game) {
        game.removeLife();
    }

    @Override
    protected long getDelay() {
        return 3000L;
    }
}
