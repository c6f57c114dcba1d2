/*
 * Twelve rows of three integers; final fixes only the array reference, so its values stay
 * writable.
 */
package MyGame;

public final class SpawnTable {
    public static final int[][] spawnRows = {
        {4, 20, 60},
        {2, 15, 45},
        {3, 25, 70},
        {0, 30, 60},
        {4, 25, 80},
        {2, 30, 70},
        {3, 25, 90},
        {0, 30, 60},
        {2, 30, 80},
        {3, 35, 90},
        {4, 25, 70},
        {0, 40, 60}
    };
}
