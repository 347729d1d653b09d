/*
 * Converts a nine-slot anchor code plus an offset into a top-left drawing point, returned as a
 * two-element Integer array {x, y}. Codes run row by row: 1 to 3 along the top, 4 to 6 through the
 * vertical middle, 7 to 9 along the bottom, each row going left, centre, right. Every method first
 * aligns the box against an edge or the centre of its container, then adds x and y unchanged, so
 * negative offsets pull the box inward from right or bottom anchors. Any code outside 1 to 9
 * yields {0, 0}.
 */
package com.dalneto.fancyclient.api.util;

public class BasePosition {
    /**
     * Places a menu inside the whole window. For example, a 320 by 240 window, a 100 by 60 menu,
     * position 5 and zero offsets give {160-50, 120-30} = {110, 90}; position 3 with x = -5 gives
     * 320-100-5 = 215, leaving a 5 pixel gap at the right edge.
     */
    public static Integer[] getMenuPoint(int window_width,int window_height,int menu_width,int menu_height,int x, int y,int position){

        switch(position) {
            //左上 1
            case 1:
                return new Integer[]{x,y};
            //中上 2
            case 2:
                // Each half is truncated on its own, so widths 4 and 1 give 2-0 = 2 rather than
                // (4-1)/2 = 1; centring can shift by one pixel for odd sizes.
                return new Integer[]{(window_width/2-menu_width/2)+x,y};
            //右上 3
            case 3:
                return new Integer[]{(window_width-menu_width)+x,y};
            //左中 4
            case 4:
                return new Integer[]{x,window_height/2-menu_height/2+y};
            //中中 5
            case 5:
                return new Integer[]{window_width/2-menu_width/2+x,window_height/2-menu_height/2+y};
            //右中 6
            case 6:
                return new Integer[]{window_width-menu_width+x,window_height/2-menu_height/2+y};
            //左下 7
            case 7:
                return new Integer[]{x,window_height-menu_height+y};
            //中下 8
            case 8:
                return new Integer[]{window_width/2-menu_width/2+x,window_height-menu_height+y};
            //右下 9
            case 9:
                return new Integer[]{window_width-menu_width+x,window_height-menu_height+y};
            // Unknown codes, including 0 and negatives, fall back to the window origin instead of
            // throwing.
            default:
                return new Integer[]{0,0};
        }

    }

    /**
     * Uses the same grid as getMenuPoint, but measured inside a rectangle at guiX, guiY rather
     * than the window, so guiX and guiY are added to every result. With a gui at (50, 40) sized
     * 200 by 100, a 20 by 20 object at position 8 lands at {50+100-10, 40+100-20} = {140, 120}.
     */
    public static Integer[] getObjectPoint(int guiX,int guiY,int guiWidth,int guiHeight,int objectWidth, int objectHeight,int x, int y,int position){

        switch(position) {
            //上左
            case 1:
                return new Integer[]{guiX+x,guiY+y};
            //上中
            case 2:
                return new Integer[]{guiX+guiWidth/2-objectWidth/2+x,guiY+y};
            //上右
            case 3:
                return new Integer[]{guiX+guiWidth-objectWidth+x,guiY+y};
            //中左
            case 4:
                return new Integer[]{guiX+x,guiY+guiHeight/2-objectHeight/2+y};
            //正中
            case 5:
                return new Integer[]{guiX+guiWidth/2-objectWidth/2+x,guiY+guiHeight/2-objectHeight/2+y};
            //中右
            case 6:
                return new Integer[]{guiX+guiWidth-objectWidth+x,guiY+guiHeight/2-objectHeight/2+y};
            //下左
            case 7:
                return new Integer[]{guiX+x,guiY+guiHeight-objectHeight+y};
            //下中
            case 8:
                return new Integer[]{guiX+guiWidth/2-objectWidth/2+x,guiY+guiHeight-objectHeight+y};
            //下右
            case 9:
                return new Integer[]{guiX+guiWidth-objectWidth+x,guiY+guiHeight-objectHeight+y};
            default:
                return new Integer[]{0,0};
        }

    }

    /**
     * Shares the formulas of getObjectPoint for codes 1 to 8; only code 9 differs, as its inner
     * comment shows.
     */
    public static Integer[] getObjectPoint2(int guiX,int guiY,int guiWidth,int guiHeight,int objectWidth, int objectHeight,int x, int y,int position){

        switch(position) {
            //上左
            case 1:
                return new Integer[]{guiX+x,guiY+y};
            //上中
            case 2:
                return new Integer[]{guiX+guiWidth/2-objectWidth/2+x,guiY+y};
            //上右
            case 3:
                return new Integer[]{guiX+guiWidth-objectWidth+x,guiY+y};
            //中左
            case 4:
                return new Integer[]{guiX+x,guiY+guiHeight/2-objectHeight/2+y};
            //正中
            case 5:
                return new Integer[]{guiX+guiWidth/2-objectWidth/2+x,guiY+guiHeight/2-objectHeight/2+y};
            //中右
            case 6:
                return new Integer[]{guiX+guiWidth-objectWidth+x,guiY+guiHeight/2-objectHeight/2+y};
            //下左
            case 7:
                return new Integer[]{guiX+x,guiY+guiHeight-objectHeight+y};
            //下中
            case 8:
                return new Integer[]{guiX+guiWidth/2-objectWidth/2+x,guiY+guiHeight-objectHeight+y};
            //下右
            case 9:
                // Here the object is pushed a third of its size past the bottom-right corner. For
                // example, objectWidth 30 adds 10, so a third of the object hangs outside the
                // right edge.
                return new Integer[]{guiX+guiWidth-objectWidth+objectWidth/3+x,guiY+guiHeight-objectHeight+objectHeight/3+y};
            default:
                return new Integer[]{0,0};
        }

    }

    /**
     * Uses the window as the container with no origin term, giving the same formulas as
     * getMenuPoint under different parameter names.
     */
    public static Integer[] getObjectHubPoint(int windowWidth,int windowHeight,int objectWidth, int objectHeight,int x, int y,int position){

        switch(position) {
            //上左
            case 1:
                return new Integer[]{x,y};
            //上中
            case 2:
                return new Integer[]{windowWidth/2-objectWidth/2+x,y};
            //上右
            case 3:
                return new Integer[]{windowWidth-objectWidth+x,y};
            //中左
            case 4:
                return new Integer[]{x,windowHeight/2-objectHeight/2+y};
            //正中
            case 5:
                return new Integer[]{windowWidth/2-objectWidth/2+x,windowHeight/2-objectHeight/2+y};
            //中右
            case 6:
                return new Integer[]{windowWidth-objectWidth+x,windowHeight/2-objectHeight/2+y};
            //下左
            case 7:
                return new Integer[]{x,windowHeight-objectHeight+y};
            //下中
            case 8:
                return new Integer[]{windowWidth/2-objectWidth/2+x,windowHeight-objectHeight+y};
            //下右
            case 9:
                return new Integer[]{windowWidth-objectWidth+x,windowHeight-objectHeight+y};
            default:
                return new Integer[]{0,0};
        }

    }

}
