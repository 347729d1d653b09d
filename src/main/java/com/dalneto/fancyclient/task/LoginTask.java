package com.dalneto.fancyclient.task;

import com.dalneto.fancyclient.api.image.DownLoadImage;
import com.dalneto.fancyclient.client.FancyClientClient;

import net.minecraft.client.MinecraftClient;

public class LoginTask {

    /**
     * Dispatches on type, ignoring case. Unknown types do nothing, and type must not be null.
     */
    public static void execute(String type, String dataString){
        //如果是版本
        if(type.equalsIgnoreCase("Version")){
            // HUD objects are cleared before the version is reported.
            ClearTask.clear();
            String programVersion = "1.2.1";
            FancyClientClient.fancyConnect.send("version", programVersion);
            return;
        }
        if(type.equalsIgnoreCase("MenuOpen")){
            // The menu is built on the calling thread, so an UpDataMenu right after it finds the new
            // menu; openMenu itself queues the screen change onto the client thread.
            GUITask.openMenu(dataString);
            return;
        }
        if(type.equalsIgnoreCase("MenuClose")){
            // Closing the screen is also queued onto the client thread.
            MinecraftClient.getInstance().execute(()->{
                MinecraftClient.getInstance().setScreen(null);
            });
            return;
        }
        if(type.equalsIgnoreCase("UpDataMenu")){
            // Like MenuOpen, this runs on the calling thread.
            GUITask.upDataMenu(dataString);
            return;
        }
        if(type.equalsIgnoreCase("Download")){
            //下載圖片並放入Map
            DownLoadImage.downLoadImage(dataString);
            return;
        }
        if(type.equalsIgnoreCase("ShowHub")){
            //註冊HUD
            HubTask.showHub(dataString);
            return;
        }
        if(type.equalsIgnoreCase("HideHub")){
            //移除HUD
            HubTask.hideHub(dataString);
        }
        if(type.equalsIgnoreCase("UnPlayerRender")){
            //移除玩家身上的顯示
            RenderPlayerTask.unRenderPlayer(dataString);
            return;
        }
        if(type.equalsIgnoreCase("PlayerRender")){
            //註冊玩家
            RenderPlayerTask.renderPlayer(dataString);
        }
    }

}
