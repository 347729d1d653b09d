// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.Shader: no shaders here.
package net.minecraft.client.render;

public class Shader {
}
