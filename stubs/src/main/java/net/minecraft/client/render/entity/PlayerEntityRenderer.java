// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.entity.PlayerEntityRenderer:
// setModelPose runs once a frame for each player drawn; it is a mixin target.
package net.minecraft.client.render.entity;

import net.minecraft.client.network.AbstractClientPlayerEntity;

import standin.Mixins;

public class PlayerEntityRenderer {
    /**
     * Sets no model part visibility, unlike Minecraft; only the hooks run.
     */
    public void setModelPose(AbstractClientPlayerEntity player) {
        if (Mixins.inject("HEAD", this, "setModelPose", player).isCancelled()) {
            return;
        }
        Mixins.inject("TAIL", this, "setModelPose", player);
    }
}
