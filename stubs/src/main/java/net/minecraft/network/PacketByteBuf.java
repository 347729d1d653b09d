// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.network.PacketByteBuf: a packet's payload,
// kept in a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

/**
 * Wraps a ByteBuf here; Minecraft's PacketByteBuf extends ByteBuf itself.
 */
public class PacketByteBuf {
    private final ByteBuf parent;

    public PacketByteBuf(ByteBuf parent) {
        this.parent = parent;
    }

    public ByteBuf writeBytes(byte[] bytes) {
        return parent.writeBytes(bytes);
    }

    public String toString(Charset charset) {
        return parent.toString(charset);
    }
}
