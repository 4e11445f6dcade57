// Stand-in for Google Play Games' leaderboards (play-services-games, not served): keeps the best
// score of each leaderboard on this device and logs every submission.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    /**
     * The action of the leaderboards screen.
     */
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    private static final Map<String, Long> best = new HashMap<>();

    LeaderboardsClient() {
    }

    /**
     * Keeps scores locally and logs them instead of sending to Play Games; SignInTest reads that
     * log.
     */
    public void submitScore(String leaderboardId, long score) {
        Long previous = best.get(leaderboardId);
        if (previous == null || score > previous) {
            best.put(leaderboardId, score);
        }
        Log.i("LeaderboardsClient", leaderboardId + ": " + score + " submitted, best " + best.get(leaderboardId));
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return new Task<>(new Intent(ACTION_SHOW_LEADERBOARDS), null);
    }
}
