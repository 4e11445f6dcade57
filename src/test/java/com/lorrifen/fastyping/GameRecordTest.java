/*
 * Checks how a game left midway is saved, offered again and cleared. leftHard builds the shared
 * starting point: with the tutorial marked done it opens HARD, types two letters, makes one
 * mistake, then pauses and stops the activity. Each test then opens a level again through
 * GameTests.open and compares the new screen, its dialog or the GameRecord with what the left game
 * showed. The tests rely on the record outliving the first activity within one test.
 */
package com.lorrifen.fastyping;

import static android.os.Looper.getMainLooper;
import static com.lorrifen.fastyping.GameTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.*;
import static typing.game.Difficulty.*;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import data.GameRecord;
import dialog.PauseDialog;
import dialog.StartDialog;
import dialog.TimeUpDialog;

@RunWith(RobolectricTestRunner.class)
public class GameRecordTest {

    private static ActivityGame leftHard() {
        tutorialDone();
        ActivityController<ActivityGame> c = open(HARD);
        ActivityGame g = c.get();
        // Types the first two characters of the word text; type skips a space if one falls there.
        type(g, g.getWordText().substring(0, 2));
        wrong(g);
        // Pausing and stopping is the point where the tests expect the game to be saved for the
        // next open.
        c.pause().stop();
        return g;
    }

    @Test
    public void leftGameIsRestoredWithStartDialog() {
        ActivityGame left = leftHard();
        // The intent asks for EASY, yet the saved HARD game is expected to win.
        ActivityGame game = open(EASY).get();
        assertEquals(HARD, game.getMode());
        assertEquals(left.getWordText(), game.getWordText());
        assertEquals(text(left, R.id.game_score), text(game, R.id.game_score));
        // After one mistake HARD shows 5x, while a fresh EASY game shows 10x in the next test.
        assertEquals("5x", text(game, R.id.game_mistakes_allowed));
        assertTrue(getLatestDialog() instanceof StartDialog && getLatestDialog().isShowing());
    }

    @Test
    public void newGameStartsIntentLevelAfresh() {
        String saved = leftHard().getWordText();
        ActivityGame game = open(EASY).get();
        // The start dialog's new-game button drops the saved game and starts the level the intent
        // asked for.
        getLatestDialog().findViewById(R.id.dialog_btn_new).performClick();
        assertEquals(EASY, game.getMode());
        assertNotEquals(saved, game.getWordText());
        assertEquals("0", text(game, R.id.game_score));
        assertEquals("10x", text(game, R.id.game_mistakes_allowed));
    }

    @Test
    public void finishedTextAddsToTotalsAndResultShowsOnce() {
        tutorialDone();
        // Seven words are already in the totals, so the scores screen must show the text's words
        // plus 7.
        new GameRecord(RuntimeEnvironment.getApplication()).addWords(7);
        ActivityGame game = open(EASY).get();
        String t = game.getWordText();
        wrong(game);
        // The text is typed from its second character on, so the test relies on the wrong tap
        // moving past the first; keys then total t.length() with one typo.
        type(game, t.substring(1));
        // Words are counted by splitting on single spaces, so "ab cd ef" gives 3.
        int words = t.split(" ").length, score = game.getGameState().getScore();
        game.refreshCurrentWord(); // as the cursor-hide surprise does when its time is up
        assertEquals(t.substring(t.lastIndexOf(' ') + 1), text(game, R.id.textView_words));
        ActivityScores scores = Robolectric.buildActivity(ActivityScores.class).setup().get();
        // For "ab cd ef" with score s the expected line is "10 8 1 s": 3 + 7 words, 8 keys, 1
        // typo.
        assertEquals((words + 7) + " " + t.length() + " 1 " + score, text(scores, R.id.score_total_words) + " "
                + text(scores, R.id.score_total_keys) + " " + text(scores, R.id.score_total_typos) + " "
                + text(scores, R.id.score_total_score));
        open(EASY);
        assertTrue(getLatestDialog() instanceof TimeUpDialog && getLatestDialog().isShowing());
        assertEquals(game.getString(R.string.dlg_result, words, t.length(), 1, score), text(getLatestDialog(), R.id.dialog_text));
        int shown = getShownDialogs().size();
        open(EASY);
        // A second open adds no dialog, so the result is shown only once.
        assertEquals(shown, getShownDialogs().size());
    }

    @Test
    public void livesOutClearsSavedGame() {
        leftHard();
        ActivityGame game = open(HARD).get();
        // Each wrong tap spends one allowed mistake until the game-over dialog appears.
        while (!(getLatestDialog() instanceof PauseDialog)) {
            wrong(game);
        }
        assertEquals(game.getString(R.string.dlg_game_over), text(getLatestDialog(), R.id.dialog_title));
        assertFalse(new GameRecord(game).getSavedGame().hasGame());
    }

    @Test
    public void timeOutClearsSavedGame() {
        leftHard();
        ActivityGame game = open(HARD).get();
        wrong(game);
        // 151 seconds of looper time must be enough for the HARD game to run out of time, which
        // the game-over title then confirms.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(151));
        assertEquals(game.getString(R.string.dlg_game_over), text(getLatestDialog(), R.id.dialog_title));
        assertFalse(new GameRecord(game).getSavedGame().hasGame());
    }
}
