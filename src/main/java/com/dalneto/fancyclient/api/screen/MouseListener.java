/*
 * Optional mouse callbacks for screen elements. Every default returns false, so an implementer
 * overrides only the events it handles and leaves the rest reporting false.
 */
package com.dalneto.fancyclient.api.screen;

public interface MouseListener {

    /**
     * 滑鼠是否在目标上
     * @param mouseX mouse x displacement 滑鼠X 位移
     * @param mouseY mouse Y displacement 滑鼠Y 位移
     * @return mouse is on the target  true  ; mouse is not on the target false 滑鼠是否在目标上
     */
    default boolean mouseOn(double mouseX, double mouseY, int state){
        return false;
    }

    default boolean mouseOff(double mouseX, double mouseY, int state){
        return false;
    }

    default boolean mouseScroll(double mouseX, double mouseY, double amount){
        return false;
    }

}
