/*
 * Checks the nine-position anchor arithmetic of BasePosition directly, for the middle-row and
 * out-of-range cases the frame-based tests never hit. Each case runs the same inputs through all
 * four point methods, so the menu, HUD and object variants are held to one formula.
 */
package com.dalneto.fancyclient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.dalneto.fancyclient.api.BasePosition;

import org.junit.jupiter.api.Test;

/**
 * The 3x3 anchor grid that places menus, components and HUD elements: the cases that no frame
 * test reaches.
 */
class BasePositionTest {

    /**
     * Position 4 anchors at the left edge and position 6 at the right, both centred vertically.
     */
    @Test
    void middleRowAnchorsLeftAndRight() {
        // window or GUI box 400x200 at 10,20, box 100x50, offset 3,4
        assertArrayEquals(new Integer[]{3, 79}, BasePosition.getMenuPoint(400, 200, 100, 50, 3, 4, 4));
        // Here x is 400 - 100 + 3 = 303; y is the same 79 as for position 4.
        assertArrayEquals(new Integer[]{303, 79}, BasePosition.getMenuPoint(400, 200, 100, 50, 3, 4, 6));
        assertArrayEquals(new Integer[]{3, 79}, BasePosition.getObjectHubPoint(400, 200, 100, 50, 3, 4, 4));
        assertArrayEquals(new Integer[]{303, 79}, BasePosition.getObjectHubPoint(400, 200, 100, 50, 3, 4, 6));
        // The object variant adds the parent origin 10,20, so 3,79 becomes 13,99 and 303,79
        // becomes 313,99.
        assertArrayEquals(new Integer[]{13, 99}, BasePosition.getObjectPoint(10, 20, 400, 200, 100, 50, 3, 4, 4));
        assertArrayEquals(new Integer[]{313, 99}, BasePosition.getObjectPoint(10, 20, 400, 200, 100, 50, 3, 4, 6));
        // The double variant gives the same numbers as the Integer one for these whole inputs.
        assertArrayEquals(new double[]{13, 99}, BasePosition.getObjectDoublePoint(10, 20, 400, 200, 100, 50, 3, 4, 4));
        assertArrayEquals(new double[]{313, 99}, BasePosition.getObjectDoublePoint(10, 20, 400, 200, 100, 50, 3, 4, 6));
    }

    /**
     * Position 0 lies outside 1 to 9, and the offsets 3,4 and the origin 10,20 are not added
     * either: every variant returns 0,0.
     */
    @Test
    void positionsOutsideOneToNineGiveTheOrigin() {
        assertArrayEquals(new Integer[]{0, 0}, BasePosition.getMenuPoint(400, 200, 100, 50, 3, 4, 0));
        assertArrayEquals(new Integer[]{0, 0}, BasePosition.getObjectHubPoint(400, 200, 100, 50, 3, 4, 0));
        assertArrayEquals(new Integer[]{0, 0}, BasePosition.getObjectPoint(10, 20, 400, 200, 100, 50, 3, 4, 0));
        assertArrayEquals(new double[]{0, 0}, BasePosition.getObjectDoublePoint(10, 20, 400, 200, 100, 50, 3, 4, 0));
    }
}
