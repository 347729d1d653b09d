// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.network.ClientPlayNetworkHandler: only
// handed to channel receivers.
package net.minecraft.client.network;

public class ClientPlayNetworkHandler {
}
