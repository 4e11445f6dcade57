/*
 * Only closeOnOk is wired and show() is not overridden, so nothing pauses the game and OK just
 * dismisses the dialog.
 */
package dialog;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

/**
 * A word and its meaning. The countdown keeps running while it shows.
 */
public class MeaningDialog extends GameDialog {

    public MeaningDialog(ActivityGame game, GameListener listener) {
        super(game, listener, R.layout.dialog_message);
        closeOnOk();
    }
}
