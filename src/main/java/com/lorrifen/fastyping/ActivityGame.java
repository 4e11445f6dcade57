/*
 * Runs one typing round from the first key tap to the result. onCreate builds the stats, then
 * loads a resumable save, the tutorial text or a freshly generated text, and then creates the
 * dialogs. Each tap in keyTapped compares the tapped character with wordText at the current
 * position, updates score, lives or mistakes, and walks through the words split on spaces. A
 * PausableCountDownTimer drives the clock; the timer running out, losing the last life or typing
 * the last character ends the round through the pause dialog. onStop stores a SavedGame while a
 * non-practice round is playing, and finished rounds add to GameRecord and go to four leaderboards
 * when an account is signed in.
 */
package com.lorrifen.fastyping;

import dialog.GameListener;
import dialog.LifeDialog;
import dialog.MeaningDialog;
import dialog.PauseDialog;
import dialog.StartDialog;
import dialog.TimeUpDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.surprise.SurpriseController;
import app.timer.PausableCountDownTimer;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.util.ViewAnimations;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.games.LeaderboardsClient;

import data.GameRecord;
import data.SavedGame;

import typing.game.Difficulty;
import typing.game.GameStats;
import typing.game.GameViews;
import typing.game.LevelConfig;
import typing.game.WordBank;

public class ActivityGame extends Activity implements OnCompleteListener<GoogleSignInAccount>, GameListener {

    /**
     * Tutorial keys are highlighted one at a time. The entry at index n is lit while position is
     * n, for n below 5.
     */
    private static final int[] keyIds = {R.id.game_keyboard_e, R.id.game_keyboard_n, R.id.game_keyboard_j, R.id.game_keyboard_o, R.id.game_keyboard_y};

    private StartDialog startDialog;
    private PauseDialog pauseDialog;
    private LifeDialog lifeDialog;
    private MeaningDialog meaningDialog;
    private TimeUpDialog timeUpDialog;

    /**
     * Taken from intent extra "1", but replaced by the saved game's mode when a save is resumed
     * outside practice mode.
     */
    private Difficulty mode;
    private LevelConfig gameRef;
    private GoogleSignInAccount account;
    private GameRecord resultRecord;
    /**
     * Outside practice mode the mistakes counter holds the remaining lives and counts down; in
     * practice mode it counts typos upward.
     */
    private GameStats gameState;

    private SurpriseController surprises;

    private GameViews gameViews;
    /**
     * Null until the first schedule and again after onStop. onGameStart and resumeGame both check
     * for null before using it.
     */
    private PausableCountDownTimer countdown;
    private StringBuilder typedText;
    private SavedGame savedGame;

    private String[] words;
    /**
     * The whole round text, with words separated by single spaces. The position in gameState
     * indexes characters of this string.
     */
    private String wordText;

    /**
     * restartGame later replaces typedText and gameViews, but it keeps the same GameStats and
     * SurpriseController built here.
     */
    private void initState() {
        initGame();
        gameViews = new GameViews(this);
        typedText = new StringBuilder();
        surprises = new SurpriseController(this);
    }

    private void initGame() {
        resultRecord = new GameRecord(this);
        savedGame = resultRecord.getSavedGame();
        gameState = new GameStats(this);
        // A save only counts when resultRecord.hasNewResult() is false.
        boolean saveAvailable = savedGame.hasGame() && !resultRecord.hasNewResult();

        // Difficulty.valueOf throws if extra "1" is missing or is not a constant name, so anything
        // that starts this activity must supply it.
        mode = Difficulty.valueOf(getIntent().getStringExtra("1"));

        // Practice mode never resumes a save. For example, a save made in EASY is ignored when the
        // intent asks for PRACTICE.
        if (saveAvailable && !Difficulty.PRACTICE.equals(mode)) mode = savedGame.getMode();

        gameRef = LevelConfig.forDifficulty(mode);
    }

    /**
     * Practice mode counts the typo and shows words done as the score. Other modes spend a life,
     * and a wrong key with one life left ends the round instead of reaching zero.
     */
    private void onWrongKey() {
        if (gameRef.isPractice()) {
            gameState.incrementMistakes();
            gameViews.setMistakes(gameState.getMistakes());
            gameViews.setScore(gameState.getWordsDone());
        } else {
            if (gameState.getMistakes() == 1) {
                finishRound();
            } else {
                gameState.decrementMistakes();
                gameViews.setMistakes(gameState.getMistakes());
            }

        }
    }

