/*
 * Not cancelable, so it can only be closed with OK.
 */
package dialog;

import android.view.View;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

/**
 * The tutorial's lesson on lives. It pauses the countdown while it shows; closing it marks the
 * tutorial done and resumes the game.
 */
public class LifeDialog extends GameDialog {

    public LifeDialog(final ActivityGame game, final GameListener listener) {
        super(game, listener, R.layout.dialog_message);
        setTitle(R.string.dlg_lives_title);
        setMessage(game.getText(R.string.dlg_lives_text));
        setCancelable(false);
        findViewById(R.id.dialog_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss, then mark the tutorial done, then call onGameStart, so the flag is
                // stored before the listener runs.
                dismiss();
                game.getResultRecord().setTutorialDone();
                listener.onGameStart();
            }
        });
    }

    @Override
    public void show() {
        // Runs before super.show(), so the countdown stops before the dialog appears.
        listener.pauseCountdown();
        super.show();
    }
}
