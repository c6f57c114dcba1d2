package MyGame;

/**
 * The player's progress through the levels; unlocked holds 1 for an open level and 0 for a locked
 * one, and is saved as one digit a level under "unlockedLevels".
 */
public final class Progress {
    public static int levelCount = 12;
    /**
     * Sized from levelCount once, at class load; changing levelCount later does not resize it.
     */
    public static int[] unlocked = new int[levelCount];
    public static int currentLevel;

    /**
     * Leaves only the first level open.
     */
    public static void reset() {
        for (int i = 0; i < levelCount; i++) {
            unlocked[i] = 0;
        }
        unlocked[0] = 1;
    }

    /**
     * Opens the levels that were saved as open.
     */
    public static void load() {
        String saved = Prefs.get("unlockedLevels");
        // Reads up to the shorter of the save and levelCount; an empty or short save leaves the
        // remaining levels as they are.
        for (int i = 0; i < saved.length() && i < levelCount; i++) {
            // Loading only opens levels. A '0' never relocks one, so call reset first for an exact
            // copy.
            if (saved.charAt(i) == '1') {
                unlocked[i] = 1;
            }
        }
    }

    public static void selectLevel(int i) {
        currentLevel = i;
    }

    /**
     * Opens the level after level and saves the progress.
     */
    public static void complete(int level) {
        // Finishing the last level opens nothing but still saves.
        if (level + 1 < levelCount) {
            unlocked[level + 1] = 1;
        }
        StringBuffer saved = new StringBuffer();
        for (int i = 0; i < levelCount; i++) {
            // Each entry is 0 or 1, so this writes one digit per level, e.g. "110000000000" after
            // completing level 0.
            saved.append(unlocked[i]);
        }
        Prefs.set("unlockedLevels", saved.toString());
    }
}
