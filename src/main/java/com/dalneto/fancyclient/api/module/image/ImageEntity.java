/*
 * Draws a configured image in 3D space around one player, using settings copied from an
 * ImageEntityJson at construction. A render call returns at once unless the player's UUID string
 * equals uuidString. Otherwise it places the image at locationDistance along a heading made from
 * the player's yaw plus locationAngle, raised by locationHeight and tilted by rotateX, rotateY and
 * rotateZ, and hands the matrix to ImageDrawing.draw3D. The rotation fields are mutable state:
 * auto-rotation advances them after each drawn call, so the spin speed is per call, not per
 * second.
 */
package com.dalneto.fancyclient.api.module.image;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.util.LocationUtil;
import com.dalneto.fancyclient.config.module.image.ImageEntityJson;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Identifier;
import net.minecraft.util.math.Matrix4f;
import net.minecraft.util.math.Quaternion;

public class ImageEntity {

    /**
     * Compared with the player's UUID string on every render; it must not be null, since equals is
     * called on it.
     */
    private String uuidString;
    private Identifier image;
    private float scale;

    private float width;
    private float height;

    private double locationHeight;
    private double locationAngle;
    private double locationDistance;

    private int direction;

    private float rotateX;
    private float rotateY;
    private float rotateZ;

    /**
     * Degrees added to the matching rotate field after each drawn call; zero or negative leaves
     * that axis still.
     */
    private int autoRotationX;
    private int autoRotationY;
    private int autoRotationZ;

    public ImageEntity(ImageEntityJson imageEntityJson){

        this.image = ImageControl.getIdentifier(imageEntityJson.getImage());

        this.uuidString = imageEntityJson.getUuidString();

        this.scale = imageEntityJson.getScale();

        this.width = imageEntityJson.getWidth();
        this.height = imageEntityJson.getHeight();

        this.locationHeight = imageEntityJson.getLocationHeight();
        this.locationAngle = imageEntityJson.getLocationAngle();
        this.locationDistance = imageEntityJson.getLocationDistance();

        this.direction = imageEntityJson.getDirection();

        this.rotateX = imageEntityJson.getRotateX();
        this.rotateY = imageEntityJson.getRotateY();
        this.rotateZ = imageEntityJson.getRotateZ();

        this.autoRotationX = imageEntityJson.getAutoRotationX();
        this.autoRotationY = imageEntityJson.getAutoRotationY();
        this.autoRotationZ = imageEntityJson.getAutoRotationZ();
    }
    public void renderImage(PlayerEntity player, MatrixStack matrixStack){
        String playerUUIDString = player.getUuidAsString();

        if(!uuidString.equals(playerUUIDString)){
            return;
        }

        // Resets to 0 rather than subtracting 360, so any overshoot is lost: 350 plus a step of 20
        // reaches 370 and is drawn next as 0, not 10.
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
        // The heading becomes an offset of length locationDistance from the origin; only elements
        // 0 and 2 are used, as the horizontal X and Z offsets.
        double[] lookAngleLocation = LocationUtil.rotateXYZ(0, lookAngle, 0, new double[]{0,0,0}, locationDistance);

        matrixStack.push();
        // Scaling comes before the translate, so the offset and locationHeight are scaled too:
        // with scale 2 and locationHeight 1 the image sits 2 units up.
        matrixStack.scale(scale, scale, scale);
        matrixStack.translate( lookAngleLocation[0], locationHeight, lookAngleLocation[2]  * -1);
        // Each branch applies the angle's magnitude, so a rotateX of -30 turns the same 30 degrees
        // as +30, and likewise for Y and Z. X, then Y, then Z are applied in that order, each turn
        // in the frame left by the one before.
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
        // Read before pop, while the scale, offset and rotations are still on the stack.
        Matrix4f matrix4f = matrixStack.peek().getModel();
       ImageDrawing.draw3D(matrix4f, width, height, direction, image);
        matrixStack.pop();

        // Reached only for the matching player, so calls for other players never advance the spin.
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
     * Same steps as the other overload, but on the shared model-view stack from RenderSystem,
     * which push and pop leave as it was; the yaw note there applies here too.
     */
    public void renderImage(PlayerEntity player){
        MatrixStack matrixStack = RenderSystem.getModelViewStack();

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
        Matrix4f matrix4f = matrixStack.peek().getModel();
        ImageDrawing.draw3D(matrix4f, width, height, direction, image);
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
