package app.surprise.bonus;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

/**
 * Calls addLife and flashes the mistakes counter for 3000 ms.
 */
public class ExtraHeartBonus extends BonusSurprise {
    @Override
    public String describe() {
        return "extra heart";
    }

    @Override
    protected int getViewId() {
        return R.id.game_mistakes_allowed;
    }

    @Override
    void apply(ActivityGame game) {
        game.addLife();
    }
}
