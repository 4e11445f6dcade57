/*
 * Keys are found by scanning every TextView under the game keyboard and matching the first
 * character of its label. So type and wrong depend on the keyboard's layout, and wrong also
 * depends on getWordText and the game state's position agreeing about which letter is expected.
 */
package com.lorrifen.fastyping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.AppUtils;
import data.GameRecord;
import typing.game.Difficulty;

/**
 * Shared steps of the game tests: open a level as the menu does, type on the game's keys and
 * read the text of a screen's view.
 */
final class GameTests {

    private GameTests() {
    }

    static ActivityController<ActivityGame> open(Difficulty level) {
        // Extra "1" carries the level's enum name; MainMenuTest checks that the menu sends the
        // same extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGame.class).putExtra("1", level.name());
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(ActivityGame.class, intent).setup();
    }

    static void tutorialDone() {
        new GameRecord(RuntimeEnvironment.getApplication()).setTutorialDone();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static TextView key(ActivityGame game, char letter) {
        for (View view : AppUtils.collectTextViews(game.findViewById(R.id.ll_game_keyboard))) {
            // Only the first character of each label is compared, and the first matching view
            // wins.
            if (((TextView) view).getText().charAt(0) == letter) {
                return (TextView) view;
            }
        }
        // A missing key fails the test rather than silently typing nothing.
        throw new AssertionError("no key " + letter);
    }

    /**
     * Taps a key other than the one that the current word waits for.
     */
    static void wrong(ActivityGame game) {
        char c = game.getWordText().charAt(game.getGameState().getPosition());
        // Taps 'a', or 'b' when 'a' is the expected letter; for "art" at position 0 it taps 'b'.
        key(game, c == 'a' ? 'b' : 'a').performClick();
    }

    /**
     * Taps the keys of text; spaces are skipped, since the game moves past them by itself.
     */
    static void type(ActivityGame game, String text) {
        for (char letter : text.toCharArray()) {
            if (letter != ' ') {
                key(game, letter).performClick();
            }
        }
    }
}
