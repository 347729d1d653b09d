// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.model.json.ModelTransformation.
package net.minecraft.client.render.model.json;

public class ModelTransformation {
    public enum Mode {
        NONE,
        THIRD_PERSON_LEFT_HAND,
        THIRD_PERSON_RIGHT_HAND,
        FIRST_PERSON_LEFT_HAND,
        FIRST_PERSON_RIGHT_HAND,
        HEAD,
        GUI,
        GROUND,
        FIXED
    }
}
