/*
 * Holds an action list that Gson writes out as {"action_list":[...]}.
 */
package com.dalneto.fancyclient.api.screen;

import java.util.List;

/**
 * Body of the "action" message: the pressed button's left-click action list.
 * 按鈕左鍵動作
 */
public class ActionJson {

    /**
     * If the list is null, Gson's default output omits the key.
     */
    private List<String> action_list;

    public ActionJson(List<String> list){
        this.action_list = list;
    }
}
