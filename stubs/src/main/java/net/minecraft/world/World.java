// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.world.World: only passed around.
package net.minecraft.world;

public class World {
}
