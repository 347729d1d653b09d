/*
 * Draws a flat textured image for one player, placed around that player at an angle, distance and
 * height taken from an ImageEntityJson. The constructor copies every setting once. After that,
 * renderImage is called per frame: it skips players whose string differs from uuidString,
 * positions and turns the stack, and hands the resulting matrix to renderHorizontal, which writes
 * two quads into the buffer chosen through slide. The rotate fields are state shared between
 * calls, since each call advances them by the positive auto rotation values.
 */
package com.dalneto.fancyclient.world;

import com.dalneto.fancyclient.api.LocationUtil;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;

public class ImageEntity {

    private static final RenderState.AlphaState ALPHA = new RenderState.AlphaState(0.003921569F);
    private static final RenderState.LightmapState ENABLE_LIGHTMAP = new RenderState.LightmapState(true);
    /**
     * The setup lambda switches blending on and the teardown lambda switches it off again, so the
     * translucent state does not carry into later draws.
     */
    private static final RenderState.TransparencyState TRANSLUCENT = new RenderState.TransparencyState("translucent", () -> {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
    }, RenderSystem::disableBlend);

    private String uuidString;
    private String image;
    private float scale;
    private float width;
    private float height;
    private double locationHeight;
    private double locationAngle;
    private double locationDistance;
    private int direction;
    /**
     * These are changed on every render call while auto rotation is positive, so they hold the
     * current angle and not just the configured one.
     */
    private float rotateX;
    private float rotateY;
    private float rotateZ;
    /**
     * This amount is added per render call; zero or negative values leave the matching angle
     * fixed.
     */
    private int autoRotationX;
    private int autoRotationY;
    private int autoRotationZ;

    public ImageEntity(ImageEntityJson imageEntityJson){
        image = imageEntityJson.getImage();
        uuidString = imageEntityJson.getUuidString();
        scale = imageEntityJson.getScale();
        width = imageEntityJson.getWidth();
        height = imageEntityJson.getHeight();
        locationHeight = imageEntityJson.getLocationHeight();
        locationAngle = imageEntityJson.getLocationAngle();
        locationDistance = imageEntityJson.getLocationDistance();
        direction = imageEntityJson.getDirection();
        rotateX = imageEntityJson.getRotateX();
        rotateY = imageEntityJson.getRotateY();
        rotateZ = imageEntityJson.getRotateZ();

        autoRotationX = imageEntityJson.getAutoRotationX();
        autoRotationY = imageEntityJson.getAutoRotationY();
        autoRotationZ = imageEntityJson.getAutoRotationZ();
    }

