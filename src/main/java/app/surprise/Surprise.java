/*
 * Contract for a surprise: delayFor may change the game and returns how many milliseconds the
 * label from describe stays shown.
 */
package app.surprise;

import com.lorrifen.fastyping.ActivityGame;

public interface Surprise {
    public long delayFor(ActivityGame game);
    public String describe();
}
