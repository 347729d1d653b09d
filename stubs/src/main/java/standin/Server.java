// Stand-in host: the server's end of the mod's plugin channels. What the client sends is printed
// as "[to server] <text>"; send() puts a text on every channel the client listens on.
package standin;

import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.network.PacketByteBuf;
import net.minecraft.util.Identifier;

public final class Server {
    private Server() {
    }

    public static void receive(Identifier channel, PacketByteBuf buf) {
        // The channel is ignored, so texts from every channel print alike.
        Host.print("[to server] " + buf.toString(StandardCharsets.UTF_8));
    }

    public static void send(String text) {
        for (Identifier channel : ClientPlayNetworking.getGlobalReceivers()) {
            PacketByteBuf buf = PacketByteBufs.create();
            buf.writeBytes(text.getBytes(StandardCharsets.UTF_8));
            ClientPlayNetworking.deliver(channel, buf);
        }
    }
}
