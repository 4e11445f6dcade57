/*
 * Robolectric tests of the About screen: its labels, the share intent, the play button that leads
 * to the game, and the more and rate buttons. Those two open a store app when one handles market
 * links, and a web page otherwise. Buttons are found by their shown text rather than by id, and
 * each tap returns the next activity the screen started.
 */
package com.lorrifen.fastyping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import app.util.AppUtils;
import app.util.TextFormatter;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a freshly created, started
     * and resumed activity.
     */
    private final ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();

    /**
     * Clicks every text view whose text equals the string. It returns the next started intent, or
     * null if none was started.
     */
    private Intent tap(int text) {
        for (View view : AppUtils.collectTextViews(about.findViewById(android.R.id.content))) {
            if (((TextView) view).getText().toString().equals(about.getString(text))) {
                view.performClick();
            }
        }
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void showsThePublisherSharesAndPlays() {
        assertEquals(about.getString(R.string.dev_name_lower),
                ((TextView) about.findViewById(R.id.about_label_game_name)).getText().toString());
        assertEquals(about.getString(R.string.about_created_by),
                ((TextView) about.findViewById(R.id.about_label_created_by)).getText().toString());
        // An empty view added to the layout checks that greyOutAllText copes with empty text and
        // leaves it empty.
        TextView empty = new TextView(about);
        ((ViewGroup) about.findViewById(android.R.id.content)).addView(empty);
        TextFormatter.greyOutAllText(about);
        assertEquals("", empty.getText().toString());
        Intent share = tap(R.string.about_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must carry the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(about.getPackageName()));
        Intent game = tap(R.string.main_play_btn);
        assertEquals(ActivityGame.class.getName(), game.getComponent().getClassName());
        // The level reaches the game as the enum constant's name, under extra key "1".
        assertEquals("EASY", game.getStringExtra("1"));
        // The About screen finishes itself when the game starts.
        assertTrue(about.isFinishing());
    }

    @Test
    public void moreAndRateOpenTheWebPageWithoutAStore() {
        for (int button : new int[]{R.string.about_more, R.string.about_rate}) {
            Intent page = tap(button);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // With no app handling market links, both buttons fall back to an http or https page.
            assertTrue(page.getDataString().matches("https?://play.google.com/.*"));
        }
    }

    @Test
    public void moreAndRateOpenTheStoreApp() {
        ComponentName store = new ComponentName("com.android.vending", "Store");
        ShadowPackageManager packages = shadowOf(about.getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        packages.addIntentFilterForActivity(store, filter);
        for (int button : new int[]{R.string.about_more, R.string.about_rate}) {
            Intent page = tap(button);
            assertEquals(store, page.getComponent());
            assertEquals("market", page.getScheme());
        }
    }
}
