/*
 * Common-side Fabric entry point whose initializer does nothing.
 */
package com.dalneto.fancyclient;

import net.fabricmc.api.ModInitializer;

public class FancyClientServer implements ModInitializer {
    @Override
    public void onInitialize() {

    }
}
