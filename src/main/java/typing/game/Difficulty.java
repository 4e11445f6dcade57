package typing.game;

/**
 * Game levels; LevelConfig and WordBank switch on each constant to pick settings.
 */
public enum Difficulty {
    PRACTICE,
    EASY,
    MEDIUM,
    HARD,
    CRAZY
}
