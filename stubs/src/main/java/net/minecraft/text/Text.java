// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.text.Text.
package net.minecraft.text;

public interface Text extends StringVisitable {
    static Text of(String string) {
        return new LiteralText(string == null ? "" : string);
    }
}
