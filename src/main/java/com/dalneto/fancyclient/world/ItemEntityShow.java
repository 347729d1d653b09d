/*
 * Draws an item stack for one player at a spot around that player taken from an ItemEntityJson,
 * using the same placement and turning steps as the image display. The constructor copies the
 * settings once. renderItem, called per frame, checks the player string, positions and turns the
 * stack, and renders the item's model. It then advances the rotate fields by the positive auto
 * rotation values, so the angle carries from one call to the next.
 */
package com.dalneto.fancyclient.world;

import com.dalneto.fancyclient.api.LocationUtil;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;

public class ItemEntityShow {

    /**
     * This is read once at construction through the static Minecraft call, not on each frame.
     */
    private ItemRenderer itemRenderer = Minecraft.func_71410_x().func_175599_af();

    private String uuidString;
    ItemStack itemStack;
    float scale;
    private double locationHeight;
    private double locationAngle;
    private double locationDistance;
    float rotateX;
    float rotateY;
    float rotateZ;
    int autoRotationX;
    int autoRotationY;
    int autoRotationZ;

    public ItemEntityShow(ItemEntityJson itemEntityJson){
        itemStack  = itemEntityJson.getItemStack();
        uuidString = itemEntityJson.getUuidString();
        scale = itemEntityJson.getScale();
        locationHeight = itemEntityJson.getLocationHeight();
        locationAngle = itemEntityJson.getLocationAngle();
        locationDistance = itemEntityJson.getLocationDistance();
        rotateX = itemEntityJson.getRotateX();
        rotateY = itemEntityJson.getRotateY();
        rotateZ = itemEntityJson.getRotateZ();

        autoRotationX = itemEntityJson.getAutoRotationX();
        autoRotationY = itemEntityJson.getAutoRotationY();
        autoRotationZ = itemEntityJson.getAutoRotationZ();
    }

    public void renderItem(PlayerEntity player, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn) {
        String playerUUIDString = player.func_189512_bd();
        // Items belonging to other players are skipped; a null uuidString would throw here.
        if(!uuidString.equals(playerUUIDString)){
            return;
        }

        // Only values at or over 360 are reset, and to 0: from 350 with an increment of 15, the
        // stored 365 is reset before the next draw, so the angle lands on 0 rather than 5.
        if(rotateX >= 360){
            rotateX = 0;
        }
        if(rotateY >= 360){
            rotateY = 0;
        }
        if(rotateZ >= 360){
            rotateZ = 0;
        }

        // A player angle of 200 with locationAngle 0 gives 110; % keeps negative results, so 10
        // with 0 gives -80.
        double lookAngle = ((player).func_189653_aC().field_189983_j - 90F + locationAngle) % 360.0;
        double[] lookAngleLocation = LocationUtil.rotateXYZ(0, lookAngle, 0, new double[]{0, 0, 0}, locationDistance);

        matrixStackIn.func_227860_a_();
        matrixStackIn.func_227862_a_(scale, scale, scale);
        matrixStackIn.func_227861_a_(lookAngleLocation[0], locationHeight, lookAngleLocation[2] * -1.0D);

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
        // The model is resolved from the stack on every call, passing player.field_70170_p and the
        // player, and is then rendered into bufferIn with TransformType.NONE.
        IBakedModel ibakedmodel = itemRenderer.func_184393_a(itemStack, player.field_70170_p, player);
        itemRenderer.func_229111_a_(itemStack, ItemCameraTransforms.TransformType.NONE, false, matrixStackIn, bufferIn, 15728640, 0, ibakedmodel.getBakedModel());

        // Closing the stack entry before the increments below keeps them out of this frame's
        // drawing.
        matrixStackIn.func_227865_b_();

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