    /**
     * Returns without drawing when uuidString differs from the player's string; uuidString must
     * not be null, because equals is called on it.
     */
    public void renderImage(PlayerEntity player, MatrixStack matrixStackIn, IRenderTypeBuffer buffer) {

        String playerUUIDString = player.func_189512_bd();
        if(!uuidString.equals(playerUUIDString)){
            return;
        }

        // Only angles at 360 or more are reset, and to 0 rather than to the remainder: at 350 with
        // auto rotation 15 the stored 365 becomes 0 before the next draw, so the step lands on 0
        // and not 5. Negative angles are never wrapped.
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

        // Java's % keeps the sign of the left operand, so a player angle of 100 with locationAngle
        // 30 gives 40, while 10 with 0 gives -80.
        double lookAngle = ((player).func_189653_aC().field_189983_j - 90F + locationAngle) % 360.0;
        // Only the first and third entries of the point from LocationUtil.rotateXYZ are used, with
        // the third negated, and locationHeight serves as the vertical offset.
        double[] lookAngleLocation = LocationUtil.rotateXYZ(0, lookAngle, 0, new double[]{0, 0, 0}, locationDistance);

        matrixStackIn.func_227860_a_();
        matrixStackIn.func_227862_a_(scale, scale, scale);
        matrixStackIn.func_227861_a_(lookAngleLocation[0], locationHeight, lookAngleLocation[2] * -1.0D);
        // An angle above 0 uses one axis constant, while 0 or below uses the paired constant with
        // the sign flipped, so -30 becomes 30 about the other axis.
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

        Matrix4f matrix4f = matrixStackIn.func_227866_c_().func_227870_a_();

        this.renderHorizontal(buffer, matrix4f, this.width, this.height, this.direction);

        // This closes the entry opened before scaling, so the next draw starts from the caller's
        // stack. Because the increments below run afterwards, each frame shows the angle from
        // before its own step.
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

    /**
     * The quad lies flat in the x-z plane, centred on the origin, because width and height are
     * halved: width 4 and height 2 give corners at x ±2 and z ±1. The vertex colour is fixed at
     * 255 for every channel.
     */
    private IVertexBuilder renderHorizontal(IRenderTypeBuffer buffer, Matrix4f matrix, float width, float height, int direction) {
        IVertexBuilder builder = buffer.getBuffer(slide(ImageControl.getResourceLocation(this.image)));

        int red = 255;
        int green = 255;
        int blue = 255;
        int alpha = 255;
        int light = 15728640;
        width /= 2.0F;
        height /= 2.0F;

        // These are the default texture coordinates for each vertex in draw order. Direction 2, 3
        // or 4 replaces the whole set, and any other value keeps this one.
        float u0 = 0.0f;
        float v0 = 0.0f;
        float u1 = 1.0f;
        float v1 = 0.0f;
        float u2 = 1.0f;
        float v2 = 1.0f;
        float u3 = 0.0f;
        float v3 = 1.0f;
        if(direction == 2){
            u0 = 1.0f;
            v0 = 0.0f;
            u1 = 1.0f;
            v1 = 1.0f;
            u2 = 0.0f;
            v2 = 1.0f;
            u3 = 0.0f;
            v3 = 0.0f;
        }

        if(direction == 3){
             u0 = 0.0f;
             v0 = 1.0f;
             u1 = 1.0f;
             v1 = 1.0f;
             u2 = 1.0f;
             v2 = 0.0f;
             u3 = 0.0f;
             v3 = 0.0f;
        }
         if(direction == 4){
             u0 = 0.0f;
             v0 = 0.0f;
             u1 = 0.0f;
             v1 = 1.0f;
             u2 = 1.0f;
             v2 = 1.0f;
             u3 = 1.0f;
             v3 = 0.0f;
         }

        // Two quads slightly above and below the plane so the image shows from both sides
        float yOffset = 0.00390625F;
        builder.func_227888_a_(matrix, -width, yOffset, height).func_225586_a_(red, green, blue, alpha).func_225583_a_(u0, v0).func_227886_a_(light).func_181675_d();//1
        builder.func_227888_a_(matrix, width, yOffset, height).func_225586_a_(red, green, blue, alpha).func_225583_a_(u1, v1).func_227886_a_(light).func_181675_d();//2
        builder.func_227888_a_(matrix, width, yOffset, -height).func_225586_a_(red, green, blue, alpha).func_225583_a_(u2, v2).func_227886_a_(light).func_181675_d();//3
        builder.func_227888_a_(matrix, -width, yOffset, -height).func_225586_a_(red, green, blue, alpha).func_225583_a_(u3, v3).func_227886_a_(light).func_181675_d();//4
        // The lower quad lists the same corners in reverse order with matching texture
        // coordinates, so it winds the opposite way to the upper one.
        yOffset = -0.00390625F;
        builder.func_227888_a_(matrix, -width, yOffset, -height).func_225586_a_(red, green, blue, alpha).func_225583_a_(u3, v3).func_227886_a_(light).func_181675_d();//5
        builder.func_227888_a_(matrix, width, yOffset, -height).func_225586_a_(red, green, blue, alpha).func_225583_a_(u2, v2).func_227886_a_(light).func_181675_d();//6
        builder.func_227888_a_(matrix, width, yOffset, height).func_225586_a_(red, green, blue, alpha).func_225583_a_(u1, v1).func_227886_a_(light).func_181675_d();//7
        builder.func_227888_a_(matrix, -width, yOffset, height).func_225586_a_(red, green, blue, alpha).func_225583_a_(u0, v0).func_227886_a_(light).func_181675_d();//8
        return builder;
    }

    /**
     * Builds a new RenderType for the given texture on each call, combining the alpha, lightmap
     * and translucency states above with a texture state for loc.
     */
    protected static RenderType slide(ResourceLocation loc) {
        RenderType.State renderState = RenderType.State.func_228694_a_().func_228713_a_(ALPHA).func_228719_a_(ENABLE_LIGHTMAP).func_228726_a_(TRANSLUCENT).func_228724_a_(new RenderState.TextureState(loc, false, true)).func_228728_a_(false);
        return RenderType.func_228633_a_("slide_show", DefaultVertexFormats.field_227852_q_, 7, 256, false, true, renderState);
    }
}
