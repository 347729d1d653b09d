// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.widget.ClickableWidget: the mod
// only reaches DrawableHelper's statics through it.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.gui.Element;

public abstract class ClickableWidget extends DrawableHelper implements Element {
}
