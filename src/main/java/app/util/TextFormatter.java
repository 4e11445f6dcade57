/*
 * Builds styled text for the game views: highlighting the current character, greying all but the
 * first letter, plain counters and letter-spaced labels. Most of it is done by assembling HTML
 * strings for Html.fromHtml.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TextFormatter {

	/**
	 * null counts as blank, as does text made only of whitespace.
	 */
	public static boolean isBlank(CharSequence text) {
		return text == null || text.toString().trim().length() == 0;
	}

	public static Spanned highlightChar(String text, int charIndex, String color) {
        String blankColor = Integer.toHexString(Color.BLACK);
        // A colour equal to Integer.toHexString(Color.BLACK), ignoring case, returns the text
        // without markup; CursorHideEffect sets the word colour to that value.
        if (blankColor.equalsIgnoreCase(color)) {
            return new SpannedString(text);
        }

		// Wraps the character at charIndex in an underlined font tag and drops the first character
		// of color: "cat" with index 1 marks only "a". charIndex must lie inside the text, or
		// charAt throws.
		return Html.fromHtml(
				text.substring(0, charIndex)
                        + "<font color='#"
                        + color.substring(1)
                        + "'><u>"
                        + text.charAt(charIndex)
                        + "</u></font>"
                        + text.substring(charIndex + 1, text.length())
        );
	}

    /**
     * Keeps the first character as it is and greys the rest. Empty text stays empty.
     */
    public static Spanned greyOutRest(String text) {
        if (text.isEmpty()) return new SpannedString(text);
        String grey = "bdbdbd";
        return Html.fromHtml(
                text.charAt(0) + "<font color='#" + grey + "'>" + text.substring(1) + "</font>"
        );
    }

    public static void greyOutAllText(Activity activity) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // collectViews lists containers more than once but each TextView only once, so every
        // TextView under the content root is greyed a single time.
        final List<View> textViews = AppUtils.collectViews(rootView);
        for (View view : textViews) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(greyOutRest(textView.getText().toString()));
            }
        }
    }

    public static Spanned formatTypos(int typosCount) {
        return Html.fromHtml("typos " + typosCount);
    }

    public static Spanned formatWords(int wordCount) {
        return Html.fromHtml("words " + wordCount);
    }

    /**
     * Puts one space after each character: "tick tock" becomes "t i c k   t o c k", with the
     * original space standing between two added ones. trim removes the trailing space, plus any
     * leading one from an empty first element out of split; empty input gives empty output.
     */
    public static String spaceOut(String word) {
        String[] chars = word.split("");
        StringBuilder builder = new StringBuilder();
        for (String c : chars) {
            builder.append(c).append(" ");
        }
        return builder.toString().trim();
    }
}
