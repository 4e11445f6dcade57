/*
 * Robolectric tests of the pause dialog's three buttons in an easy game. Each test begins with one
 * wrong key, so a life is already gone. Time moves only when idle() advances the main looper, so
 * clock readings can be compared across idles.
 */
package com.lorrifen.fastyping;

import static com.lorrifen.fastyping.GamePlayTest.*;
import static com.lorrifen.fastyping.GameTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static typing.game.Difficulty.EASY;
import static com.nineoldandroids.animation.ValueAnimator.clearAllAnimations;

import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dialog.PauseDialog;

@RunWith(RobolectricTestRunner.class)
public class GameDialogTest {

    private ActivityGame game;

    @Before
    public void firstKeyIsWrong() {
        // Animators live in static state; clearing them keeps one test's animations out of the
        // next.
        clearAllAnimations();
        game = start(EASY);
        wrong(game);
    }

    @After
    public void clearAnimations() {
        clearAllAnimations();
    }

    /**
     * Back must bring up a showing PauseDialog, which the helper returns so tests can press its
     * buttons.
     */
    private Dialog back() {
        game.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PauseDialog && d.isShowing());
        return d;
    }

    @Test
    public void backPausesTheClockAndResumeRunsIt() {
        idle(2000);
        Dialog pause = back();
        assertEquals(game.getString(R.string.dlg_paused), text(pause, R.id.dialog_title));
        String clock = text(game, R.id.game_chronometer);
        idle(3000);
        // Three idle seconds while paused must leave the chronometer text unchanged.
        assertEquals(clock, text(game, R.id.game_chronometer));
        pause.findViewById(R.id.game_paused_dlg_btn_resume).performClick();
        assertFalse(pause.isShowing());
        idle(3000);
        assertNotEquals(clock, text(game, R.id.game_chronometer));
    }

    /** Again closes the dialog; the new round waits for its first key, like a new one. */
    @Test
    public void againRestartsWithNewTextAndFullLives() {
        String text = game.getWordText();
        // 9x after the setup's wrong key, compared with 10x after again.
        assertEquals("9x", text(game, R.id.game_mistakes_allowed));
        Dialog pause = back();
        pause.findViewById(R.id.game_paused_dlg_btn_again).performClick();
        assertFalse(pause.isShowing());
        assertEquals("10x", text(game, R.id.game_mistakes_allowed));
        assertNotEquals(text, game.getWordText());
        assertEquals(game.getWordText().split(" ")[0], text(game, R.id.textView_words));
        // No key has been typed yet, so the new round's clock stays at its full 3:00.
        idle(3000);
        assertEquals("3:00", text(game, R.id.game_chronometer));
        type(game, game.getWordText().substring(0, 1));
        // The new round's first key shows the surprise view and starts the clock.
        assertEquals(View.VISIBLE, game.findViewById(R.id.game_surpriseView).getVisibility());
        idle(3000);
        assertNotEquals("3:00", text(game, R.id.game_chronometer));
    }

    @Test
    public void homeFinishesTheGameAndOpensTheMenu() {
        back().findViewById(R.id.game_paused_dlg_btn_home).performClick();
        assertTrue(game.isFinishing());
        // Home must both close the game and start the main menu.
        assertEquals(ActivityMain.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
