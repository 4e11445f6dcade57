/*
 * Shows the stored last result in a message built at show time; OK dismisses it.
 */
package dialog;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

import data.GameRecord;

/**
 * The last finished game's result.
 */
public class TimeUpDialog extends GameDialog {

    public TimeUpDialog(ActivityGame game, GameListener listener) {
        super(game, listener, R.layout.dialog_message);
        setTitle(R.string.dlg_result_title);
        closeOnOk();
    }

    @Override
    public void show() {
        // Re-read on each show, so a reused dialog shows the latest game. The order words, keys,
        // typos, score must match the dlg_result format arguments.
        GameRecord record = game.getResultRecord();
        setMessage(game.getString(R.string.dlg_result, record.getLast("words"), record.getLast("keys"),
                record.getLast("typos"), record.getLast("score")));
        super.show();
    }
}
