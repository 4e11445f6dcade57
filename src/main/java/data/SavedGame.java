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
    private final int wordsTyped;
    private final int wordsCorrect;
    private final int mistakes;
    private final int score;
    private final int backspaces;
    private final int combo;

    public SavedGame(ActivityGame game) {
        this(game.getMode(), game.getWordText(), game.getGameRef().getWordCount(), game.getGameState());
    }

    private SavedGame(Difficulty mode, String text, int wordCount, GameStats stats) {
        this(mode, text, wordCount, stats.getWordsTyped(), stats.getWordsCorrect(), stats.getMistakes(),
                stats.getScore(), stats.getBackspaces(), stats.getCombo());
    }

    SavedGame(Difficulty mode, String text, int wordCount, int wordsTyped, int wordsCorrect, int mistakes,
              int score, int backspaces, int combo) {
        this.mode = mode;
        this.text = text;
        this.wordCount = wordCount;
        this.wordsTyped = wordsTyped;
        this.wordsCorrect = wordsCorrect;
        this.mistakes = mistakes;
        this.score = score;
        this.backspaces = backspaces;
        this.combo = combo;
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

    public int getWordsTyped() {
        return wordsTyped;
    }

    public int getWordsCorrect() {
        return wordsCorrect;
    }

    public int getMistakes() {
        return mistakes;
    }

    public int getScore() {
        return score;
    }

    public int getBackspaces() {
        return backspaces;
    }

    public int getCombo() {
        return combo;
    }
}
