// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.widget.TextFieldWidget: only named
// as a field type.
package net.minecraft.client.gui.widget;

public class TextFieldWidget extends ClickableWidget {
}
