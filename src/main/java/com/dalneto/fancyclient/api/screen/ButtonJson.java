/*
 * Holds a pressed button's name, which Gson writes as {"object_name":...}.
 */
package com.dalneto.fancyclient.api.screen;

import com.dalneto.fancyclient.screen.choice.ClickButtonJson;

/**
 * Body of the "button" message: which button was pressed.
 * 被按下的按鈕
 */
public class ButtonJson {

    private String object_name;

    public ButtonJson(ClickButtonJson clickButtonJson){
        // The name is copied once here, so later changes to the ClickButtonJson are not seen.
        this.object_name = clickButtonJson.getObject_name();
    }
}
