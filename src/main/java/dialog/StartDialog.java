/*
 * Offers a choice after a restore. Continue only dismisses, leaving the restored game as it is;
 * new dismisses and then asks the listener to restart.
 */
package dialog;

import android.view.View;
import android.widget.TextView;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

/**
 * Shown when a saved game was restored: continue it, or start anew.
 */
public class StartDialog extends GameDialog {

    public StartDialog(ActivityGame game, final GameListener listener) {
        super(game, listener, R.layout.dialog_message);
        setTitle(R.string.dlg_saved_title);
        setMessage(game.getText(R.string.dlg_saved_text));
        ((TextView) findViewById(R.id.dialog_btn_ok)).setText(R.string.dlg_continue);
        closeOnOk();
        // Made visible here; the other dialogs that share this layout leave it alone.
        View restart = findViewById(R.id.dialog_btn_new);
        restart.setVisibility(View.VISIBLE);
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before onRestartRequested, so the dialog is gone when the new game
                // starts.
                dismiss();
                listener.onRestartRequested();
            }
        });
    }
}
