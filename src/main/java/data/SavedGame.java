/*
 * Immutable snapshot of a game in progress. It is built either from a running ActivityGame or, by
 * GameRecord, from stored values, and is handed to GameRecord for storage. A null mode and null
 * text mark the empty snapshot, which GameRecord uses to clear what is stored. The counters are
 * copied at construction, so later play does not change them.
 */
package data;

import com.lorrifen.fastyping.ActivityGame;

import typing.game.Difficulty;
import typing.game.GameStats;

/**
 * Snapshot of a timed game left mid-way: its level, text, word count and the six counters that
 * GameStats.restoreFrom reads back.
 */
public class SavedGame {

    private final Difficulty mode;
    private final String text;
    private final int wordCount;
    private final int position;
    private final int letterIndex;
    private final int mistakes;
    private final int score;
    private final int streak;
    private final int wordsDone;

    /**
     * Reads the level, text, word count and current game state from the activity at the moment of
     * the call.
     */
    public SavedGame(ActivityGame game) {
        this(game.getMode(), game.getWordText(), game.getGameRef().getWordCount(), game.getGameState());
    }

    /**
     * Unpacks the game state's six counters in the order GameRecord stores them.
     */
    private SavedGame(Difficulty mode, String text, int wordCount, GameStats stats) {
        this(mode, text, wordCount, stats.getPosition(), stats.getLetterIndex(), stats.getMistakes(),
                stats.getScore(), stats.getStreak(), stats.getWordsDone());
    }

    /**
     * Package-private so that GameRecord can rebuild a snapshot from stored values.
     */
    SavedGame(Difficulty mode, String text, int wordCount, int position, int letterIndex, int mistakes,
              int score, int streak, int wordsDone) {
        this.mode = mode;
        this.text = text;
        this.wordCount = wordCount;
        this.position = position;
        this.letterIndex = letterIndex;
        this.mistakes = mistakes;
        this.score = score;
        this.streak = streak;
        this.wordsDone = wordsDone;
    }

    /**
     * The empty snapshot; storing it clears the saved game.
     */
    public static SavedGame empty() {
        return new SavedGame(null, null, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * True when this snapshot holds a game.
     */
    public boolean hasGame() {
        // Both must be set; a snapshot with a level but no text counts as empty and clears storage
        // when stored.
        return mode != null && text != null;
    }

    public Difficulty getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getPosition() {
        return position;
    }

    public int getLetterIndex() {
        return letterIndex;
    }

    public int getMistakes() {
        return mistakes;
    }

    public int getScore() {
        return score;
    }

    public int getStreak() {
        return streak;
    }

    public int getWordsDone() {
        return wordsDone;
    }
}
