// Stand-in for Fabric API's net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking: the
// client's plugin channels. What the client sends goes to the stand-in server (standin.Server);
// what that server sends reaches the receivers registered here.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.network.ClientPlayNetworkHandler;
import net.minecraft.network.PacketByteBuf;
import net.minecraft.util.Identifier;

import standin.Server;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    public static boolean registerGlobalReceiver(Identifier channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
    }

    public static Set<Identifier> getGlobalReceivers() {
        return Set.copyOf(RECEIVERS.keySet());
    }

    public static void send(Identifier channelName, PacketByteBuf buf) {
        // There is no connection check here; Fabric throws when the client is not connected.
        Server.receive(channelName, buf);
    }

    /** Stand-in: a packet from the server on the channel. */
    public static void deliver(Identifier channelName, PacketByteBuf buf) {
        // Runs on the caller's thread, while Fabric runs receivers on the network thread.
        RECEIVERS.get(channelName).receive(MinecraftClient.getInstance(), new ClientPlayNetworkHandler(), buf, new PacketSender() {
        });
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftClient client, ClientPlayNetworkHandler handler, PacketByteBuf buf, PacketSender responseSender);
    }
}
