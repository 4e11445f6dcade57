/*
 * Binds the game screen's on-screen views from the activity and formats what they show. At
 * construction it reads the level config and derives a highlight colour from its difficulty. That
 * colour is then used to highlight the current character and to flash changed counters. Practice
 * levels change three displays: typos instead of "Nx", a countdown instead of elapsed time, and a
 * word count instead of points. showWordsAt animates the previous, current and next words of the
 * activity's text.
 */
package typing.game;

import android.view.View;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

public class GameViews {

    private ActivityGame activity;
    private TextView wordAfter;
    private TextView wordBefore;
    private TextView wordsCounter;
    private TextView currentWord;
    private TextView mistakesView;
    private TextView timerView;
    private TextView scoreView;
    private LevelConfig config;
    /**
     * Hex text from Integer.toHexString, including the alpha byte, e.g. opaque 0xFFFF0000 gives
     * "ffff0000".
     */
    private String color;


    public GameViews(ActivityGame activity) {
        this.activity = activity;
        bindViews();
    }

    private <T extends View> T findView(int id) {
        return activity.findViewById(id);
    }

    private void bindViews() {
        currentWord = findView(R.id.textView_words);
        wordsCounter = findView(R.id.game_words_counter);
        wordAfter = findView(R.id.textView_words_after);
        wordBefore = findView(R.id.textView_words_before);
        mistakesView = findView(R.id.game_mistakes_allowed);
        timerView = findView(R.id.game_chronometer);
        scoreView = findView(R.id.game_score);
        // config must be set before applyLevelColor runs, because that method switches on it.
        config = activity.getGameRef();
        applyLevelColor();
    }

    private void applyLevelColor() {
        // Starts from the easy colour; each case then replaces it with its level's colour.
        int colorId = R.color.game_level_easy;
        int colorValue = activity.getResources().getColor(colorId);
        switch (config.getDifficulty()) {
            case EASY:
                colorId = R.color.game_level_easy;
                colorValue = activity.getResources().getColor(colorId);
                break;
            case MEDIUM:
                colorId = R.color.game_level_medi;
                colorValue = activity.getResources().getColor(colorId);
                break;
            case HARD:
                colorId = R.color.game_level_hard;
                colorValue = activity.getResources().getColor(colorId);
                break;
            case CRAZY:
                colorId = R.color.game_level_craz;
                colorValue = activity.getResources().getColor(colorId);
                break;
            case PRACTICE:
                colorId = R.color.game_level_prac;
                colorValue = activity.getResources().getColor(colorId);
                break;
        }
        color = Integer.toHexString(colorValue);
    }

    public long getElapsedMillis() {
        // Reads elapsed time back from the displayed timer text rather than keeping a separate
        // clock value.
        return AppUtils.parseDuration(timerView.getText().toString());
    }

    public void setMistakes(int number) {
        if (config.isPractice()) {
            mistakesView.setText(TextFormatter.formatTypos(number));
        } else {
            mistakesView.setText(String.format("%sx", String.valueOf(number)));
        }
        // No shake when the count equals the allowance, e.g. 10 on EASY at start; 9 shakes.
        if (number != config.getMistakesAllowed()) {
            ViewAnimations.shake(currentWord);
        }
    }

    public void showWordsAt(final int index, final int pos) {
        // Splits the activity's text on single spaces; index selects the word and pos the
        // highlighted character.
        final String[] words = activity.getWordText().split(" ");
        ViewAnimations.slideOutLeft(currentWord, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The word is swapped in the slide-out's onAnimationEnd, so the new text only appears
                // once the old word has left.
                setCurrentWord(words[index], pos);
                ViewAnimations.slideInRight(currentWord, true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }, true);

        // The previous word is shown only while index is below wordCount; otherwise it is cleared.
        if (index < config.getWordCount()) {
            ViewAnimations.fadeOutWithListener(wordBefore, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    wordBefore.setText(words[index - 1]);
                    ViewAnimations.fadeIn(wordBefore, true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }, true);
        } else
            wordBefore.setText(null);

        // The next word is shown only before the last word; with 20 words, index 19 clears it.
        if (index < config.getWordCount() - 1) {
            ViewAnimations.fadeOutWithListener(wordAfter, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    wordAfter.setText(words[index + 1]);
                    ViewAnimations.fadeIn(wordAfter, true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }, true);
        } else
            wordAfter.setText(null);
    }

    public void setTime(long time) {
        if (config.isPractice()) {
            // Practice shows time left: a limit of 3,600,000 ms minus 60,000 elapsed displays
            // 3,540,000 ms.
            timerView.setText(AppUtils.formatDuration(config.getTimeLimitMillis() - time));
        } else {
            timerView.setText(AppUtils.formatDuration(time));
        }
    }

    public void setColor(String color) {
        // Replaces the level colour for later highlights and flashes; text already shown is not
        // redrawn.
        this.color = color;
    }

    public void setCurrentWord(String word, int markedChar) {
        currentWord.setText(TextFormatter.highlightChar(word, markedChar, color));
    }

    public String getColor() {
        return color;
    }

    public void setWordBefore(String word) {
        wordBefore.setText(word);
    }

    public void setScore(int score) {
        if (config.isPractice()) {
            scoreView.setText(TextFormatter.formatWords(score));
        } else {
            scoreView.setText(String.valueOf(score));
            // A zero score is drawn without the flash, so a reset to 0 stays quiet.
            if (score != 0) {
                ViewAnimations.flashBackground(scoreView, color);
            }
        }
    }

    public void resetTimer() {
        timerView.setText(AppUtils.formatDuration(0L));
    }

    public void setWordsCounter(int position) {
        // Shows e.g. "3/20"; position 1 skips the flash, so the first word appears without it.
        wordsCounter.setText(String.format("%d/%d", position, config.getWordCount()));
        if (position != 1) {
            ViewAnimations.flashBackground(wordsCounter, color);
        }
    }

    public void setWordAfter(String word) {
        wordAfter.setText(word);
    }

    public void hideWordsCounter() {
        AppUtils.makeInvisible(wordsCounter);
    }
}
