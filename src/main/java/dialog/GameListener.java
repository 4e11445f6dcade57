/*
 * Callbacks the dialogs make into the game; each dialog calls only the ones its buttons or show()
 * need.
 */
package dialog;

import android.view.View;

/**
 * What the game's dialogs ask of the game.
 */
public interface GameListener {
    void onGameStart();

    void pauseCountdown();

    void onResumeRequested();

    /**
     * A button of the pause dialog other than resume was tapped.
     */
    void onDialogButton(int viewId, View v);

    void onRestartRequested();

    void highlightFirstKey();
}
