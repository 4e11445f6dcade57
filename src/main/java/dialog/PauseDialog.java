/*
 * One dialog reused for pause, finish and game over. setState swaps its title, the resume button's
 * visibility and whether back can cancel it, and show() refreshes the round's score and word count
 * each time. Resume reports to the listener, while again and home dismiss the dialog first and
 * then pass their view id on.
 */
package dialog;

import android.view.View;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

import typing.game.GameStats;

/**
 * Shown when the round pauses or ends, with the round's score and words. Showing it pauses the
 * countdown; only the paused state can be resumed. Again and home close it.
 */
public class PauseDialog extends GameDialog {
    private final View resume;
    private final View again;

    public PauseDialog(ActivityGame game, final GameListener listener) {
        super(game, listener, R.layout.dialog_pause);
        resume = findViewById(R.id.game_paused_dlg_btn_resume);
        again = findViewById(R.id.game_paused_dlg_btn_again);
        // Resume does not dismiss the dialog here, unlike the other two buttons.
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResumeRequested();
            }
        });
        // Again and home share one listener; the view id lets the game tell them apart.
        View.OnClickListener button = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDialogButton(v.getId(), v);
            }
        };
        again.setOnClickListener(button);
        findViewById(R.id.game_paused_dlg_btn_home).setOnClickListener(button);
        // A new dialog starts in the paused state.
        setPaused();
    }

    /**
     * The paused state.
     */
    public void setPaused() {
        setState(R.string.dlg_paused, true);
    }

    /**
     * The finished state: the whole text was typed.
     */
    public void setFinished() {
        setState(R.string.dlg_finished, false);
    }

    /**
     * The game-over state: no lives or no time left.
     */
    public void setGameOver() {
        setState(R.string.dlg_game_over, false);
    }

    /**
     * Called once the dialog was dismissed to resume: the next time it shows, it is a pause.
     */
    public void onResumed() {
        setPaused();
    }

    /**
     * Resume visibility and cancelability change together. The finished and game-over states hide
     * resume and ignore back, so only again or home can close them.
     */
    private void setState(int titleId, boolean resumable) {
        setTitle(titleId);
        resume.setVisibility(resumable ? View.VISIBLE : View.GONE);
        setCancelable(resumable);
    }

    @Override
    public void show() {
        // The countdown is paused on every show, whichever state is set.
        listener.pauseCountdown();
        // The game fades the again button out when it is tapped.
        again.setAlpha(1f);
        GameStats stats = game.getGameState();
        // Read from the game state at show time, so the numbers are the round's current ones.
        setMessage(game.getString(R.string.dlg_round, stats.getScore(), stats.getWordsDone()));
        super.show();
    }
}
