/*
 * Renders a configured item stack as a 3D model around one player, using settings copied from an
 * ItemEntityJson at construction. A render call does nothing unless the player's UUID string
 * equals uuidString. Otherwise it puts the item at locationDistance along the heading given by the
 * player's yaw plus locationAngle, at locationHeight, applies the rotations and draws the stack's
 * held-item model through the item renderer. Rotation angles are mutable state, advanced after
 * each drawn call by the auto-rotation steps and reset to 0 once they reach 360. One overload
 * takes the caller's stack and vertex consumers; the other fetches the model-view stack and the
 * client's entity vertex consumers itself.
 */
package com.dalneto.fancyclient.api.module.item;

import com.dalneto.fancyclient.api.util.LocationUtil;
import com.dalneto.fancyclient.config.module.item.ItemEntityJson;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.render.item.ItemRenderer;
import net.minecraft.client.render.model.BakedModel;
import net.minecraft.client.render.model.json.ModelTransformation;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Quaternion;

public class ItemEntityShow {

    /**
     * Fetched when the object is built, so the client instance must exist by then.
     */
    private ItemRenderer itemRenderer = MinecraftClient.getInstance().getItemRenderer();

    /**
     * Must not be null, since equals is called on it each render.
     */
    private String uuidString;

    ItemStack itemStack;

    float scale;

    private double locationHeight;
    private double locationAngle;
    private double locationDistance;

    float rotateX;
    float rotateY;
    float rotateZ;

    /**
     * Degrees added per drawn call; values of 0 or below leave that axis fixed.
     */
    int autoRotationX;
    int autoRotationY;
    int autoRotationZ;

    public ItemEntityShow(ItemEntityJson itemEntityJson){

        this.itemStack = itemEntityJson.getItemStack();

        this.uuidString = itemEntityJson.getUuidString();

        this.scale = itemEntityJson.getScale();

        this.locationHeight = itemEntityJson.getLocationHeight();
        this.locationAngle = itemEntityJson.getLocationAngle();
        this.locationDistance = itemEntityJson.getLocationDistance();

        this.rotateX = itemEntityJson.getRotateX();
        this.rotateY = itemEntityJson.getRotateY();
        this.rotateZ = itemEntityJson.getRotateZ();

        this.autoRotationX = itemEntityJson.getAutoRotationX();
        this.autoRotationY = itemEntityJson.getAutoRotationY();
        this.autoRotationZ = itemEntityJson.getAutoRotationZ();
    }

    public void renderItem(PlayerEntity player, MatrixStack matrixStack, VertexConsumerProvider vertexConsumers){

        String playerUUIDString = player.getUuidAsString();

        if(!uuidString.equals(playerUUIDString)){
            return;
        }

        // Resetting to 0 instead of subtracting 360 drops any overshoot: 355 with a step of 10
        // reaches 365 and is drawn next as 0.
        if(rotateX >= 360){
            rotateX = 0;
        }
        if(rotateY >= 360){
            rotateY = 0;
        }
        if(rotateZ >= 360){
            rotateZ = 0;
        }
        // Java's % keeps the sign of the left side, so the result lies between -360 and 360. For
        // example, yaw 0 and locationAngle = 30 give -60.
        double lookAngle = (player.getYaw() - 90 + locationAngle) % 360;
        double[] lookAngleLocation = LocationUtil.rotateXYZ(0, lookAngle, 0, new double[]{0,0,0}, locationDistance);

        matrixStack.push();
        // With scale applied first, the translate is scaled too, so a scale of 0.5 halves both the
        // distance and locationHeight.
        matrixStack.scale(scale, scale, scale);
        matrixStack.translate( lookAngleLocation[0], locationHeight, lookAngleLocation[2]  * -1);
        // Each branch applies the angle's magnitude, so -45 and 45 give the same turn. X, Y and Z
        // are applied in that order, each in the frame left by the previous one.
        if(rotateX > 0){
            matrixStack.multiply(new Quaternion(rotateX,0,0,true));
        }else {
            matrixStack.multiply(new Quaternion(rotateX * -1,0,0,true));
        }
        if(rotateY > 0){
            matrixStack.multiply(new Quaternion(0,rotateY,0,true));
        }else {
            matrixStack.multiply(new Quaternion(0,rotateY * -1,0,true));
        }
        if(rotateZ > 0){
            matrixStack.multiply(new Quaternion(0,0,rotateZ,true));
        }else {
            matrixStack.multiply(new Quaternion(0,0,rotateZ * -1,true));
        }
        //物品模型
        BakedModel bakedModel = itemRenderer.getHeldItemModel(itemStack, player.world, player, 17943);
        // Mode.NONE adds no display transform of its own, so only the stack's transforms place the
        // item.
        itemRenderer.renderItem(itemStack, ModelTransformation.Mode.NONE, false, matrixStack, vertexConsumers,  15728640, 0, bakedModel);
        matrixStack.pop();

        // Reached only for the matching player, so the spin advances once per call drawn for that
        // player.
        if(autoRotationX > 0){
            this.rotateX =  this.rotateX + (float) autoRotationX;
        }
        if(autoRotationY > 0){
            this.rotateY =  this.rotateY + (float) autoRotationY;
        }
        if(autoRotationZ > 0){
            this.rotateZ =  this.rotateZ + (float) autoRotationZ;
        }
    }

