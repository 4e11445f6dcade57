/*
 * Reads a raw word list once, in the constructor, into an ordered list and a word-to-meaning map.
 * It then serves random words, shuffled filtered batches and meaning lookups from them. The list
 * keeps file order and any duplicates, while the map keeps one meaning per word, with the later
 * line winning. Every draw uses the one shared Random.
 */
package app.util;

import android.content.Context;

import com.lorrifen.fastyping.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Word list read from res/raw/words.txt, one "word<TAB>meaning" a line.
 */
public class WordDictionary {

    /**
     * Shared by getRandomWord and by the shuffle in getWords.
     */
    private final Random random = new Random();
    private final List<String> words = new ArrayList<String>();
    private final Map<String, String> meanings = new HashMap<String, String>();

    /**
     * Loads the list in file order.
     */
    public WordDictionary(Context context) {
        // Try-with-resources closes the reader even when reading fails partway. The bytes are
        // decoded as UTF-8 whatever the device's default charset is.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.words), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A limit of 2 splits at the first tab only, so a meaning may itself contain tabs.
                String[] parts = line.split("\t", 2);
                words.add(parts[0]);
                meanings.put(parts[0], parts[1]);
            }
        } catch (IOException e) {
            // Rethrown unchecked, so construction fails outright and no dictionary holding a
            // partial list is handed out.
            throw new RuntimeException("Cannot read the word list", e);
        }
    }

    /**
     * A word drawn at random from the list.
     */
    public String getRandomWord() {
        // With an empty list, nextInt(0) throws IllegalArgumentException.
        return words.get(random.nextInt(words.size()));
    }

    /**
     * Up to count different words in random order. A word is eligible when its length is at
     * most maxLength or at least minLength; a 0 leaves that side out, and two 0s take every word.
     * Fewer than count come back when fewer are eligible.
     */
    public String[] getWords(int count, int maxLength, int minLength) {
        List<String> eligible = new ArrayList<String>();
        for (String word : words) {
            int length = word.length();
            // Example: maxLength 6 with minLength 8 keeps 4- and 9-letter words and drops 7-letter
            // ones. maxLength 6 with minLength 0 keeps only words of 6 letters or fewer.
            if ((maxLength == 0 && minLength == 0)
                    || (maxLength > 0 && length <= maxLength)
                    || (minLength > 0 && length >= minLength)) {
                eligible.add(word);
            }
        }
        // Shuffling the whole eligible list and then taking a prefix gives a random pick in which
        // no position is drawn twice.
        Collections.shuffle(eligible, random);
        // Example: count 20 with 12 eligible words returns all 12, in shuffled order.
        int size = Math.min(count, eligible.size());
        return eligible.subList(0, size).toArray(new String[size]);
    }

    /**
     * The meaning of text, matched ignoring case and surrounding spaces; null for an unknown
     * word.
     */
    public String getMeaning(String text) {
        // Lowercasing with Locale.US keeps the lookup independent of the device locale. Keys are
        // stored exactly as read, so only words written in lowercase in the file can match.
        return meanings.get(text.trim().toLowerCase(Locale.US));
    }

}
