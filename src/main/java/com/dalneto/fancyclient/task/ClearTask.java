/*
 * Empties the three display maps in ClientManager that HubTask.showHub fills, so none stay shown.
 */
package com.dalneto.fancyclient.task;

import com.dalneto.fancyclient.manager.ClientManager;

public class ClearTask {

    public static void clear(){
        ClientManager.imageShowMap.clear();
        ClientManager.textLabelMap.clear();
        ClientManager.itemShowMap.clear();
    }

}
