/*
 * Bonus that calls startCountdownFrom with 30000 ms and flashes the chronometer view in the game's
 * colour.
 */
package app.surprise.bonus;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

import java.util.concurrent.TimeUnit;

public class TimeBonus extends BonusSurprise {
    /**
     * TimeUnit turns 30 seconds into 30000 ms.
     */
    private static final long duration = TimeUnit.SECONDS.toMillis(30);

    @Override
    public String describe() {
        return "time is money";
    }

    @Override
    protected int getViewId() {
        return R.id.game_chronometer;
    }

    @Override
    void apply(ActivityGame game) {
        game.startCountdownFrom(duration);
    }
}
