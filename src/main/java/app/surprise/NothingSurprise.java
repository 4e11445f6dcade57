/*
 * Surprise that changes nothing in the game; SurpriseController still shows its label for 3000 ms
 * before clearing it.
 */
package app.surprise;

import com.lorrifen.fastyping.ActivityGame;

public class NothingSurprise implements Surprise {
    @Override
    public long delayFor(ActivityGame game) {
        return 3000L;
    }

    @Override
    public String describe() {
        return "nothing happened";
    }
}
