package com.dalneto.fancyclient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.dalneto.fancyclient.api.BasePosition;

import org.junit.jupiter.api.Test;

/**
 * The 3x3 anchor grid that places menus, components and HUD elements.
 */
class BasePositionTest {

    @Test
    void menusAndHudElementsAnchorOnTheWindowsGridPlusTheirOffset() {
        // window 400x200, box 100x50, offset 3,4: columns 3, 153, 303; rows 4, 79, 154
        Integer[][] expected = {{3, 4}, {153, 4}, {303, 4}, {3, 79}, {153, 79}, {303, 79}, {3, 154}, {153, 154}, {303, 154}};
        for (int position = 1; position <= 9; position++) {
            assertArrayEquals(expected[position - 1], BasePosition.getMenuPoint(400, 200, 100, 50, 3, 4, position));
            assertArrayEquals(expected[position - 1], BasePosition.getObjectHubPoint(400, 200, 100, 50, 3, 4, position));
        }
    }

    @Test
    void componentsAnchorInsideTheirGuiBox() {
        assertArrayEquals(new Integer[]{11, 22}, BasePosition.getObjectPoint(10, 20, 100, 50, 10, 10, 1, 2, 1));
        assertArrayEquals(new Integer[]{56, 42}, BasePosition.getObjectPoint(10, 20, 100, 50, 10, 10, 1, 2, 5));
        assertArrayEquals(new Integer[]{101, 62}, BasePosition.getObjectPoint(10, 20, 100, 50, 10, 10, 1, 2, 9));
        assertArrayEquals(new double[]{55.5, 20}, BasePosition.getObjectDoublePoint(10, 20, 101, 50, 10, 10, 0, 0, 2));
    }

    @Test
    void positionsOutsideOneToNineGiveTheOrigin() {
        for (int position : new int[]{0, 10}) {
            assertArrayEquals(new Integer[]{0, 0}, BasePosition.getMenuPoint(400, 200, 100, 50, 3, 4, position));
            assertArrayEquals(new Integer[]{0, 0}, BasePosition.getObjectPoint(10, 20, 100, 50, 10, 10, 1, 2, position));
            assertArrayEquals(new double[]{0, 0}, BasePosition.getObjectDoublePoint(10, 20, 100, 50, 10, 10, 1, 2, position));
        }
    }
}
