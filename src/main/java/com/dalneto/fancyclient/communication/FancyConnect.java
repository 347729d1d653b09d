/*
 * Sends and receives the mod's messages over a single plugin channel. The constructor registers
 * one receiver, which decodes each payload as UTF-8 and hands the text to PacketListener. send
 * builds the same text form and writes it to the server.
 */
package com.dalneto.fancyclient.communication;

import com.dalneto.fancyclient.listener.PacketListener;

import java.nio.charset.StandardCharsets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.network.PacketByteBuf;
import net.minecraft.util.Identifier;

/**
 * The mod's plugin channel. Messages go both ways as UTF-8 text "type : data".
 */
@Environment(EnvType.CLIENT)
public class FancyConnect {

    public static final Identifier CHANNEL = new Identifier("fancyclient", "main");

    /**
     * Fabric keeps one global receiver per channel and refuses a second registration, so building
     * this class again adds no second handler.
     */
    public FancyConnect(){
        //伺服器訊息交給PacketListener
        ClientPlayNetworking.registerGlobalReceiver(CHANNEL, (client, handler, buf, responseSender) ->
                PacketListener.onReceiveServerMessage(buf.toString(StandardCharsets.UTF_8)));
    }

    public void send(String type, String data){
        PacketByteBuf buf = PacketByteBufs.create();
        // For example, send("button", "{}") writes the UTF-8 bytes of button : {}.
        buf.writeBytes((type + " : " + data).getBytes(StandardCharsets.UTF_8));
        ClientPlayNetworking.send(CHANNEL, buf);
    }

}
