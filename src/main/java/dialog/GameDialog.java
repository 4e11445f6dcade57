/*
 * Shared base of the game's dialogs. It keeps the activity and listener for subclasses, inflates
 * the given layout without a window title, and writes titles and messages into that layout's own
 * text views.
 */
package dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

/**
 * Base of the game's dialogs: a plain layout with a title and a message, and no window title.
 */
class GameDialog extends Dialog {
    final ActivityGame game;
    final GameListener listener;

    GameDialog(ActivityGame game, GameListener listener, int layoutId) {
        super(game);
        this.game = game;
        this.listener = listener;
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }

    /**
     * Dialog.setTitle(int), which subclasses call with string ids, resolves the text and lands in
     * this override.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
    }

    public void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.dialog_text)).setText(message);
    }

    /**
     * OK only dismisses the dialog; the listener is not told.
     */
    void closeOnOk() {
        findViewById(R.id.dialog_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
