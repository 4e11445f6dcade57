/*
 * Bonus that calls addBonus and flashes the score view in the game's colour during its 3000 ms
 * label.
 */
package app.surprise.bonus;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

public class ScoreBonus extends BonusSurprise {
    @Override
    public String describe() {
        return "more score";
    }

    @Override
    protected int getViewId() {
        return R.id.game_score;
    }

    @Override
    void apply(ActivityGame game) {
        game.addBonus();
    }
}