    /**
     * Fetches the model-view stack and the client's entity vertex consumers on each call, then
     * follows the same steps as the other overload; push and pop leave the shared stack as it was.
     */
    public void renderItem(PlayerEntity player){
        MatrixStack matrixStack = RenderSystem.getModelViewStack();
        VertexConsumerProvider vertexConsumers = MinecraftClient.getInstance().getBufferBuilders().getEntityVertexConsumers();

        String playerUUIDString = player.getUuidAsString();

        if(!uuidString.equals(playerUUIDString)){
            return;
        }

        if(rotateX >= 360){
            rotateX = 0;
        }
        if(rotateY >= 360){
            rotateY = 0;
        }
        if(rotateZ >= 360){
            rotateZ = 0;
        }
        double lookAngle = (player.getYaw() - 90 + locationAngle) % 360;
        double[] lookAngleLocation = LocationUtil.rotateXYZ(0, lookAngle, 0, new double[]{0,0,0}, locationDistance);

        matrixStack.push();
        matrixStack.scale(scale, scale, scale);
        matrixStack.translate( lookAngleLocation[0], locationHeight, lookAngleLocation[2]  * -1);
        if(rotateX > 0){
            matrixStack.multiply(new Quaternion(rotateX,0,0,true));
        }else {
            matrixStack.multiply(new Quaternion(rotateX * -1,0,0,true));
        }
        if(rotateY > 0){
            matrixStack.multiply(new Quaternion(0,rotateY,0,true));
        }else {
            matrixStack.multiply(new Quaternion(0,rotateY * -1,0,true));
        }
        if(rotateZ > 0){
            matrixStack.multiply(new Quaternion(0,0,rotateZ,true));
        }else {
            matrixStack.multiply(new Quaternion(0,0,rotateZ * -1,true));
        }
        //物品模型
        BakedModel bakedModel = itemRenderer.getHeldItemModel(itemStack, player.world, player, 17943);
        itemRenderer.renderItem(itemStack, ModelTransformation.Mode.NONE, false, matrixStack, vertexConsumers,  15728640, 0, bakedModel);
        matrixStack.pop();

        if(autoRotationX > 0){
            this.rotateX =  this.rotateX + (float) autoRotationX;
        }
        if(autoRotationY > 0){
            this.rotateY =  this.rotateY + (float) autoRotationY;
        }
        if(autoRotationZ > 0){
            this.rotateZ =  this.rotateZ + (float) autoRotationZ;
        }
    }
}
