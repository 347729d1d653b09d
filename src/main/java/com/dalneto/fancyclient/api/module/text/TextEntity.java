/*
 * Draws a list of text lines floating around one particular player, positioned relative to that
 * player's facing and optionally spinning a little on each call. The constructor copies all
 * settings from the JSON and measures the widest line once. Each renderText call checks the
 * player's UUID first and places the group on a horizontal circle from the yaw plus a fixed angle.
 * It then draws each line in its own pushed matrix with scale, offset, rotation and alignment. The
 * rotation angles are fields that the render calls advance, so they change from one frame to the
 * next.
 */
package com.dalneto.fancyclient.api.module.text;

import com.dalneto.fancyclient.api.util.LocationUtil;
import com.dalneto.fancyclient.config.module.text.TextEntityJson;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.Matrix4f;
import net.minecraft.util.math.Quaternion;

public class TextEntity {

    //字型
    private TextRenderer fontRenderer;
    //玩家UUID
    private String uuidString;

    //字的大小
    private float scale;

    //高度 Y
    private double locationHeight;
    //右 面左 面右
    private double locationAngle;
    //距離
    private double locationDistance;
    //行距
    private int rowHeight;
    //對齊位置
    private int align;

    //所有文字
    private List<String> textList;

    /**
     * Current rotation angles in degrees. They are applied through their absolute value and reset
     * to 0 once they reach 360.
     */
    private float rotateX;
    private float rotateY;
    private float rotateZ;

    /**
     * Degrees added to the matching angle after each render call. Only positive values have any
     * effect.
     */
    private int autoRotationX;
    private int autoRotationY;
    private int autoRotationZ;

    /**
     * Starts at 100, so only lines narrower than 100 lower it.
     */
    private float shortFontWidth = 100;

    /**
     * Widest line width, starting from 0. Alignment offsets are measured against it.
     */
    private float longerFontWidth;

    /**
     * Takes the text renderer from the running client, so this must be built on the client side.
     */
    public TextEntity(TextEntityJson textEntityJson){
        fontRenderer = MinecraftClient.getInstance().textRenderer;
        this.uuidString = textEntityJson.getUuidString();
        this.scale = textEntityJson.getScale();

        this.locationHeight = textEntityJson.getLocationHeight();
        this.locationAngle = textEntityJson.getLocationAngle();
        this.locationDistance = textEntityJson.getLocationDistance();

        this.rowHeight = textEntityJson.getRowHeight();
        this.align = textEntityJson.getAlign();

        this.textList = textEntityJson.getTextList();

        this.rotateX = textEntityJson.getRotateX();
        this.rotateY = textEntityJson.getRotateY();
        this.rotateZ = textEntityJson.getRotateZ();

        this.autoRotationX = textEntityJson.getAutoRotationX();
        this.autoRotationY = textEntityJson.getAutoRotationY();
        this.autoRotationZ = textEntityJson.getAutoRotationZ();

        // Widths are measured once here. Changing textList afterwards would not update
        // longerFontWidth.
        for(String text : textList){
            int fontWidth = fontRenderer.getWidth(text);
            if(fontWidth > longerFontWidth){
                longerFontWidth = fontWidth;
            }
            if(fontWidth < shortFontWidth){
                shortFontWidth = fontWidth;
            }
        }

    }

