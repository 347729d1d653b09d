// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.resource.Resource.
package net.minecraft.resource;

import java.io.InputStream;

public interface Resource {
    InputStream getInputStream();
}
