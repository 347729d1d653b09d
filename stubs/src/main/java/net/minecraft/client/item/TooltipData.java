// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.item.TooltipData.
package net.minecraft.client.item;

public interface TooltipData {
}
