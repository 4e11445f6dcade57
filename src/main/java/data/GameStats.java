/*
 * Forwards the totals and the tutorial flag to a GameRecord it creates over the activity. Each
 * call reads the shared preferences afresh, so values written elsewhere show up at once.
 */
package data;

import android.app.Activity;

/**
 * Read-only view of the game record for the menu and the scores screen.
 */
public class GameStats {

    private final GameRecord record;

    public GameStats(Activity activity) {
        record = new GameRecord(activity);
    }

    public long getTotalWords() {
        return record.getTotalWords();
    }

    public long getTotalKeys() {
        return record.getTotalKeys();
    }

    public long getTotalTypos() {
        return record.getTotalTypos();
    }

    public long getTotalScore() {
        return record.getTotalScore();
    }

    /**
     * True while the tutorial is still to be played, so the first Play goes straight to it.
     */
    public boolean shouldSkipLevels() {
        // Same value as isTutorial(), named for the menu's choice.
        return record.isTutorial();
    }
}
