// Stand-in for Fabric Loader's net.fabricmc.api.EnvType.
package net.fabricmc.api;

public enum EnvType {
    /**
     * Fabric Loader also has SERVER; here there is only CLIENT.
     */
    CLIENT
}
