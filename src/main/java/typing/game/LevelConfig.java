/*
 * Immutable-from-outside level settings built only through forDifficulty, which fills word count,
 * time limit, mistake allowance and level number for each difficulty. Time limits are stored in
 * milliseconds as a double and read back truncated to long.
 */
package typing.game;

public class LevelConfig {

    private Difficulty difficulty;
    private int wordCount;
    /**
     * Written only for HARD, CRAZY and PRACTICE and never read here; EASY and MEDIUM keep false.
     */
    private boolean timed;
    /**
     * Milliseconds as a double, truncated by getTimeLimitMillis.
     */
    private double timeLimit;
    private int mistakesAllowed;
    private int level;

    private LevelConfig() {
    }

    public static LevelConfig forDifficulty(Difficulty difficulty) {
        LevelConfig config = new LevelConfig();
        config.setDifficulty(difficulty);

        // For example, MEDIUM yields 165,000 ms, 8 mistakes, 25 words and level 2.
        switch (difficulty) {
            case EASY: {
                config.setTimeLimit(180 * 1000);
                config.setMistakesAllowed(10);
                config.setWordCount(20);
                config.setLevel(1);
                break;
            }
            case MEDIUM: {
                config.setTimeLimit(165 * 1000);
                config.setMistakesAllowed(8);
                config.setWordCount(25);
                config.setLevel(2);
                break;
            }
            case HARD: {
                config.setTimed(true);
                config.setTimeLimit(150 * 1000);
                config.setMistakesAllowed(6);
                config.setWordCount(30);
                config.setLevel(3);
                break;
            }
            case CRAZY: {
                config.setTimed(true);
                config.setTimeLimit(120 * 1000);
                config.setMistakesAllowed(4);
                config.setWordCount(35);
                config.setLevel(4);
                break;
            }
            case PRACTICE: {
                config.setTimed(true);
                // One hour, 3,600,000 ms, with 0 mistakes allowed; the level is left at 0.
                config.setTimeLimit(60 * 60 * 1000);
                config.setMistakesAllowed(0);
                config.setWordCount(40);
                break;
            }
        }

        return config;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public long getTimeLimitMillis() {
        return (long) timeLimit;
    }

    public void setTimeLimit(double timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTimed(boolean timed) {
        this.timed = timed;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMistakesAllowed() {
        return mistakesAllowed;
    }

    public void setMistakesAllowed(int mistakesAllowed) {
        this.mistakesAllowed = mistakesAllowed;
    }

    public boolean isPractice() {
        return difficulty == Difficulty.PRACTICE;
    }
}
