/*
 * Lazily created shared word source wrapping a WordDictionary. It builds the space-separated text
 * for a level from dictionary words, with length bounds picked per difficulty.
 */
package typing.game;

import android.content.Context;

import app.util.WordDictionary;

public class WordBank {

    private static WordBank instance;
    private final WordDictionary dictionary;

    private final String tutorialText;

    private WordBank(Context context) {
        tutorialText = "enjoy fast type";
        dictionary = new WordDictionary(context);
    }

    /**
     * Synchronized so concurrent first calls create one instance; only the first caller's context
     * is used.
     */
    public static synchronized WordBank getInstance(Context context) {
        if (instance == null) {
            instance = new WordBank(context);
        }
        return instance;
    }

    public String getTutorialText() {
        return tutorialText;
    }

    public String getRandomWord() {
        return dictionary.getRandomWord();
    }

    public String generateText(LevelConfig config) {
        StringBuilder sentence = new StringBuilder();
        // Defaults of min 10 and max 6 are overridden per difficulty; HARD gives max 8, min 10;
        // getWords takes max before min.
        int minLength = 10;
        int maxLength = 6;

        switch (config.getDifficulty()) {
            case EASY:
                minLength = 0;
                break;
            case MEDIUM:
                minLength = 8;
                break;
            case HARD:
                maxLength = 8;
                break;
            case CRAZY:
                maxLength = 0;
                break;
            default:
                maxLength = 0;
                minLength = 0;
                break;
        }

        String[] words = dictionary.getWords(config.getWordCount(), maxLength, minLength);

        for (String word : words) {
            // Substring check: "cat" is skipped after "concatenate", so the text can hold fewer
            // than wordCount words.
            if (sentence.indexOf(word) > -1) {
                continue;
            }
            sentence.append(word);
            sentence.append(" ");
        }
        sentence.append("  ");
        // trim drops the padding and the last word's trailing space.
        return sentence.toString().trim();
    }

    public String getMeaning(String text) {
        return dictionary.getMeaning(text);
    }

}
