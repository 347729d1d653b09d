// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.nbt.NbtElement.
package net.minecraft.nbt;

public interface NbtElement {
}