    @Override
    public void onGameStart() {
        // keyTapped sets started to true just before calling this. The first guard only skips calls
        // made before any key was tapped.
        if (!gameState.isStarted()) return;
        // A running countdown is left alone, so only the first tap, or the first tap after a
        // pause, does anything here.
        if (countdown != null && !countdown.isPaused()) return;

        // The surprise view appears only outside practice mode and outside the tutorial.
        if (!gameRef.isPractice() && !gameState.isTutorial()) surprises.showSurpriseView();
        // After the guard above, countdown is either null or paused. A null timer is rebuilt from
        // the current clock value; a paused one skips rescheduling and is started again as it
        // stands.
        if (countdown == null || !countdown.isPaused()) scheduleCountdown(0);
        countdown.start();
    }

    /**
     * Only a running timer is reset; a paused timer is left untouched.
     */
    public void cancelCountdown() {
        if (countdown == null) return;
        if (countdown.isPaused()) return;
        countdown.reset();
    }

    @Override
    public void pauseCountdown() {
        if (countdown == null) return;
        if (countdown.isPaused()) return;
        countdown.pause();
    }

    /**
     * gameViews.getColor returns hex digits without the leading '#', which is added here for
     * Color.parseColor.
     */
    private void setKeyBackground(int id) {
        View view = findViewById(id);
        view.setBackground(new ColorDrawable(Color.parseColor("#"+gameViews.getColor())));
        ViewAnimations.blink(view);
    }

    /**
     * Shows the game-over pause dialog, marks the stats finished so that keyTapped ignores further
     * taps, and clears the save so this round cannot be resumed.
     */
    private void finishRound() {
        pauseDialog.setGameOver();
        pauseDialog.show();

        gameState.setFinished(true);
        resultRecord.setSavedGame(SavedGame.empty());
        cancelCountdown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the interactive sign-in launched by startSignIn, with request code 100, is handled
        // here.
        if (requestCode != 100)
            return;
        com.google.android.gms.auth.api.signin.GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);

