// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.PacketByteBufs.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import net.minecraft.network.PacketByteBuf;

public final class PacketByteBufs {
    public static PacketByteBuf create() {
        return new PacketByteBuf(Unpooled.buffer());
    }
}
