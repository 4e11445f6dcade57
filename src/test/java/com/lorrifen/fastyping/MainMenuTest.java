/*
 * Drives ActivityMain on Robolectric's paused main looper. Each test opens the menu with boolean
 * extra "2", which asks it to go straight to the levels or not. idle then advances the fake clock,
 * and the test checks which views show, the text of the buttons and which activity the menu
 * starts. Choreographer frames are paused and nineoldandroids animations are cleared around every
 * test, so an animation left from one test cannot run during the next.
 */
package com.lorrifen.fastyping;

import static android.view.View.VISIBLE;
import static com.lorrifen.fastyping.GameTests.tutorialDone;
import static android.os.Looper.getMainLooper;
import static java.time.Duration.ofMillis;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import typing.game.WordBank;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private ActivityController<ActivityMain> controller;
    private ActivityMain menu;

    /**
     * Runs both before and after each test so that no animation queued by one test outlives it.
     */
    @Before
    @After
    public void pauseFramesDropAnimations() {
        // With frames paused, animation frames come only as idle moves the looper clock.
        ShadowChoreographer.setPaused(true);
        ValueAnimator.clearAllAnimations();
    }

    private void open(boolean play) {
        controller = Robolectric.buildActivity(ActivityMain.class,
                new Intent(getApplication(), ActivityMain.class).putExtra("2", play)).setup();
        menu = controller.get();
    }

    private static void idle(long millis) {
        // Moves the clock in steps of at most 10 ms, so animation frames run at many times in
        // between rather than once at the end; idle(25) runs 10, 10 and 5 ms.
        for (long step; millis > 0; millis -= step) {
            shadowOf(getMainLooper()).idleFor(ofMillis(step = Math.min(10, millis)));
        }
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private int levels() {
        return menu.findViewById(R.id.main_levels).getVisibility();
    }

    private void assertGame(String level) {
        // getNextStartedActivity consumes the intent and gives null once none is left.
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityGame.class.getName(), game.getComponent().getClassName());
        assertEquals(level, game.getStringExtra("1"));
    }

    @Test
    public void showsLabelsAndVersionAndGoesToPlayOnRequest() {
        tutorialDone();
        open(true);
        assertEquals(menu.getString(R.string.main_play_btn), text(R.id.main_play));
        assertEquals(menu.getString(R.string.main_score_btn), text(R.id.main_score));
        assertEquals(menu.getString(R.string.main_about_btn), text(R.id.main_about));
        assertEquals("1.0", text(R.id.main_label_version));
        assertNotEquals(VISIBLE, levels());
        // With play requested, the levels must appear within one second of opening.
        idle(1000);
        assertEquals(VISIBLE, levels());
        // Back from the game lands on the menu: the request is served once.
        controller.pause().resume();
        idle(1000);
        // After pause and resume the levels stay hidden, because the play request is not served
        // twice.
        assertNotEquals(VISIBLE, levels());
    }

    @Test
    public void backFadesTheLevelsOutThenShowsTheMenu() {
        tutorialDone();
        open(true);
        idle(1000);
        ((TextView) menu.findViewById(R.id.main_play)).setText("x");
        menu.onBackPressed();
        // 400 ms after back the levels still show and the label is unchanged, since the fade is
        // still running.
        idle(400);
        assertEquals(VISIBLE, levels());
        assertEquals("x", text(R.id.main_play));
        idle(1000);
        assertNotEquals(VISIBLE, levels());
        assertEquals(menu.getString(R.string.main_play_btn), text(R.id.main_play));
        // Once the fade ends the play layout must be fully opaque again.
        assertEquals(1f, menu.findViewById(R.id.play_layout).getAlpha(), 0f);
        // Back only leaves the levels; it does not close the menu.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void randomWordShowsItsMeaningAndLongPressDrawsAnother() {
        open(false);
        WordBank words = WordBank.getInstance(menu);
        TextView random = menu.findViewById(R.id.main_random);
        assertNotNull(words.getMeaning(text(R.id.main_random)));
        // A long press draws another word and opens no dialog.
        assertTrue(random.performLongClick());
        assertNull(ShadowDialog.getLatestDialog());
        String word = text(R.id.main_random);
        assertNotNull(words.getMeaning(word));
        // A plain click shows a dialog titled with the word, whose message is its meaning.
        random.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(word, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(words.getMeaning(word),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void firstPlayStartsTheTutorialThenPlayOpensTheLevels() {
        open(false);
        menu.findViewById(R.id.main_play).performClick();
        idle(1000);
        // Until the tutorial is done, play starts an EASY game instead of showing the levels.
        assertGame("EASY");
        assertNotEquals(VISIBLE, levels());
        tutorialDone();
        menu.findViewById(R.id.main_play).performClick();
        idle(1000);
        assertEquals(VISIBLE, levels());
    }

    @Test
    public void levelStartsItsGameASecondLater() {
        tutorialDone();
        open(true);
        idle(1000);
        menu.findViewById(R.id.main_hard).performClick();
        idle(999);
        // At 999 ms nothing has started; one millisecond more starts the HARD game.
        assertNull(shadowOf(menu).getNextStartedActivity());
        idle(1);
        assertGame("HARD");
    }
}
