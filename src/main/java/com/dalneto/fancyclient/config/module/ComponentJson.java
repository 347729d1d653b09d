/*
 * Empty marker interface; it declares no members for implementers.
 */
package com.dalneto.fancyclient.config.module;

public interface ComponentJson {
}
