/*
 * Re-declares the config module's ComponentJson under this package without adding members.
 */
package com.dalneto.fancyclient.api.screen;

public interface ComponentJson extends com.dalneto.fancyclient.config.module.ComponentJson {
}