        if (!result.isSuccess()) {
            String status = result.getStatus().getStatusMessage();
            // Falls back to a generic message when the status carries none.
            if(status == null || status.isEmpty()) status = getString(R.string.signin_other_error);
            Toast.makeText(this, status,  Toast.LENGTH_SHORT).show();
            return;
        }
        account = result.getSignInAccount();
        // After an interactive sign-in only the total score is submitted; submitScores sends all
        // four values.
        com.google.android.gms.games.Games.getLeaderboardsClient(this.getApplicationContext(),account).submitScore(getString(R.string.leaderboard_the_fastest_type), resultRecord.getTotalScore());
    }

    /**
     * Called from onResume on every return to the activity. It does nothing once signed in, after
     * one interactive attempt, or in practice mode, and its result arrives in onComplete.
     */
    private void signInSilently() {
        if (account != null) return;
        // isSignInTried is set by startSignIn. After one interactive attempt, no further sign-in is
        // tried, silent or interactive.
        if (gameState.isSignInTried()) return;
        if (gameRef.isPractice()) return;

        com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn().addOnCompleteListener(this, this);
    }

    private void startSignIn() {
        if (account != null) return;
        if (gameState.isSignInTried())
            return;
        // Set before launching, so neither onComplete nor signInSilently ever retries after an
        // interactive attempt.
        gameState.setSignInTried(true);
        startActivityForResult(com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent(), 100);
    }

    /**
     * Handles the silent sign-in started by signInSilently. A success only stores the account;
     * scores are submitted later by submitScores.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()){
            account = task.getResult();
        } else {
            Exception e = task.getException();
            if (e instanceof com.google.android.gms.common.api.ApiException) {
                com.google.android.gms.common.api.ApiException exception = (com.google.android.gms.common.api.ApiException) e;
                // A network error only shows a toast. Any other failure falls back to the
                // interactive sign-in, and that is tried at most once.
                if (exception.getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                    Toast.makeText(this.getApplicationContext(), R.string.signin_network_error, Toast.LENGTH_SHORT).show();
                } else {
                    startSignIn();
                }
            } else
                startSignIn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        signInSilently();
    }

    @Override
    protected void onStart() {
        // Runs on every start, after onCreate has built the dialogs. A stored save outside the
        // tutorial and practice mode brings up the start dialog, unless that dialog or the pause
        // dialog is already showing.
        if (!gameState.isTutorial() && !gameRef.isPractice() && !startDialog.isShowing()
                && !pauseDialog.isShowing() && resultRecord.getSavedGame().hasGame()) {
            startDialog.show();
        }
        super.onStart();
    }

    /**
     * Without a signed-in account, results stay in GameRecord only. Each call submits the record's
     * totals, which saveResult accumulates, not just the last round.
     */
    private void submitScores(GameRecord state) {
        if (account == null)
            return;

        LeaderboardsClient gamesClient = com.google.android.gms.games.Games.getLeaderboardsClient(this.getApplicationContext(), account);

        gamesClient.submitScore(getString(R.string.leaderboard_the_fastest_type),
                state.getTotalScore());
        gamesClient.submitScore(getString(R.string.leaderboard_the_words_know_it_all),
                state.getTotalWords());
        gamesClient.submitScore(getString(R.string.leaderboard_the_one_who_types_the_most),
                state.getTotalKeys());
        gamesClient.submitScore(getString(R.string.leaderboard_the_one_who_typos_the_most),
                state.getTotalTypos());
    }

    /**
     * Compares the tapped character with the character at position and updates score or mistakes.
     * It advances the position whether or not the key matched, then either steps over a space,
     * finishes the text or moves the letter cursor.
     */
    public void keyTapped(View v) {
        if (gameState.isFinished())
            return;

        // The tap prompt starts only on the very first tap of the round.
        if (!gameState.isStarted())
            surprises.startTapPrompt();

        gameState.setStarted(true);
        onGameStart();

        CharSequence typedCharacter = ((TextView) v).getText();
        // getPosition() is a character index into wordText.
        if (wordText.charAt(gameState.getPosition()) != typedCharacter
                .charAt(0)) {
            onWrongKey();
            // A wrong key breaks the streak that appendTyped uses for its every-fifth-word double
            // bonus.
            gameState.setStreak(0);
        } else {
            gameState.addBonus();
            gameViews.setScore(gameState.getScore());
        }

        // Evaluated before the position moves, so it refers to the key just tapped, whose
        // highlight is cleared below.
        boolean isTutorialKey = gameState.isTutorial() && gameState.getPosition() < keyIds.length;
        if (isTutorialKey) {
            findViewById(keyIds[gameState.getPosition()]).clearAnimation();
            findViewById(keyIds[gameState.getPosition()]).setBackground(new ColorDrawable(getResources().getColor(R.color.keyboard_color)));
        }

        gameState.incrementPosition();
        // Example: tapping at position 0 moves position to 1 and lights keyIds[1]. After the fifth
        // key the else branch runs and may show the life dialog once.
        if (isTutorialKey && gameState.getPosition() < keyIds.length) {
            setKeyBackground(keyIds[gameState.getPosition()]);
        } else {
            // The isLifeLessonDue flag makes the life dialog show only once per tutorial.
            if (gameState.isTutorial() && gameState.isLifeLessonDue()) {
                gameState.setLifeLessonDue(false);
                lifeDialog.show();
            }
        }

        typedText.append(typedCharacter);

        // Checked after the position moved, so it is true when the next character is a space. The
        // length test keeps charAt in range after the last character.
        boolean isWhiteSpace = (gameState.getPosition() != wordText.length() && wordText.charAt(gameState.getPosition()) == ' ');
        // Example: for "ab cd", typing b leaves position 2 on a space, so appendTyped runs. Typing
        // d makes position 5, equal to the trimmed length, so finishWord runs.
        boolean isWordFinished = (wordText.trim().length() == gameState.getPosition());

        if (isWhiteSpace) {
            appendTyped(typedCharacter);
        } else if (isWordFinished) {
            finishWord();
        } else {
            // Otherwise the word stays the same and the highlighted letter moves one step.
            gameState.incrementLetterIndex();
            gameViews.setCurrentWord(words[gameState.getWordsDone()], gameState.getLetterIndex());
        }
    }
    /**
     * Commit the finished word and move on to the next one.
     * @param typedCharacter The character that completed the word.
     */
    private void appendTyped(CharSequence typedCharacter) {
        typedText.append(typedCharacter);
        gameState.incrementWordsDone();
        gameState.incrementStreak();
        gameState.addWordBonus();
        // Every fifth word in an unbroken streak earns the word bonus twice, for example at streak
        // 5 and streak 10.
        if (gameState.getStreak() % 5 == 0) {
            gameState.addWordBonus();
        }
        gameViews.setScore(gameState.getScore());
        // The second increment steps over the space, so the next tap is compared with the first
        // letter of the next word.
        gameState.incrementPosition();
        refreshWordView(true, false);
        if (gameRef.isPractice()) { // Time mode adjustments
            gameViews.setMistakes(gameState.getMistakes());
            gameViews.setScore(gameState.getWordsDone());
        }
    }

    /**
     * Update the current word view. The word view contains the previous word,
     * the current word and the next word.
     *
     * @param nextWord When true only the position within the current word is
     *                 shown, without refreshing the previous and next words.
     * @param resume   When true it continues where it was stopped.
     */
    private void refreshWordView(boolean nextWord, boolean resume) {
        // A fresh word starts at letter 0; resume keeps the restored letter index.
        if (!resume)
            gameState.setLetterIndex(0);
        // The counter is 1-based: wordsDone 0 shows as word 1.
        if (!gameRef.isPractice())
            gameViews.setWordsCounter(gameState.getWordsDone() + 1);

        // nextWord shifts the three-word strip by index. Otherwise the before, current and after
        // words are set one by one, with null at either end of the text.
        if (nextWord) {
            gameViews.showWordsAt(gameState.getWordsDone(), gameState.getLetterIndex());
        } else {
            if (gameState.getWordsDone() > 0)
                gameViews.setWordBefore(words[gameState.getWordsDone() - 1]);
            else
                gameViews.setWordBefore(null);
            // For example, with 3 words and wordsDone 2 there is no following word, so null is
            // passed.
            gameViews.setWordAfter(gameState.getWordsDone() < words.length - 1 ? words[gameState.getWordsDone() + 1]
                    : null);
            gameViews.setCurrentWord(words[gameState.getWordsDone()], gameState.getLetterIndex());
        }
    }


    /**
     * Replaces any timer with a new one that starts from getElapsedMillis plus initialValue and
     * ticks every 1000 ms. The new timer is not started here; callers call start().
     */
    private void scheduleCountdown(long initialValue) {
        if (countdown != null) {
            countdown.reset();
        }

        // Example: getElapsedMillis 8000 with initialValue -3000 gives 5000 ms, while 2000 with
        // -3000 gives -1000 and ends the round.
        long timerValue = gameViews.getElapsedMillis() + initialValue;
        // Practice mode ignores both values and always uses the full time limit.
        if (gameRef.isPractice())
            timerValue = gameRef.getTimeLimitMillis();
        else if (timerValue < 0) {
            // No new timer is built in this case; the old one was already reset above.
            finishRound();
            return;
        }
        countdown = new PausableCountDownTimer(timerValue, 1000) {
            @Override
            public void tick(long msRemaining) {
                gameViews.setTime(msRemaining);
            }

            @Override
            public void finish() {
                // The guard keeps finishRound from running twice when the round has already ended
                // some other way.
                if (!gameState.isFinished())
                    finishRound();
            }
        };
    }

    /**
     * Takes a View like the layout click handlers; internal callers pass null. Only a paused timer
     * is started again before the pause dialog closes.
     */
    public void resumeGame(View v) {
        if (countdown != null && countdown.isPaused())
            countdown.start();

        pauseDialog.dismiss();
        pauseDialog.onResumed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Order matters. initState builds the gameState and gameViews that resumeOrStart uses. The
        // dialogs must exist before maybeShowResults and onStart.
        initState();
        resumeOrStart();
        createDialogs();
        maybeShowResults();
    }

    private void createDialogs() {
        pauseDialog = new PauseDialog(this, this);
        meaningDialog = new MeaningDialog(this, this);
        timeUpDialog = new TimeUpDialog(this, this);
        lifeDialog = new LifeDialog(this, this);
        startDialog = new StartDialog(this, this);
    }

    /**
     * Shows the time-up dialog once per new result. setResultSeen clears the flag, so the next
     * initGame can resume a save again.
     */
    private void maybeShowResults() {
        if (!resultRecord.hasNewResult()) return;

        timeUpDialog.show();
        resultRecord.setResultSeen();
    }

    /**
     * Starts a new round in the current mode without reading the save. It resets the stats,
     * rebuilds views and text, and prepares a new timer but does not start it.
     */
    private void restartGame() {
        gameState.setTimerStarted(true);

        gameRef = LevelConfig.forDifficulty(mode);
        gameState.setMistakes(gameRef.getMistakesAllowed());
        gameState.reset();

        typedText = new StringBuilder();
        gameViews = new GameViews(this);

        if (gameRef.isPractice()) {
            gameViews.resetTimer();
        } else {
            gameViews.setTime(gameRef.getTimeLimitMillis());
        }
        scheduleCountdown(0);

        gameViews.setMistakes(gameState.getMistakes());
        gameViews.setScore(gameState.getWordsDone());

        // A fresh text on every restart; restartGame never reuses the old wordText or the save.
        wordText = WordBank.getInstance(getApplicationContext()).generateText(gameRef);
        // Words are split on single spaces. The indexes into words follow wordsDone.
        words = wordText.split(" ");
        refreshWordView(false, false);

        surprises.dimSurpriseView();
        pauseDialog.setPaused();
    }

    public void showWordMeaning(View v) {
        CharSequence word = ((TextView) v).getText();

        // Blank word slots are ignored.
        if (TextFormatter.isBlank(word)) return;

        meaningDialog.setTitle(word.toString());

        String meaning = WordBank.getInstance(getApplicationContext()).getMeaning(word.toString());
        meaningDialog.setMessage(meaning);
        meaningDialog.show();
    }

    /**
     * Sets lives and bonus steps from the level, then picks the text in this order of preference:
     * a resumable save outside practice, the tutorial text, or a generated text.
     */
    private void resumeOrStart() {
        gameState.setMistakes(gameRef.getMistakesAllowed());
        gameState.setBonusStep(gameRef.getLevel());
        // For example, a word count of 40 gives a word bonus step of 25.
        gameState.setWordBonusStep(gameRef.getWordCount() - 15);

        // Same test as saveAvailable in initGame, so the mode and the text come from the same
        // save.
        boolean saved = savedGame.hasGame() && !resultRecord.hasNewResult();

        if (saved && !gameRef.isPractice()) {
            restoreSnapshot();
            wordText = savedGame.getText();
        } else if (gameState.isTutorial()) {
            // The tutorial always uses 3 words and the tutorial text.
            gameRef.setWordCount(3);
            wordText = WordBank.getInstance(this).getTutorialText();
            highlightFirstKey();
        } else {
            wordText = WordBank.getInstance(this ).generateText(gameRef);
        }

        words = wordText.split(" ");
        // When a save was restored, letterIndex is kept so the word resumes mid-way.
        refreshWordView(false, saved);


        // Practice mode hides the words counter, the surprise view and the second line, and shows
        // words done as the score. Other modes show the full time limit before the first tap.
        if (gameRef.isPractice()) {
            gameViews.resetTimer();
            gameViews.setScore(gameState.getWordsDone());
            surprises.hideSurpriseView();
            gameViews.hideWordsCounter();
            AppUtils.hideView(findViewById(R.id.game_line2));
        } else {
            gameViews.setTime(gameRef.getTimeLimitMillis());
            surprises.dimSurpriseView();
        }

        gameViews.setMistakes(gameState.getMistakes());
    }

    /**
     * Copies the saved stats back and restores the word count the saved text was made with.
     */
    private void restoreSnapshot() {
        gameState.restoreFrom(savedGame);
        gameRef.setWordCount(savedGame.getWordCount());
        gameViews.setScore(gameState.getScore());
    }

    /**
     * Runs after the last character of the text. Practice mode loops on a new text with its
     * counters zeroed. Other modes count the last word and show the finished dialog, and only
     * rounds outside the tutorial save and submit results.
     */
    private void finishWord() {
        gameState.setPaused(true);
        if (gameRef.isPractice()) {
            wordText = WordBank.getInstance(this ).generateText(gameRef);
            words = wordText.split(" ");
            gameState.setPosition(0);
            gameState.setWordsDone(0);
            refreshWordView(false, false);
            gameViews.setMistakes(gameState.getMistakes());
            gameViews.setScore(gameState.getWordsDone());
        } else if (!gameState.isTutorial()) {
            // The last word has no space after it, so appendTyped never counted it.
            gameState.incrementWordsDone();
            saveResult();
            submitScores(resultRecord);

            pauseDialog.setFinished();
            pauseDialog.show();
        }else {
            gameState.incrementWordsDone();
            pauseDialog.setFinished();
            pauseDialog.show();
        }
    }

    /**
     * Adds this round to the record's totals. Keys are the final position, spaces included. Typos
     * are the allowed lives minus the remaining ones, so 5 allowed with 3 left gives 2. The save
     * is cleared because the round is complete.
     */
    private void saveResult() {
        resultRecord.addWords(gameState.getWordsDone());
        resultRecord.addKeys(gameState.getPosition());
        resultRecord.addTypos(gameRef.getMistakesAllowed() - gameState.getMistakes());
        resultRecord.addScore(gameState.getScore());
        resultRecord.setSavedGame(SavedGame.empty());
    }

    /**
     * Saves a playing non-practice round as a SavedGame so that the next onCreate can resume it,
     * then drops the timer and dismisses every dialog.
     */
    @Override
    protected void onStop() {
        if (!gameRef.isPractice() && gameState.isPlaying()) {
            resultRecord.setSavedGame(new SavedGame(this));
        }

        // With the timer nulled, onGameStart builds a new one from the clock value on the next
        // tap.
        if (countdown != null) {
            countdown.reset();
            countdown = null;
        }

        AppUtils.dismissDialog(startDialog);
        AppUtils.dismissDialog(pauseDialog);
        AppUtils.dismissDialog(timeUpDialog);
        AppUtils.dismissDialog(lifeDialog);
        AppUtils.dismissDialog(meaningDialog);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        surprises.stopTapPrompt();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // While the word-meaning dialog is open, the pause dialog is not shown and the timer is
        // not paused.
        if (meaningDialog.isShowing()) {
            super.onPause();
            return;
        }

        // The pause dialog appears only during play, but the timer is paused in every case.
        if (gameState.isPlaying()) {
            pauseDialog.show();
        }
        pauseCountdown();
        super.onPause();
    }

    /**
     * Back toggles the pause dialog: closing it resumes the game, and opening it pauses the timer.
     */
    @Override
    public void onBackPressed() {
        if (pauseDialog.isShowing())
            resumeGame(null);
        else {
            pauseDialog.show();
            pauseCountdown();
        }
    }

    /**
     * Gives one life back, since outside practice mode mistakes counts the remaining lives.
     */
    public void addLife() {
        gameState.incrementMistakes();
        gameViews.setMistakes(gameState.getMistakes());
    }

    public void triggerRandomSurprise(View v){
        surprises.triggerRandomSurprise();
    }

    @Override
    public void onResumeRequested() {
        resumeGame(null);
    }

    /**
     * Takes ms off the clock value and starts the rebuilt timer at once.
     */
    public void reduceCountdown(long ms) {
        scheduleCountdown(-1 * ms);
        if (countdown != null)
            countdown.start();
    }

    /**
     * A flat 50 points, shown at once.
     */
    public void addBonus() {
        gameState.addScore(50);
        gameViews.setScore(gameState.getScore());
    }

    /**
     * Unlike onWrongKey, which ends the round with one life left, this lets lives reach zero and
     * ends the round then.
     */
    public void removeLife() {
        gameState.decrementMistakes();
        gameViews.setMistakes(gameState.getMistakes());
        if (gameState.getMistakes() == 0)
            finishRound();
    }

    public void refreshCurrentWord(){
        // After the last word wordsDone stands past it; the word on screen is still the last one.
        gameViews.setCurrentWord(words[Math.min(gameState.getWordsDone(), words.length - 1)], gameState.getLetterIndex());
    }

    public String getWordText() {
        return wordText;
    }

    public Difficulty getMode() {
        return mode;
    }

    public long getElapsed() {
        return gameViews.getElapsedMillis();
    }

    public String getColorHex() {
        return gameViews.getColor();
    }

    public void setWordColor(String color) {
        gameViews.setColor(color);
    }

    public LevelConfig getGameRef() {
        return gameRef;
    }

    public GameRecord getResultRecord() {
        return resultRecord;
    }

    public GameStats getGameState() {
        return gameState;
    }

    /**
     * Button callbacks from the dialogs: "again" restarts in the current mode, and "home" closes
     * this activity and opens ActivityMain.
     */
    @Override
    public void onDialogButton(int viewId, View v) {
        switch (viewId) {

            case R.id.game_paused_dlg_btn_again : {
                restartGame();
                ViewAnimations.fadeOut(v);
                break;
            }

            case R.id.game_paused_dlg_btn_home : {
                finish();
                Intent intent = new Intent(this.getApplicationContext(),
                        ActivityMain.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Re-reads the mode from the intent before restarting, which drops any mode taken from a save.
     */
    @Override
    public void onRestartRequested() {
        mode = Difficulty.valueOf(getIntent().getStringExtra("1"));
        restartGame();
    }

    /**
     * Adds millis to the clock value and starts the rebuilt timer at once.
     */
    public void startCountdownFrom(long millis) {
        scheduleCountdown(millis);
        countdown.start();
    }

    /**
     * Also called from resumeOrStart when the tutorial begins, which lights the first key before
     * any tap.
     */
    @Override
    public void highlightFirstKey() {
        setKeyBackground(keyIds[0]);
    }
}
