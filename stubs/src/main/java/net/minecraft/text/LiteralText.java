// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.text.LiteralText.
package net.minecraft.text;

public class LiteralText implements Text {
    private final String string;

    public LiteralText(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        // Only this literal in the stub; Minecraft's getString also appends the strings of any
        // sibling texts.
        return string;
    }
}