    /**
     * Draws into the supplied matrix stack and vertex consumers. It does nothing unless the
     * player's UUID string matches the stored one.
     */
    public void renderText(PlayerEntity player, MatrixStack matrixStack, VertexConsumerProvider vertexConsumerProvider){
        String playerUUIDString = player.getUuidAsString();

        if(!this.uuidString.equals(playerUUIDString)){
            return;
        }

        // The angle wraps to 0 instead of taking the remainder: 350 plus a step of 15 gives 365,
        // which becomes 0 on the next call.
        if(rotateX >= 360){
            rotateX = 0;
        }
        if(rotateY >= 360){
            rotateY = 0;
        }
        if(rotateZ >= 360){
            rotateZ = 0;
        }

        // Java's % keeps the sign of the dividend, so a negative sum stays negative here; for
        // example, -120 % 360 is -120.
        double lookAngle = (player.getYaw() - 90 + locationAngle) % 360;

        // Only the x and z parts of the result are used, with z negated, giving a point
        // locationDistance away in the horizontal plane.
        double[] lookAngleLocation = LocationUtil.rotateY(lookAngle, new double[] {0,0,0}, locationDistance);

        for(int i = 0; i < textList.size(); i++){

            double d = ((i * rowHeight) + (locationHeight *-1));

            // Each line gets its own push and pop, so scale, translation and rotation never build
            // up from one line to the next.
            matrixStack.push();

            matrixStack.scale(scale *-1,scale *-1,scale *-1);

            matrixStack.translate(lookAngleLocation[0], d, lookAngleLocation[2] *-1);

            // Each branch passes a non-negative angle, so a negative rotation turns the same way
            // as its positive value. The order is X, then Y, then Z.
            if(rotateX > 0){
                matrixStack.multiply(new Quaternion(rotateX, 0, 0, true));
            }else {
                matrixStack.multiply(new Quaternion(rotateX *-1, 0, 0, true));
            }

            if(rotateY > 0){
                matrixStack.multiply(new Quaternion(0, rotateY, 0, true));
            }else {
                matrixStack.multiply(new Quaternion(0, rotateY *-1, 0, true));
            }

            if(rotateZ > 0){
                matrixStack.multiply(new Quaternion(0, 0, rotateZ, true));
            }else {
                matrixStack.multiply(new Quaternion(0, 0, rotateZ *-1, true));
            }

            Matrix4f matrix4f = matrixStack.peek().getModel();
            String text = textList.get(i);
            float fontWidth = fontRenderer.getWidth(text);

            float offset = -longerFontWidth /2;
            if(align == 2){
                offset = -fontWidth /2;
            }
            if(align == 3){
                offset = longerFontWidth / 2 - fontWidth;
            }

            // The same draw call is issued twelve times with identical text, position, colour and
            // light arguments.
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);

            matrixStack.pop();
        }

        // The angles advance after drawing, so the new values show on the next call. The spin
        // speed depends on how often this method is called.
        if(autoRotationX > 0){
            this.rotateX += autoRotationX;
        }

        if(autoRotationY > 0){
            this.rotateY += autoRotationY;
        }

        if(autoRotationZ > 0){
            this.rotateZ += autoRotationZ;
        }

    }

    /**
     * Follows the same steps as the other overload, but draws into the global model-view stack and
     * the client's entity vertex consumers instead of ones passed in.
     */
    public void renderText(PlayerEntity player){
        MatrixStack matrixStack = RenderSystem.getModelViewStack();
        VertexConsumerProvider vertexConsumerProvider = MinecraftClient.getInstance().getBufferBuilders().getEntityVertexConsumers();
        String playerUUIDString = player.getUuidAsString();

        if(!this.uuidString.equals(playerUUIDString)){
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

        double[] lookAngleLocation = LocationUtil.rotateY(lookAngle, new double[] {0,0,0}, locationDistance);

        for(int i = 0; i < textList.size(); i++){

            double d = ((i * rowHeight) + (locationHeight *-1));

            matrixStack.push();

            matrixStack.scale(scale *-1,scale *-1,scale *-1);

            matrixStack.translate(lookAngleLocation[0], d, lookAngleLocation[2] *-1);

            if(rotateX > 0){
                matrixStack.multiply(new Quaternion(rotateX, 0, 0, true));
            }else {
                matrixStack.multiply(new Quaternion(rotateX *-1, 0, 0, true));
            }

            if(rotateY > 0){
                matrixStack.multiply(new Quaternion(0, rotateY, 0, true));
            }else {
                matrixStack.multiply(new Quaternion(0, rotateY *-1, 0, true));
            }

            if(rotateZ > 0){
                matrixStack.multiply(new Quaternion(0, 0, rotateZ, true));
            }else {
                matrixStack.multiply(new Quaternion(0, 0, rotateZ *-1, true));
            }

            Matrix4f matrix4f = matrixStack.peek().getModel();
            String text = textList.get(i);
            float fontWidth = fontRenderer.getWidth(text);

            float offset = -longerFontWidth /2;
            if(align == 2){
                offset = -fontWidth /2;
            }
            if(align == 3){
                offset = longerFontWidth / 2 - fontWidth;
            }

            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);
            fontRenderer.draw(text, offset, 0, 553648127, false, matrix4f, vertexConsumerProvider, false, 0, 15728640);

            matrixStack.pop();
        }

        if(autoRotationX > 0){
            this.rotateX += autoRotationX;
        }

        if(autoRotationY > 0){
            this.rotateY += autoRotationY;
        }

        if(autoRotationZ > 0){
            this.rotateZ += autoRotationZ;
        }

    }



}
