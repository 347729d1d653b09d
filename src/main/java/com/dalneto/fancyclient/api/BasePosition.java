/*
 * Computes the top-left corner for a box placed at one of nine anchor cells of a container,
 * numbered 1 to 9 row by row: 1 to 3 sit on the top edge, 4 to 6 are centred vertically, and 7 to
 * 9 sit on the bottom edge, each row going left, centre, right. The offsets x and y are added
 * after anchoring. Each method returns a new two-element array of x then y, and any position
 * outside 1 to 9 yields zero for both with the offsets ignored. The container is either the whole
 * window, with its origin at the top-left, or a given rectangle.
 */
package com.dalneto.fancyclient.api;

public class BasePosition {

    /**
     * Anchors a menu in a window whose top-left is the origin. Centring truncates each half
     * separately in int division, so window 100 and menu 21 give 50 - 10 = 40 where the exact
     * centre is 39.5. Coordinates come back boxed as Integer.
     */
    public static Integer[] getMenuPoint(int window_width, int window_height, int menu_width, int menu_height, int x, int y, int position){
        Integer[] point = new Integer[2];
        switch (position){
            case 1 -> {
                point[0] = x;
                point[1] = y;
            }
            case 2 -> {
                point[0] = window_width / 2 - menu_width / 2 + x;
                point[1] = y;
            }
            case 3 -> {
                // Right edge: the whole menu width is taken off so its right side meets the window
                // edge; a menu wider than the window gives a negative x before the offset.
                point[0] = window_width - menu_width + x;
                point[1] = y;
            }
            case 4 -> {
                point[0] = x;
                point[1] = window_height / 2 - menu_height / 2 + y;
            }
            case 5 -> {
                point[0] = window_width / 2 - menu_width / 2 + x;
                point[1] = window_height / 2 - menu_height / 2 + y;
            }
            case 6 -> {
                point[0] = window_width - menu_width + x;
                point[1] = window_height / 2 - menu_height / 2 + y;
            }
            case 7 -> {
                point[0] = x;
                // Bottom edge: window height 240, menu height 60 and y of -5 give 240 - 60 - 5 =
                // 175.
                point[1] = window_height - menu_height + y;
            }
            case 8 -> {
                point[0] = window_width / 2 - menu_width / 2 +x;
                point[1] = window_height - menu_height + y;
            }
            case 9 -> {
                point[0] = window_width - menu_width + x;
                point[1] = window_height - menu_height + y;
            }
            // Unknown positions ignore the offsets entirely rather than adding them to zero.
            default -> {
                point[0] = 0;
                point[1] = 0;
            }
        }
        return point;
    }

