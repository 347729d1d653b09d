// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.util.ActionResult.
package net.minecraft.util;

/**
 * Minecraft's enum also has CONSUME values.
 */
public enum ActionResult {
    SUCCESS,
    PASS,
    FAIL
}
