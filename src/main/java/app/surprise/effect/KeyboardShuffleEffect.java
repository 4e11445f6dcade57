/*
 * Swaps every key label under the keyboard layout for a shuffled letter for 5000 ms, then puts
 * back what was there. Original first characters go into a queue in the order collectTextViews
 * returns. The restore task walks that same view list, so each key gets its own character back.
 */
package app.surprise.effect;

import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

import com.lorrifen.fastyping.ActivityGame;
import com.lorrifen.fastyping.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class KeyboardShuffleEffect extends TimedEffect {

    /**
     * Holds the 26 letters 'a' to 'z', added in order before shuffling.
     */
    private Stack<Character> alphabetStack() {
        Stack<Character> alpha = new Stack<>();
        for (int i = 'a'; i <= 'z'; i++) {
            alpha.add((char) i);
        }
        return alpha;
    }

    @Override
    public String describe() {
        return "new keyboard";
    }

    @Override
    public void apply(final ActivityGame game) {
        final Stack<Character> alphabetStack = alphabetStack();
        Collections.shuffle(alphabetStack);

        View keyboardParent = game.findViewById(R.id.ll_game_keyboard);

        final LinkedList<Character> alphabetQueue = new LinkedList<>();
        final List<View> textViews = AppUtils.collectTextViews(keyboardParent);
        for (View view : textViews) {
            TextView textView = (TextView) view;
            String originalText = textView.getText().toString();
            // Only the first character of each label is kept for the restore; an empty label makes
            // charAt(0) throw.
            alphabetQueue.add(originalText.charAt(0));

            // Each key takes the top of the shuffled stack, so no letter repeats; more than 26
            // keys would empty it and throw EmptyStackException.
            String newAlpha = String.valueOf(alphabetStack.pop());
            textView.setText(newAlpha);
        }

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restores on the UI thread by polling the queue in the same view order in
                        // which it was filled.
                        for (View view : textViews) {
                            ((TextView) view).setText(String.valueOf(alphabetQueue.poll()));
                        }
                    }
                });
            }
        }, getDelay());
    }
}
