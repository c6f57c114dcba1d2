/*
 * Keeps twelve fixed 4x4 integer grids built only from the codes 0, 1, 2 and 5, plus
 * currentLayout, which starts as all zeros.
 */
package MyGame;

public final class ShapeTables {

    /**
     * All layouts are 4x4 grids of small codes; the level's layout is copied into this one.
     */
    public static int[][] currentLayout = {
        {0,0,0,0},{0,0,0,0},{0,0,0,0},{0,0,0,0}
    };

    /**
     * Grids are indexed [row][column]; the arrays are public, static and not final, so any write
     * to them lasts for the rest of the run.
     */
    public static int[][] layoutOne = {
        {5,0,0,5},{1,5,5,1},{1,2,2,1},{1,2,2,1}
    };

    public static int[][] layoutTwo = {
        {5,0,0,0},{1,5,0,0},{1,2,5,0},{1,2,2,5}
    };

    public static int[][] layoutThree = {
        {0,0,0,0},{0,5,5,5},{5,1,2,1},{1,1,2,1}
    };

    public static int[][] layoutFour = {
        {5,5,0,0},{1,2,5,5},{1,2,1,2},{1,2,1,2}
    };

    public static int[][] layoutFive = {
        {5,5,0,0},{1,1,0,0},{1,1,5,5},{1,1,2,2}
    };

    public static int[][] layoutSix = {
        {0,0,0,0},{0,5,5,0},{0,2,2,0},{5,2,2,5}
    };

    public static int[][] layoutSeven = {
        {5,0,0,0},{1,0,5,5},{1,5,1,1},{1,1,1,1}
    };

    public static int[][] layoutEight = {
        {0,5,5,0},{5,1,2,0},{2,1,2,0},{2,1,2,5}
    };

    public static int[][] layoutNine = {
        {0,0,5,0},{5,0,1,5},{1,5,1,2},{1,2,1,2}
    };

    public static int[][] layoutTen = {
        {5,5,0,0},{1,2,5,5},{1,2,2,1},{1,2,2,1}
    };

    public static int[][] layoutEleven = {
        {0,0,0,0},{0,5,0,5},{5,1,5,2},{1,1,2,2}
    };

    /**
     * layoutTwelve is the only grid with no 0 code.
     */
    public static int[][] layoutTwelve = {
        {5,5,5,5},{2,1,2,1},{2,1,2,1},{2,1,2,1}
    };
}
