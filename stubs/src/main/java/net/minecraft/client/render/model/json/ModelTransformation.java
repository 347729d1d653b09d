// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.model.json.ModelTransformation.
package net.minecraft.client.render.model.json;

public class ModelTransformation {
    public enum Mode {
        NONE,
        GUI
    }
}
