// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.text.StringVisitable: a piece of plain text.
package net.minecraft.text;

public interface StringVisitable {
    String getString();

    static StringVisitable plain(String string) {
        return () -> string;
    }
}
