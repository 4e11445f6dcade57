package typing.game;

import com.lorrifen.fastyping.ActivityGame;
import data.SavedGame;

/**
 * Mutable score and flag state for one game session, read and written by ActivityGame.
 */
public class GameStats {

    private ActivityGame game;
    private boolean saved;
    private boolean ended;
    private boolean tutorial;
    private boolean finished;
    private boolean paused;
    private boolean enabled = true;
    private boolean timerStarted;
    private int score;
    private int wordsTyped;
    private int wordsCorrect;
    private int mistakes;
    private int bonusStep;
    private int penaltyStep;
    private int combo;
    private int backspaces;

    public GameStats(ActivityGame game) {
        this.game = game;
        // The tutorial flag is read once here, so getResultRecord() must be non-null when this
        // object is built; reset() never changes it.
        readTutorialFlag();
        reset();
    }

    private void readTutorialFlag() {
        tutorial = game.getResultRecord().isTutorial();
    }

    /**
     * Mistakes, bonusStep, penaltyStep, saved and enabled are not cleared here and keep their
     * values across a reset.
     */
    public void reset() {
        score = 0;
        wordsTyped = 0;
        finished = false;
        paused = false;
        ended = false;
        combo = 0;
        wordsCorrect = 0;
        backspaces = 0;
        timerStarted = false;
    }

    /**
     * Restores counters only. Pause, finish, end and timer flags keep their current values, and
     * the six values are copied in setter order.
     */
    public void restoreFrom(SavedGame savedGame) {
        setWordsTyped(savedGame.getWordsTyped());
        setWordsCorrect(savedGame.getWordsCorrect());
        setMistakes(savedGame.getMistakes());
        setScore(savedGame.getScore());
        setBackspaces(savedGame.getBackspaces());
        setCombo(savedGame.getCombo());
    }

    // ========== Setters ==========

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setWordsTyped(int wordsTyped) {
        this.wordsTyped = wordsTyped;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public void setWordsCorrect(int wordsCorrect) {
        this.wordsCorrect = wordsCorrect;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setMistakes(int mistakes) {
        this.mistakes = mistakes;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBonusStep(int bonusStep) {
        this.bonusStep = bonusStep;
    }

    public void setPenaltyStep(int penaltyStep) {
        this.penaltyStep = penaltyStep;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public void setBackspaces(int backspaces) {
        this.backspaces = backspaces;
    }

    public void setTimerStarted(boolean timerStarted) {
        this.timerStarted = timerStarted;
    }

    // ========== Getters ==========

    public int getWordsTyped() {
        return wordsTyped;
    }

    public int getMistakes() {
        return mistakes;
    }

    public int getCombo() {
        return combo;
    }

    public int getBackspaces() {
        return backspaces;
    }

    public int getWordsCorrect() {
        return wordsCorrect;
    }

    public int getScore() {
        return score;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isEnded() {
        return ended;
    }

    public boolean isTutorial() {
        return tutorial;
    }

    public boolean isSaved() {
        return saved;
    }

    // ========== Domain methods ==========

    public void addScore(int points) {
        // No bounds are applied, so the score can go negative.
        score += points;
    }

    public boolean isPlaying() {
        // A tutorial game never counts as playing, whatever the pause and finish flags say.
        return !paused && !finished && !tutorial;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void incrementCombo() {
        combo++;
    }

    public void addBonus() {
        score += bonusStep;
    }

    public void addPenalty() {
        // Adds penaltyStep as given, so a deduction needs a negative step; with step -5, a score
        // of 20 becomes 15.
        score += penaltyStep;
    }

    public void incrementWordsTyped() {
        wordsTyped++;
    }

    public void incrementBackspaces() {
        backspaces++;
    }

    public void incrementWordsCorrect() {
        wordsCorrect++;
    }

    public void incrementMistakes() {
        mistakes++;
    }

    public void decrementMistakes() {
        // Not floored at zero; calling this when mistakes is 0 gives -1.
        mistakes--;
    }
}
