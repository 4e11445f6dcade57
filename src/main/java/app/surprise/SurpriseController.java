/*
 * Picks and shows random game surprises. The constructor fills a shuffled pool, and
 * triggerRandomSurprise draws one and lets it act through delayFor. It then shows the surprise's
 * spaced-out label in a colour set by its kind, and a one-shot Timer swaps the label back for the
 * tap image once the returned delay ends. Between surprises, startTapPrompt pulses that tap image
 * on a repeating Timer until stopTapPrompt cancels it. Timer callbacks run off the UI thread, so
 * every view change they make is posted through game.runOnUiThread.
 */
package app.surprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.surprise.bonus.BonusSurprise;
import app.surprise.bonus.ExtraHeartBonus;
import app.surprise.bonus.ScoreBonus;
import app.surprise.bonus.TimeBonus;
import app.surprise.effect.ChronometerEffect;
import app.surprise.effect.CursorHideEffect;
import app.surprise.effect.KeyboardShuffleEffect;
import app.surprise.effect.MistakeMinusEffect;
import app.surprise.effect.TimedEffect;
import app.surprise.effect.ViewHideEffect;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.util.ViewAnimations;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SurpriseController {
    /**
     * Pool of 31 entries built once by buildSurprises; repeated entries set the odds, so a draw is
     * NothingSurprise 10 times in 31, each bonus once in 31 and each effect three times in 31.
     */
    private List<Surprise> surprises = new ArrayList<>();
    private ActivityGame game;
    private View surpriseView;
    private Random random;
    /**
     * Repeating prompt timer, replaced on every startTapPrompt because a cancelled Timer cannot
     * schedule again.
     */
    private Timer tapPrompt;

    public SurpriseController(ActivityGame game) {
        this.game = game;
        this.random = new Random();
        surpriseView = game.findViewById(R.id.game_surpriseView);
        buildSurprises();
    }

    /**
     * Returns an index from 0 to upto inclusive, since nextInt excludes its bound; for example,
     * upto 30 gives 0 to 30. A negative upto makes nextInt throw.
     */
    private int randomIndex(int upto) {
        return random.nextInt(upto + 1);
    }

    private void showSurprise(Surprise surprise) {
        // The tap image is made INVISIBLE, keeping its layout space, while the label shows;
        // clearSurprise reverses both.
        AppUtils.makeInvisible(game.findViewById(R.id.imageView_surprise));
        TextView surpriseText = game.findViewById(R.id.game_surprise);
        surpriseText.setText(TextFormatter.spaceOut(surprise.describe()));
        int textColor;
        // BonusSurprise is checked before TimedEffect; anything else, such as NothingSurprise,
        // gets the blue-grey colour.
        if (surprise instanceof BonusSurprise) {
            textColor = game.getResources().getColor(R.color.game_level_easy);
        } else if (surprise instanceof TimedEffect) {
            textColor = game.getResources().getColor(R.color.game_level_craz);
        } else {
            textColor = game.getResources().getColor(R.color.material_blue_grey900);
        }
        surpriseText.setTextColor(textColor);

        AppUtils.showView(surpriseText);
    }

    /**
     * Posted to the UI thread so it can be called from any thread; a mode outside the four cases
     * leaves the current image in place.
     */
    private void updateTapImage() {
        game.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ImageView tapImage = game.findViewById(R.id.imageView_surprise);
                switch (game.getMode()) {
                    case EASY:
                        tapImage.setImageResource(R.mipmap.tap_me_easy);
                        break;
                    case MEDIUM:
                        tapImage.setImageResource(R.mipmap.tap_me_medi);
                        break;
                    case HARD:
                        tapImage.setImageResource(R.mipmap.tap_me_hard);
                        break;
                    case CRAZY:
                        tapImage.setImageResource(R.mipmap.tap_me_crazy);
                        break;
                }

            }
        });
    }

    private void buildSurprises() {
        for (int i = 0; i < 3; i++) {
            surprises.add(new ViewHideEffect(R.id.ll_game_keyboard, "keyboard gone"));
            surprises.add(new ViewHideEffect(R.id.textView_words, "remember remember"));
            surprises.add(new KeyboardShuffleEffect());
            surprises.add(new CursorHideEffect());
            surprises.add(new ChronometerEffect());
            surprises.add(new MistakeMinusEffect());
        }
        for (int i = 0; i < 10; i++) {
            surprises.add(new NothingSurprise());
        }

        surprises.add(new TimeBonus());
        surprises.add(new ExtraHeartBonus());
        surprises.add(new ScoreBonus());

        // Shuffling only reorders the list; the draw index is random anyway, so the odds stay
        // those set by the counts above.
        Collections.shuffle(surprises);
    }

    /**
     * Called only from the timer set in triggerRandomSurprise, posted to the UI thread: the tap
     * image becomes visible again and the label is emptied and made INVISIBLE.
     */
    private void clearSurprise() {
        AppUtils.showView(game.findViewById(R.id.imageView_surprise));
        TextView surpriseLabel = game.findViewById(R.id.game_surprise);
        surpriseLabel.setText(null);
        AppUtils.makeInvisible(surpriseLabel);
    }

    public void startTapPrompt() {
        updateTapImage();

        // Plays tada at once and then every 3000 ms, until the next call or stopTapPrompt.
        stopTapPrompt();
        tapPrompt = new Timer();
        tapPrompt.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // View animation must run on the UI thread, so each tick posts the tada there
                // rather than animating from the Timer thread.
                game.runOnUiThread(new Runnable() {
                    public void run() {
                        ViewAnimations.tada(game.findViewById(R.id.imageView_surprise));
                    }
                });
            }
        }, 0, 3000);
    }

    /**
     * Does nothing before the first startTapPrompt; the field keeps the cancelled Timer, and
     * cancelling it again has no effect.
     */
    public void stopTapPrompt() {
        if (tapPrompt != null) tapPrompt.cancel();
    }

    public void showSurpriseView() {
        AppUtils.showView(surpriseView);
    }

    /**
     * INVISIBLE keeps the surprise area's layout space, unlike hideSurpriseView, whose GONE lets
     * other views take it.
     */
    public void dimSurpriseView() {
        AppUtils.makeInvisible(surpriseView);
    }

    public void hideSurpriseView() {
        AppUtils.hideView(surpriseView);
    }

    /**
     * Changes views directly through showSurprise, so it must be called on the UI thread.
     */
    public void triggerRandomSurprise() {
        final Surprise randomSurprise = surprises.get(randomIndex(surprises.size() - 1));
        // delayFor runs before the label appears: bonuses and effects apply their change here and
        // return how long the label stays, 3000 or 5000 ms in the shown classes.
        long durationMs = randomSurprise.delayFor(game);
        showSurprise(randomSurprise);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling its own one-shot Timer ends that Timer's thread after this single
                // run.
                timer.cancel();
                game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearSurprise();
                    }
                });
            }
        }, durationMs);
    }
}
