package com.lorrifen.fastyping;

import static android.app.Activity.*;
import static com.lorrifen.fastyping.GameTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static typing.game.Difficulty.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The success answer: an intent carrying a default account under the extra GoogleSignInApi
     * reads.
     */
    private static final Intent ACCOUNT = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault());

    @After
    public void forget() {
        // signedIn is package-private, so reflection resets it; the best map is emptied the same
        // way.
        ReflectionHelpers.setStaticField(GoogleSignIn.class, "signedIn", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(LeaderboardsClient.class, "best")).clear();
    }

    private static ActivityScores scores() {
        return Robolectric.buildActivity(ActivityScores.class).setup().get();
    }

    private static void tapLeaderboards(ActivityScores s) {
        // Scans every TextView of the screen and clicks each one labelled with the leaderboards
        // text; it does not stop at the first match.
        for (View v : AppUtils.collectTextViews(s.findViewById(android.R.id.content))) {
            if (((TextView) v).getText().toString().equals(s.getString(R.string.score_leaderboards))) {
                v.performClick();
            }
        }
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String sent(ActivityGame game, int id, int value) {
        // Builds the start of the stub's log line, with the leaderboard name used as its id, for
        // example "name: 42 submitted".
        return game.getString(id) + ": " + value + " submitted";
    }

    @Test
    public void scoresWithoutAccountStartsSignIn() {
        IntentForResult started = shadowOf(scores()).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, started.intent.getAction());
    }

    /** A failed answer asks no more on resume, but lets the next tap sign in again. */
    @Test
    public void failedSignInShowsStatusMessageOrGenericError() {
        ActivityController<ActivityScores> controller = Robolectric.buildActivity(ActivityScores.class).setup();
        ActivityScores s = controller.get();
        // Consumes the sign-in started on opening, so the later checks see only new starts.
        shadowOf(s).getNextStartedActivityForResult();
        // A status that carries a message is shown as that message.
        s.onActivityResult(100, RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(13, "msg")));
        assertEquals("msg", message());
        // With no data the stub answers with a status that has no message, so the generic error
        // text is expected.
        s.onActivityResult(100, RESULT_CANCELED, null);
        assertEquals(s.getString(R.string.signin_other_error), message());
        controller.pause().resume();
        // Resuming after a failed answer starts no new sign-in.
        assertNull(shadowOf(s).getNextStartedActivityForResult());
        tapLeaderboards(s);
        assertEquals(100, shadowOf(s).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void networkFailureShowsToastAndStartsNoSignIn() {
        // The activity is only created, not resumed, and is handed a failed task whose status the
        // test treats as a network failure.
        ActivityGame game = Robolectric.buildActivity(ActivityGame.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGame.class).putExtra("1", "EASY")).create().get();
        game.onComplete(new Task<>(null, new ApiException(new Status(7))));
        assertEquals(game.getString(R.string.signin_network_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void leaderboardsTapSignsInThenOpensLeaderboards() {
        ActivityScores s = scores();
        tapLeaderboards(s);
        assertEquals(100, shadowOf(s).getNextStartedActivityForResult().requestCode);
        // After the success answer the screen goes straight on to open the leaderboards.
        s.onActivityResult(100, RESULT_OK, ACCOUNT);
        IntentForResult next = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(9004, next.requestCode);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, next.intent.getAction());
    }

    @Test
    public void finishedTextSubmitsTotalsAndPracticeNeverSignsIn() {
        tutorialDone();
        // The practice level starts no sign-in activity.
        assertNull(shadowOf(open(PRACTICE).get()).getNextStartedActivity());
        ActivityGame game = open(EASY).get();
        // Signs the game in directly with the success answer.
        game.onActivityResult(100, RESULT_OK, ACCOUNT);
        String t = game.getWordText();
        // Types the whole text without a mistake, which finishes it.
        type(game, t);
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LeaderboardsClient")) {
            // Keeps the part before the first comma, dropping the ", best N" tail.
            sent.add(item.msg.substring(0, item.msg.indexOf(',')));
        }
        // Only the last four lines are compared, in this order: score, words, keys and zero typos.
        assertEquals(List.of(sent(game, R.string.leaderboard_the_fastest_type, game.getGameState().getScore()),
                sent(game, R.string.leaderboard_the_words_know_it_all, t.split(" ").length),
                sent(game, R.string.leaderboard_the_one_who_types_the_most, t.length()),
                sent(game, R.string.leaderboard_the_one_who_typos_the_most, 0)), sent.subList(sent.size() - 4, sent.size()));
    }
}
