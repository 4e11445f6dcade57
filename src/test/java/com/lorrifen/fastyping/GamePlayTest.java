/*
 * Robolectric tests of play itself: words sliding through the before, current and after views,
 * meanings shown on tap, per-level word selection, the tutorial, scoring and lives on a timed
 * level, endless practice, and the surprise label with its timer thread. The helpers here are also
 * used by GameDialogTest. They open a level with the tutorial marked done, type whole words with a
 * pause after each, and check that a round ended in a pause dialog that cannot be resumed. Time
 * moves by idling the paused main looper, except in the surprise test, which also sleeps for real
 * because its timer runs on its own thread.
 */
package com.lorrifen.fastyping;

import static com.lorrifen.fastyping.GameTests.*;
import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static typing.game.Difficulty.*;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntPredicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.nineoldandroids.animation.ValueAnimator;

import data.GameRecord;
import dialog.LifeDialog;
import dialog.MeaningDialog;
import dialog.PauseDialog;
import typing.game.Difficulty;
import typing.game.LevelConfig;
import typing.game.WordBank;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Before
    @After
    public void clearAnimations() {
        // nineoldandroids animators live in static state, so clearing them before and after each
        // test stops animations leaking between tests.
        ValueAnimator.clearAllAnimations();
    }

    static void idle(long ms) {
        // Runs every main-thread task that falls due within the next ms of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ActivityGame start(Difficulty level) {
        // Without this, a first game opens the tutorial text instead of the level.
        tutorialDone();
        return open(level).get();
    }

    static void play(ActivityGame game, String text) {
        for (String word : text.split(" ")) {
            type(game, word);
            // Half a second of fake time after each word lets work posted by that word run before
            // the next word is typed.
            idle(500);
        }
    }

    /**
     * An ended round leaves the pause dialog up with the given title and the resume button gone,
     * so it cannot be resumed.
     */
    static void assertEnded(ActivityGame game, int title) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PauseDialog && d.isShowing());
        assertEquals(game.getString(title), text(d, R.id.dialog_title));
        assertEquals(View.GONE, d.findViewById(R.id.game_paused_dlg_btn_resume).getVisibility());
    }

    @Test
    public void finishedWordSlidesNextWordIn() {
        ActivityGame game = start(EASY);
        String[] w = game.getWordText().split(" ");
        // After w[0] is typed, the views must show w[0] before, w[1] as current and w[2] after.
        play(game, w[0]);
        assertEquals(w[1], text(game, R.id.textView_words));
        assertEquals(w[0], text(game, R.id.textView_words_before));
        assertEquals(w[2], text(game, R.id.textView_words_after));
    }

    @Test
    public void tappingWordShowsItsMeaning() {
        ActivityGame game = start(EASY);
        // Tapping the before view at the start must open no dialog.
        game.findViewById(R.id.textView_words_before).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        String word = game.getWordText().split(" ")[0];
        game.findViewById(R.id.textView_words).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MeaningDialog && d.isShowing());
        assertEquals(word, text(d, R.id.dialog_title));
        // The meaning shown must be the one WordBank gives for the first word.
        assertEquals(WordBank.getInstance(game).getMeaning(word), text(d, R.id.dialog_text));
    }

    @Test
    public void eachLevelTextHoldsItsCountOfWordsInItsLengths() {
        // Both arrays are indexed by Difficulty's ordinal, so they follow the enum's declaration
        // order. For example, ordinal 2 needs 25 words of length 6 or less or 8 or more, so no
        // 7-letter word may appear.
        IntPredicate[] fits = {n -> true, n -> n <= 6, n -> n <= 6 || n >= 8, n -> n <= 8 || n >= 10, n -> n >= 10};
        int[] counts = {40, 20, 25, 30, 35};
        for (Difficulty level : Difficulty.values()) {
            int i = level.ordinal();
            String[] words = WordBank.getInstance(RuntimeEnvironment.getApplication())
                    .generateText(LevelConfig.forDifficulty(level)).split(" ");
            assertEquals(level.name(), counts[i], words.length);
            // A set of the same size proves that no word repeats.
            assertEquals(level.name(), counts[i], new HashSet<>(asList(words)).size());
            for (String word : words) {
                assertTrue(level + " " + word, fits[i].test(word.length()));
            }
        }
    }

    @Test
    public void tutorialBlinksKeysInTurnAndTeachesLivesOnce() {
        // Opened without tutorialDone, so the tutorial text is loaded.
        ActivityGame game = open(EASY).get();
        assertEquals("enjoy fast type", game.getWordText());
        assertEquals("enjoy", text(game, R.id.textView_words));
        int[] keys = {R.id.game_keyboard_e, R.id.game_keyboard_n, R.id.game_keyboard_j, R.id.game_keyboard_o, R.id.game_keyboard_y};
        for (int i = 0; i < keys.length; i++) {
            assertNotNull(game.findViewById(keys[i]).getAnimation());
            // Only the key to press next blinks: key i has an animation and key i+1 has none, and
            // a click stops the blink.
            if (i < 4) assertNull(game.findViewById(keys[i + 1]).getAnimation());
            assertNull(ShadowDialog.getLatestDialog());
            game.findViewById(keys[i]).performClick();
            assertNull(game.findViewById(keys[i]).getAnimation());
        }
        // The lives lesson must appear only after the last letter of "enjoy".
        Dialog life = ShadowDialog.getLatestDialog();
        assertTrue(life instanceof LifeDialog && life.isShowing());
        life.findViewById(R.id.dialog_btn_ok).performClick();
        assertFalse(life.isShowing());
        assertFalse(new GameRecord(game).isTutorial());
        play(game, "fast type");
        assertEnded(game, R.string.dlg_finished);
        // Finished with three words counted, "enjoy" among them.
        assertEquals(game.getString(R.string.dlg_round, game.getGameState().getScore(), 3),
                text(ShadowDialog.getLatestDialog(), R.id.dialog_text));
        // The whole tutorial shows just two dialogs: the lesson, once, and the finished dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void timedLevelScoresByLevelAndStreakAndEndsOnLastLife() {
        ActivityGame game = start(HARD);
        assertEquals("0", text(game, R.id.game_score));
        String[] w = game.getWordText().split(" ");
        play(game, w[0]);
        // Example: a 5-letter first word must show 3×5 + 15 = 30.
        assertEquals(String.valueOf(3 * w[0].length() + 15), text(game, R.id.game_score));
        int keys = w[0].length();
        for (int i = 1; i < 5; i++) {
            play(game, w[i]);
            keys += w[i].length();
        }
        // After five words the fixed part is 6×15 = 90, not 5×15; five 4-letter words must show 60
        // + 90 = 150.
        assertEquals(String.valueOf(3 * keys + 6 * 15), text(game, R.id.game_score));
        // HARD starts with 6 lives. Each wrong key takes one without ending the round, and the
        // sixth ends it in game over.
        for (int lives = 6; lives > 0; lives--) {
            assertEquals(lives + "x", text(game, R.id.game_mistakes_allowed));
            assertNull(ShadowDialog.getLatestDialog());
            wrong(game);
        }
        assertEnded(game, R.string.dlg_game_over);
    }

    @Test
    public void practiceCountsTyposAndGoesOnIntoNewText() {
        ActivityGame game = start(PRACTICE);
        // Practice shows typos instead of lives and a clock starting at 0:00, with no words
        // counter.
        assertEquals("typos 0", text(game, R.id.game_mistakes_allowed));
        assertEquals("0:00", text(game, R.id.game_chronometer));
        assertNotEquals(View.VISIBLE, game.findViewById(R.id.game_words_counter).getVisibility());
        String first = game.getWordText();
        wrong(game);
        assertEquals("typos 1", text(game, R.id.game_mistakes_allowed));
        // Types the rest of the text from its second letter. At its end no dialog may appear; a
        // new text takes over with its first word current.
        play(game, first.substring(1));
        assertNull(ShadowDialog.getLatestDialog());
        assertNotEquals(first, game.getWordText());
        assertEquals(game.getWordText().split(" ")[0], text(game, R.id.textView_words));
    }

    @Test
    public void surpriseShowsItsSpacedLabelUntilItsDelay() throws Exception {
        tutorialDone();
        ActivityController<ActivityGame> controller = open(EASY);
        ActivityGame game = controller.get();
        // Records the threads alive before the first key. The timer thread that key starts can
        // then be picked out by the "Timer-" prefix that java.util.Timer gives its threads by
        // default.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        type(game, game.getWordText().substring(0, 1));
        Set<Thread> prompt = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).collect(toSet());
        assertEquals(1, prompt.size());
        game.findViewById(R.id.game_surpriseView).performClick();
        long start = System.currentTimeMillis();
        TextView label = game.findViewById(R.id.game_surprise);
        assertEquals(View.VISIBLE, label.getVisibility());
        // Letters separated by spaces, such as "a b c".
        assertTrue(label.getText().toString(), label.getText().toString().matches("[a-z]( [a-z ])*"));
        long shown;
        // Real sleep gives the timer thread time to run, and idling runs what it posts to the main
        // looper. The loop stops once the label is empty or after 7 s.
        do {
            Thread.sleep(50);
            idle(50);
            shown = System.currentTimeMillis() - start;
        } while (label.length() > 0 && shown < 7000);
        // The label must stay up for at least 2.5 s before it is cleared.
        assertTrue("cleared after " + shown, shown >= 2500);
        assertEquals("", label.getText().toString());
        assertEquals(View.INVISIBLE, label.getVisibility());
        // The tap image's tada every 3 s ends with the game.
        controller.pause().stop().destroy();
        // Each timer thread must end within a second of the activity being destroyed.
        for (Thread t : prompt) {
            t.join(1000);
            assertFalse(t.getName(), t.isAlive());
        }
    }
}