    /**
     * Same nine anchors as getMenuPoint, but within a rectangle at GUIX, GUIY, so the result is
     * absolute: position 5 with the rectangle at (40, 30) sized 200 by 100 and a 20 by 10 object
     * gives (40 + 100 - 10, 30 + 50 - 5) = (130, 75). The default still gives (0, 0), not the
     * rectangle's corner.
     */
    public static Integer[] getObjectPoint(int GUIX, int GUIY, int GUIWidth, int GUIHeight, int objectWidth, int objectHeight, int x, int y, int position){
        Integer[] point = new Integer[2];
        switch (position){
            case 1 -> {
                point[0] = GUIX + x;
                point[1] = GUIY + y;
            }
            case 2 -> {
                point[0] = GUIX + GUIWidth / 2 - objectWidth / 2 + x;
                point[1] = GUIY + y;
            }
            case 3 -> {
                // Right-aligned: GUIX 40, GUIWidth 200, object 16, x -4 gives 40 + 200 - 16 - 4 =
                // 220.
                point[0] = GUIX + GUIWidth - objectWidth + x;
                point[1] = GUIY + y;
            }
            case 4 -> {
                point[0] = GUIX + x;
                point[1] = GUIY + GUIHeight / 2 - objectHeight / 2 + y;
            }
            case 5 -> {
                point[0] = GUIX + GUIWidth / 2 - objectWidth / 2 + x;
                point[1] = GUIY + GUIHeight / 2 - objectHeight / 2 + y;
            }
            case 6 -> {
                point[0] = GUIX + GUIWidth - objectWidth + x;
                point[1] = GUIY + GUIHeight / 2 - objectHeight / 2 + y;
            }
            case 7 -> {
                point[0] = GUIX + x;
                point[1] = GUIY + GUIHeight - objectHeight + y;
            }
            case 8 -> {
                point[0] = GUIX + GUIWidth / 2 - objectWidth / 2 + x;
                point[1] = GUIY + GUIHeight - objectHeight + y;
            }
            case 9 -> {
                point[0] = GUIX + GUIWidth - objectWidth + x;
                point[1] = GUIY + GUIHeight - objectHeight + y;
            }
            default -> {
                point[0] = 0;
                point[1] = 0;
            }
        }
        return point;
    }
    /**
     * Double version of getObjectPoint with no truncation: GUIWidth 101 and object 10 centre at
     * GUIX + 45.5 + x.
     */
    public static double[] getObjectDoublePoint(double GUIX, double GUIY, double GUIWidth, double GUIHeight, double objectWidth, double objectHeight, double x, double y, int position){
        // A primitive double array is returned here, unlike the boxed Integer arrays of the int
        // methods, and the default case leaves both values at 0.0.
        double[] point = new double[2];
        switch (position){
            case 1 -> {
                point[0] = GUIX + x;
                point[1] = GUIY + y;
            }
            case 2 -> {
                point[0] = GUIX + GUIWidth / 2 - objectWidth / 2 + x;
                point[1] = GUIY + y;
            }
            case 3 -> {
                point[0] = GUIX + GUIWidth - objectWidth + x;
                point[1] = GUIY + y;
            }
            case 4 -> {
                point[0] = GUIX + x;
                point[1] = GUIY + GUIHeight / 2 - objectHeight / 2 + y;
            }
            case 5 -> {
                point[0] = GUIX + GUIWidth / 2 - objectWidth / 2 + x;
                point[1] = GUIY + GUIHeight / 2 - objectHeight / 2 + y;
            }
            case 6 -> {
                point[0] = GUIX + GUIWidth - objectWidth + x;
                point[1] = GUIY + GUIHeight / 2 - objectHeight / 2 + y;
            }
            case 7 -> {
                point[0] = GUIX + x;
                point[1] = GUIY + GUIHeight - objectHeight + y;
            }
            case 8 -> {
                point[0] = GUIX + GUIWidth / 2 - objectWidth / 2 + x;
                point[1] = GUIY + GUIHeight - objectHeight + y;
            }
            case 9 -> {
                point[0] = GUIX + GUIWidth - objectWidth + x;
                point[1] = GUIY + GUIHeight - objectHeight + y;
            }
            default -> {
                point[0] = 0;
                point[1] = 0;
            }
        }
        return point;
    }

    /**
     * Same arithmetic as getMenuPoint case for case, with windowWidth and windowHeight as the
     * container: a 16-wide object at position 3 in a 320-wide window with x of -2 lands at 320 -
     * 16 - 2 = 302.
     */
    public static Integer[] getObjectHubPoint(int windowWidth, int windowHeight, int objectWidth, int objectHeight, int x, int y, int position){
        Integer[] point = new Integer[2];
        switch (position){
            case 1 -> {
                point[0] = x;
                point[1] = y;
            }
            case 2 -> {
                point[0] = windowWidth / 2 - objectWidth / 2 + x;
                point[1] = y;
            }
            case 3 -> {
                point[0] = windowWidth - objectWidth + x;
                point[1] = y;
            }
            case 4 -> {
                point[0] = x;
                point[1] = windowHeight / 2 - objectHeight / 2 + y;
            }
            case 5 -> {
                point[0] = windowWidth / 2 - objectWidth / 2 + x;
                point[1] = windowHeight / 2 - objectHeight / 2 + y;
            }
            case 6 -> {
                point[0] = windowWidth - objectWidth + x;
                point[1] = windowHeight / 2 - objectHeight / 2 + y;
            }
            case 7 -> {
                point[0] = x;
                point[1] = windowHeight - objectHeight + y;
            }
            case 8 -> {
                point[0] = windowWidth / 2 - objectWidth / 2 + x;
                point[1] = windowHeight - objectHeight + y;
            }
            case 9 -> {
                point[0] = windowWidth - objectWidth + x;
                point[1] = windowHeight - objectHeight + y;
            }
            default -> {
                point[0] = 0;
                point[1] = 0;
            }
        }
        return point;
    }
}
