/*
 * Holds the mutable score, progress and state flags of one game round. The tutorial flag is read
 * once from the activity's result record at construction, and reset() then clears per-round
 * progress. restoreFrom copies saved progress back in, and the increment and add methods move the
 * counters as play goes on. isPlaying folds the paused, finished and tutorial flags into one
 * check.
 */
package typing.game;

import com.lorrifen.fastyping.ActivityGame;
import data.SavedGame;

public class GameStats {

    private ActivityGame game;
    private boolean signInTried;
    private boolean started;
    private boolean tutorial;
    private boolean finished;
    private boolean paused;
    /**
     * Starts true and changes only through its setter; reset() leaves it alone.
     */
    private boolean lifeLessonDue = true;
    private boolean timerStarted;
    private int score;
    private int position;
    private int letterIndex;
    private int mistakes;
    /**
     * Both bonus steps default to 0, so addBonus and addWordBonus add nothing until their setters
     * are called.
     */
    private int bonusStep;
    private int wordBonusStep;
    private int wordsDone;
    private int streak;

    /**
     * game must be non-null because readTutorialFlag dereferences it right away; the tutorial flag
     * is never re-read after this.
     */
    public GameStats(ActivityGame game) {
        this.game = game;
        readTutorialFlag();
        reset();
    }

    private void readTutorialFlag() {
        tutorial = game.getResultRecord().isTutorial();
    }

    /**
     * Mistakes, bonusStep, wordBonusStep, signInTried and lifeLessonDue are not cleared here and
     * keep their values across a reset.
     */
    public void reset() {
        score = 0;
        position = 0;
        finished = false;
        paused = false;
        started = false;
        wordsDone = 0;
        letterIndex = 0;
        streak = 0;
        timerStarted = false;
    }

    /**
     * Restores six counters only; paused, finished, started, timerStarted and both bonus steps
     * keep their current values.
     */
    public void restoreFrom(SavedGame savedGame) {
        setPosition(savedGame.getPosition());
        setLetterIndex(savedGame.getLetterIndex());
        setMistakes(savedGame.getMistakes());
        setScore(savedGame.getScore());
        setStreak(savedGame.getStreak());
        setWordsDone(savedGame.getWordsDone());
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setLetterIndex(int letterIndex) {
        this.letterIndex = letterIndex;
    }

    public void setSignInTried(boolean signInTried) {
        this.signInTried = signInTried;
    }

    public void setMistakes(int mistakes) {
        this.mistakes = mistakes;
    }

    public void setLifeLessonDue(boolean lifeLessonDue) {
        this.lifeLessonDue = lifeLessonDue;
    }

    public void setBonusStep(int bonusStep) {
        this.bonusStep = bonusStep;
    }

    public void setWordBonusStep(int wordBonusStep) {
        this.wordBonusStep = wordBonusStep;
    }

    public void setWordsDone(int wordsDone) {
        this.wordsDone = wordsDone;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public void setTimerStarted(boolean timerStarted) {
        this.timerStarted = timerStarted;
    }

    // ========== Getters ==========

    public int getPosition() {
        return position;
    }

    public int getMistakes() {
        return mistakes;
    }

    public int getWordsDone() {
        return wordsDone;
    }

    public int getStreak() {
        return streak;
    }

    public int getLetterIndex() {
        return letterIndex;
    }

    public int getScore() {
        return score;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isTutorial() {
        return tutorial;
    }

    public boolean isSignInTried() {
        return signInTried;
    }

    // ========== Domain methods ==========

    public void addScore(int points) {
        score += points;
    }

    /**
     * True only when all three flags are false; for example an unpaused, unfinished tutorial round
     * gives false.
     */
    public boolean isPlaying() {
        return !paused && !finished && !tutorial;
    }

    public boolean isLifeLessonDue() {
        return lifeLessonDue;
    }

    public void incrementWordsDone() {
        wordsDone++;
    }

    public void addBonus() {
        // For example, a score of 40 with bonusStep 5 becomes 45.
        score += bonusStep;
    }

    public void addWordBonus() {
        score += wordBonusStep;
    }

    public void incrementPosition() {
        position++;
    }

    public void incrementStreak() {
        streak++;
    }

    public void incrementLetterIndex() {
        letterIndex++;
    }

    public void incrementMistakes() {
        mistakes++;
    }

    public void decrementMistakes() {
        // There is no floor, so repeated calls can push mistakes below zero.
        mistakes--;
    }
}
