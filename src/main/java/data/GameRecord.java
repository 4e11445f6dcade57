/*
 * Persists game data in one private SharedPreferences file named "game_record". It keeps a
 * snapshot of an unfinished game, field by field, under "saved_" keys, running long totals under
 * "total_", and the last finished game's numbers under "last_". It also keeps a pending-result
 * flag and a tutorial flag. Every write is committed with apply(), which updates the in-memory
 * values at once and writes to disk in the background, so a read right after a write sees the new
 * value.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import typing.game.Difficulty;

/**
 * What lasts between games, kept in the app's SharedPreferences: the saved game, the totals of
 * every finished game, the last finished game's result and whether the tutorial was played.
 */
public class GameRecord {

    /**
     * Storage key suffixes for the six snapshot counters. Only the index links a key to a value,
     * so setSavedGame's array and getSavedGame's constructor arguments must keep this same order.
     */
    private static final String[] SAVED_COUNTERS = {"wordsTyped", "wordsCorrect", "mistakes", "score", "backspaces", "combo"};

    private final SharedPreferences preferences;

    public GameRecord(Context context) {
        // Every GameRecord opens the same named file, so separate instances see the same values.
        preferences = context.getApplicationContext().getSharedPreferences("game_record", Context.MODE_PRIVATE);
    }

    /**
     * The stored saved game, or the empty snapshot when there is none.
     */
    public SavedGame getSavedGame() {
        String mode = preferences.getString("saved_mode", null);
        // saved_mode alone decides whether a game exists; when it is absent, counters left over
        // from an earlier save are not read.
        if (mode == null) {
            return SavedGame.empty();
        }
        int[] counters = new int[SAVED_COUNTERS.length];
        for (int i = 0; i < counters.length; i++) {
            counters[i] = preferences.getInt("saved_" + SAVED_COUNTERS[i], 0);
        }
        // Difficulty.valueOf throws IllegalArgumentException if the stored name no longer matches
        // a constant.
        return new SavedGame(Difficulty.valueOf(mode), preferences.getString("saved_text", null),
                preferences.getInt("saved_wordCount", 0), counters[0], counters[1], counters[2],
                counters[3], counters[4], counters[5]);
    }

    /**
     * Stores the snapshot; an empty one clears the saved game.
     */
    public void setSavedGame(SavedGame game) {
        SharedPreferences.Editor editor = preferences.edit();
        if (!game.hasGame()) {
            // Only the two keys that getSavedGame checks are removed; the old counters stay stored
            // but are ignored.
            editor.remove("saved_mode").remove("saved_text");
        } else {
            // The order follows SAVED_COUNTERS, and getSavedGame passes the values back in the
            // same positions.
            int[] counters = {game.getPosition(), game.getLetterIndex(), game.getMistakes(),
                    game.getScore(), game.getStreak(), game.getWordsDone()};
            for (int i = 0; i < counters.length; i++) {
                editor.putInt("saved_" + SAVED_COUNTERS[i], counters[i]);
            }
            editor.putString("saved_mode", game.getMode().name()).putString("saved_text", game.getText())
                    .putInt("saved_wordCount", game.getWordCount());
        }
        editor.apply();
    }

    /**
     * addWords, addKeys, addTypos and addScore record a finished game: each is added to its total
     * and kept as the last result, which hasNewResult() reports until
     * setResultSeen() marks it seen.
     */
    public void addWords(int words) {
        record("words", words);
    }

    public void addTypos(int typos) {
        record("typos", typos);
    }

    public void addKeys(int keys) {
        record("keys", keys);
    }

    public void addScore(int score) {
        record("score", score);
    }

    private void record(String name, int value) {
        // Read, add, write: a total of 120 words plus a game of 35 stores 155 as the total and 35
        // as last_words. Each call sets result_pending again, so a result already marked seen
        // becomes pending once more.
        preferences.edit().putLong("total_" + name, getTotal(name) + value)
                .putInt("last_" + name, value).putBoolean("result_pending", true).apply();
    }

    private long getTotal(String name) {
        return preferences.getLong("total_" + name, 0L);
    }

    /**
     * Takes the bare name the add methods use, such as "words"; returns 0 when nothing was ever
     * recorded.
     */
    public int getLast(String name) {
        return preferences.getInt("last_" + name, 0);
    }

    /**
     * True while the last finished game's result has not been shown.
     */
    public boolean hasNewResult() {
        return preferences.getBoolean("result_pending", false);
    }

    public void setResultSeen() {
        preferences.edit().putBoolean("result_pending", false).apply();
    }

    public long getTotalWords() {
        return getTotal("words");
    }

    public long getTotalTypos() {
        return getTotal("typos");
    }

    public long getTotalKeys() {
        return getTotal("keys");
    }

    public long getTotalScore() {
        return getTotal("score");
    }

    public boolean isTutorial() {
        // Inverted flag: true until setTutorialDone has been called once.
        return !preferences.getBoolean("tutorial_done", false);
    }

    public void setTutorialDone() {
        preferences.edit().putBoolean("tutorial_done", true).apply();
    }
}
