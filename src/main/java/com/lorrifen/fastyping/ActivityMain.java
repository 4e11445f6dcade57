/*
 * Runs the main menu, which has a play panel with play, score, about and random-word buttons, and
 * a levels panel. Pressing play either starts the game on EASY at once, when GameStats says to
 * skip levels, or fades the play panel out and brings the levels panel in. Tapping a level fades
 * the other level buttons out one after another, then starts ActivityGame with the chosen
 * Difficulty name in extra "1". Back while the levels panel shows returns to the play panel. Every
 * launch goes through the startActivity override, which adds a fade transition.
 */
package com.lorrifen.fastyping;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;

import typing.game.Difficulty;
import typing.game.WordBank;

import app.util.AppUtils;
import app.util.TextFormatter;
import app.util.ViewAnimations;

import data.GameStats;

public class ActivityMain extends Activity {
    private View playLayout;
    private View levelsLayout;
    /**
     * Built once in initViews and reused by every random() call, so only its title and message
     * change between showings.
     */
    private AlertDialog wordDialog;
    /**
     * Set by play or playLevel just before startGame, which reads its name(); startGame must not
     * run while it is still null.
     */
    private Difficulty currentLevel;

    /**
     * The order here sets the fade stagger in playLevel, and each id is shown again on every
     * onResume.
     */
    private int[] levelIds = new int[]{R.id.main_easy, R.id.main_meduim, R.id.main_hard, R.id.main_crazy, R.id.main_practice};
    private TextView playButton;
    private TextView scoreButton;
    private TextView aboutButton;
    private TextView randomButton;

    private void initViews() {
        playLayout = findViewById(R.id.play_layout);
        levelsLayout = findViewById(R.id.main_levels);
        playButton = findViewById(R.id.main_play);
        aboutButton = findViewById(R.id.main_about);
        scoreButton = findViewById(R.id.main_score);
        randomButton = findViewById(R.id.main_random);
        // A random word labels the random button. random() reads that text back as both the
        // dialog title and the word whose meaning it shows.
        randomButton.setText(TextFormatter.greyOutRest(WordBank.getInstance(this).getRandomWord()));
        wordDialog = new AlertDialog.Builder(this).create();
        wordDialog.setCanceledOnTouchOutside(true);
        wordDialog.setCancelable(true);
        // Returning true consumes the long press, so a new word is drawn without the click handler
        // also opening the dialog.
        randomButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                randomButton.setText(TextFormatter.greyOutRest(WordBank.getInstance(getApplicationContext()).getRandomWord()));
                return true;
            }
        });
        showVersion();
    }

    /**
     * Shows the package's versionName; if the package lookup throws NameNotFoundException, the
     * label is hidden instead.
     */
    private void showVersion(){
        TextView version = findViewById(R.id.main_label_version);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.hideView(version);
        }
    }

    /**
     * Called on every onResume and again after the levels panel closes, so the labels are rebuilt
     * each time the play panel comes back.
     */
    private void setMenuLabels() {
        playButton.setText(TextFormatter.greyOutRest(getText(R.string.main_play_btn).toString()));
        aboutButton.setText(TextFormatter.greyOutRest(getText(R.string.main_about_btn).toString()));
        scoreButton.setText(TextFormatter.greyOutRest(getText(R.string.main_score_btn).toString()));
    }

    /**
     * The extra carries the enum constant's name, for example "EASY", rather than the enum itself.
     */
    private void startGame() {
        Intent intent = new Intent(getApplicationContext(), ActivityGame.class);
        intent.putExtra("1", currentLevel.name());
        startActivity(intent);
    }


    public void about(View view) {
        Intent intent = new Intent(this, ActivityAbout.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // While the levels panel is visible, back only closes that panel; otherwise the default
        // handling runs.
        if (levelsLayout.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            ViewAnimations.fadeOutWithListener(levelsLayout, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The labels are reset and the panel hidden only in onAnimationEnd, so they stay
                    // on screen while the fade runs.
                    setMenuLabels();
                    AppUtils.makeInvisible(levelsLayout);
                    ViewAnimations.landing(playLayout);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
    }

    @Override
    protected void onResume() {
        // Each resume puts the menu back in its first state: play panel shown, levels panel
        // hidden, and every level button visible again, since playLevel faded all but one of them
        // out.
        setMenuLabels();
        ViewAnimations.fadeIn(playLayout);
        AppUtils.showView(playLayout);
        AppUtils.hideView(levelsLayout);
        //  Animate level
        for (int id : levelIds) {
            final View view = findViewById(id);
            AppUtils.showView(view);
            ViewAnimations.landing(view);
        }
        //  Go straight to play when requested, once: back from the game lands on the menu
        if (getIntent().getBooleanExtra("2", false)) {
            // getIntent() returns the same Intent on each resume, so the flag has to be removed
            // before play() or it would fire again.
            getIntent().removeExtra("2");
            play(null);
        }
        super.onResume();
    }

    /**
     * The view argument is not read, which is why onResume can call this with null.
     */
    public void play(View view) {
        if (new GameStats(this).shouldSkipLevels()) {
            currentLevel = Difficulty.EASY;
            startGame();
        } else {
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The levels panel appears only once the play panel's fade has ended, so the
                    // two panels are never shown together.
                    AppUtils.showView(levelsLayout);
                    ViewAnimations.landing(levelsLayout);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
            ViewAnimations.fadeOutWithListener(playLayout, listener);
        }
    }

    public void playLevel(View view) {
        // Each button other than the tapped one adds 200 ms before it fades. With five ids and one
        // tapped, the other four fade after 204, 404, 604 and 804 ms, and the tapped button stays.
        int delay = 4;
        for (int id : levelIds) {
            if (view.getId() != id) {
                final View viewToAnimate = findViewById(id);
                delay = delay + 200;
                ViewAnimations.fadeOutAfter(viewToAnimate, delay);
            }
        }
        // Only onFinish does work: the game starts one second after the tap, whatever the fades
        // are doing then.
        new CountDownTimer(1000L, 1000L) {
            public void onTick(long remaining) {
            }

            public void onFinish() {
                // The tapped view's tag must spell a Difficulty constant exactly; any other text
                // makes valueOf throw IllegalArgumentException.
                currentLevel = Difficulty.valueOf(view.getTag().toString());
                startGame();
            }
        }.start();
    }

    public void random(View view) {
        String wordBoxTitle = randomButton.getText().toString();
        wordDialog.setTitle(wordBoxTitle);
        wordDialog.setMessage(WordBank.getInstance(getApplicationContext()).getMeaning(wordBoxTitle));
        wordDialog.show();
    }

    public void score(View view) {
        Intent intent = new Intent(this, ActivityScores.class);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
