/*
 * Shows lifetime totals read from GameStats and opens the Google Play Games leaderboards. Each
 * resume tries a silent sign-in; a failure that is not a network error falls back to the
 * interactive sign-in screen, unless that screen has already been declined. Tapping the
 * leaderboard without an account starts sign-in and marks the leaderboard as pending, so a
 * successful result in onActivityResult opens it. The account and the three flags are shared by
 * all of these paths and keep a second sign-in screen from opening while one is already up.
 */
package com.lorrifen.fastyping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.util.TextFormatter;

import data.GameStats;

public class ActivityScores extends Activity {

    /**
     * Null until a silent or interactive sign-in succeeds; once it is set, both sign-in methods do
     * nothing.
     */
    private GoogleSignInAccount account;
    /**
     * Set when the sign-in screen is launched and cleared only by a failed result. After a success
     * it stays set, but the non-null account is checked first anyway.
     */
    private boolean signInPending;
    private boolean leaderboardPending;
    /**
     * Set when the sign-in screen answered with a failure: from then on only a tap asks again, not
     * a failed silent sign-in on resume.
     */
    private boolean signInDeclined;

    private void signInSilently() {
        if (account == null) {
            // This also stops a silent attempt while the sign-in screen is still open, for example
            // on the resume that follows launching it.
            if (signInPending) {
                return;
            }
            GoogleSignInClient client = GoogleSignIn
                    .getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);

            // The listener is bound to the activity, so the Task API drops the callback if the
            // activity stops first.
            client.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        account = task.getResult();

                    } else {
                        if (task.getException() instanceof ApiException) {
                            // A network error shows only a short toast and does not go on to the
                            // sign-in screen.
                            if (((ApiException) task.getException()).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                                Toast.makeText(getApplicationContext(),
                                        R.string.signin_network_error,
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Any other failure, including a non-ApiException, opens the interactive
                        // screen, unless an earlier answer from it was a failure.
                        if (!signInDeclined) startSignIn();
                    }
                }
            });
        }
    }

    private void startSignIn() {
        if (account == null) {
            if (signInPending) {
                return;
            }
            signInPending = true;
            GoogleSignInClient client = GoogleSignIn
                    .getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
            // Request code 100 is the only one that onActivityResult acts on.
            startActivityForResult(client.getSignInIntent(), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            GoogleSignInResult result = Auth.GoogleSignInApi
                    .getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                account = result.getSignInAccount();
                // Finishes the leaderboard tap that started this sign-in.
                if (leaderboardPending) {
                    showLeaderboard(null);
                }

            } else {
                String message = result.getStatus().getStatusMessage();
                // A null or empty status message is replaced by a generic error string, so the
                // dialog never shows blank.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setPositiveButton(android.R.string.ok, null).show();
                // Clearing the pending flag lets a later leaderboard tap open the screen again.
                // onResume runs right after this result and tries silently again, but
                // signInDeclined stops that failure from reopening the screen.
                signInPending = false;
                signInDeclined = true;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scores);
        TextFormatter.greyOutAllText(this);
        TextView title = findViewById(R.id.core_label);
        title.setText(getText(R.string.score_label));
        title = findViewById(R.id.score_title);
        // Setting the title back to its own text as a plain String drops any spans the text
        // carried.
        title.setText(title.getText().toString());
        TextView tv = findViewById(R.id.score_total_words);
        // The totals are read once, in onCreate, and are not refreshed on resume.
        GameStats stats = new GameStats(this);
        tv.setText(String.valueOf(stats.getTotalWords()));
        tv = findViewById(R.id.score_total_keys);
        tv.setText(String.valueOf(stats.getTotalKeys()));
        tv = findViewById(R.id.score_total_typos);
        tv.setText(String.valueOf(stats.getTotalTypos()));
        tv = findViewById(R.id.score_total_score);
        tv.setText(String.valueOf(stats.getTotalScore()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        signInSilently();
    }

    public void showLeaderboard(View view) {
        if (account == null) {
            startSignIn();
            // If the sign-in screen was already pending, startSignIn returns early, but the flag
            // is still set, so the leaderboard opens on a later success.
            leaderboardPending = true;
            return;
        }
        Games.getLeaderboardsClient(ActivityScores.this, account)
                .getAllLeaderboardsIntent()
                .addOnSuccessListener(
                        new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent data) {
                                // The result comes back to onActivityResult under code 9004, which
                                // that method does not act on.
                                startActivityForResult(data, 9004);
                            }

                        }
                );
    }

}
