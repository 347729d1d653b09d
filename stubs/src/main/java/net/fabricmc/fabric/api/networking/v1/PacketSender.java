// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.PacketSender: only handed to
// receivers.
package net.fabricmc.fabric.api.networking.v1;

/**
 * No methods here, unlike Fabric's, which sends packets.
 */
public interface PacketSender {
}
