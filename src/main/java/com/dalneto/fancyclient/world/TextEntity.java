/*
 * Draws lines of text for one player at a spot around that player taken from a TextEntityJson. The
 * constructor copies the settings and measures every line, keeping the widest in longerFontWidth
 * so that renderText can line up the rows. Each renderText call checks the player string and wraps
 * the rotate fields. For each line it then opens its own stack entry, sets the row height, turns
 * the entry and draws the text at an offset chosen by align. After all lines, the rotate fields
 * advance by the positive auto rotation values.
 */
package com.dalneto.fancyclient.world;

import com.dalneto.fancyclient.api.LocationUtil;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;

public class TextEntity {

    private FontRenderer fontRenderer;
    private String uuidString;
    private float scale;
    private double locationHeight;
    private double locationAngle;
    private double locationDistance;
    private int rowHeight;
    private int align;
    private List<String> textList;
    private float rotateX;
    private float rotateY;
    private float rotateZ;
    private int autoRotationX;
    private int autoRotationY;
    private int autoRotationZ;
    /**
     * This starts at 100 and only falls, so it stays at 100 when every line is wider than that or
     * the list is empty.
     */
    private float shortFontWidth = 100;
    /**
     * This starts at 0; with line widths 40 and 120 it ends at 120.
     */
    private float longerFontWidth;

    public TextEntity(TextEntityJson textEntityJson){
        fontRenderer = Minecraft.func_71410_x().field_71466_p;
        uuidString = textEntityJson.getUuidString();
        scale = textEntityJson.getScale();
        locationHeight = textEntityJson.getLocationHeight();
        locationAngle = textEntityJson.getLocationAngle();
        locationDistance = textEntityJson.getLocationDistance();
        rowHeight = textEntityJson.getRowHeight();
        align = textEntityJson.getAlign();
        textList = textEntityJson.getTextList();
        rotateX = textEntityJson.getRotateX();
        rotateY = textEntityJson.getRotateY();
        rotateZ = textEntityJson.getRotateZ();
        autoRotationX = textEntityJson.getAutoRotationX();
        autoRotationY = textEntityJson.getAutoRotationY();
        autoRotationZ = textEntityJson.getAutoRotationZ();
        // textList must not be null, because it is iterated here; an empty list leaves
        // longerFontWidth at 0.
        for(String text : textList){
            int fontWidth = fontRenderer.func_78256_a(text);
            if(fontWidth > longerFontWidth){
                longerFontWidth = fontWidth;
            }
            if(fontWidth < shortFontWidth){
                shortFontWidth = fontWidth;
            }
        }
    }

    public void renderText(PlayerEntity player, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn){

        String playerUUIDString = player.func_189512_bd();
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

        float fontAngle = ((player).func_189653_aC().field_189983_j % 360.0F);

        double lookAngle = ((player).func_189653_aC().field_189983_j - 90F + locationAngle) % 360.0;
        // Unlike the image and item displays, the position comes from LocationUtil.rotateY. Only
        // its first and third entries are used, with the third negated.
        double[] lookAngleLocation = LocationUtil.rotateY(lookAngle, new double[]{0, 0, 0}, locationDistance);
        for (int i = 0; i < textList.size(); i++) {

            // Each row sits rowHeight further on than the last, starting from the negated
            // locationHeight: rowHeight 10 and locationHeight 5 put the rows at -5, 5 and 15.
            double d = i*rowHeight+(locationHeight*-1.0);
            // Each line opens and closes its own entry, so the offsets and turns of one row do not
            // add into the next.
            matrixStackIn.func_227860_a_();
            // Unlike the image and item displays, all three factors here are negated.
            matrixStackIn.func_227862_a_(-scale, -scale, -scale);
            matrixStackIn.func_227861_a_(lookAngleLocation[0], d, lookAngleLocation[2] * -1.0D);
            if(rotateX > 0){
                matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotateX));
            }else{
                matrixStackIn.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(rotateX*-1));
            }

            if(rotateY > 0){
                matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(rotateY));
            }else{
                matrixStackIn.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(rotateY*-1));
            }

            if(rotateZ > 0){
                matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(rotateZ));
            }else{
                matrixStackIn.func_227863_a_(Vector3f.field_229182_e_.func_229187_a_(rotateZ*-1));
            }

            // fontAngle is applied only when all three angles are exactly 0 and none turns by
            // itself, so the wrap above to 0 does not snap auto-rotating text to it.
            if(rotateX == 0 && rotateY == 0 && rotateZ == 0 && autoRotationX <= 0 && autoRotationY <= 0 && autoRotationZ <= 0){
                matrixStackIn.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(fontAngle));
            }

            Matrix4f matrix4f = matrixStackIn.func_227866_c_().func_227870_a_();

            String text = textList.get(i);

            // This is the width of this line alone, whereas longerFontWidth covers all lines.
            float fontWidth = fontRenderer.func_78256_a(text);
            /** Text Location */
            float offset = -longerFontWidth/2.0F;

            if(align == 2){//中置
                offset = -fontWidth/2.0F;
            }

            if(align == 3){//右置
                // Ends each line where the longest one ends: longest 120 and a line 40 wide give
                // 20.
                offset = longerFontWidth/2.0F - fontWidth;
            }

            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);
            fontRenderer.func_228079_a_(text, offset, 0, 553648127, false, matrix4f, bufferIn, false, 0, 15728640);

            matrixStackIn.func_227865_b_();

        }

        // This runs once after all rows, so every row in one call shares the same angles.
        if(autoRotationX > 0){
            rotateX += autoRotationX;
        }

        if(autoRotationY > 0){
            rotateY += autoRotationY;
        }

        if(autoRotationZ > 0){
            rotateZ += autoRotationZ;
        }

    }


}
