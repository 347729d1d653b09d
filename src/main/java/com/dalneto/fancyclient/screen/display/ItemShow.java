/*
 * Draws one item stack as a menu component, inside a clipped pull panel, or on the HUD, with a
 * square box whose side is the JSON scale times 16. The GUI constructor copies the menu's anchor
 * mode and area sizes and registers itself in GUIManager. The HUD constructor only makes sure the
 * shared item renderer exists. upData swaps in a new item, scale, position and offsets. Each
 * render path turns position, x and y into a top-left point through BasePosition, then draws
 * through RenderSystem's model-view stack; the two GUI paths also show the item tooltip while the
 * mouse is over the box.
 */
package com.dalneto.fancyclient.screen.display;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;
import com.dalneto.fancyclient.screen.containers.Menu;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.render.DiffuseLighting;
import net.minecraft.client.render.OverlayTexture;
import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.render.model.BakedModel;
import net.minecraft.client.render.model.json.ModelTransformation;
import net.minecraft.client.texture.SpriteAtlasTexture;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

import org.lwjgl.opengl.GL11;

/**
 * 物品元件，可顯示物品。
 */
@Environment(EnvType.CLIENT)
public class ItemShow implements GUIComponent, PullPanelComponent, com.dalneto.fancyclient.api.module.GUIComponent, com.dalneto.fancyclient.api.module.PullPanelComponent {

    //顯示的物品
    ItemStack itemStack;
    //基準點，決定那個部份為最基準點。
    public int basePosition;
    //GUI寬和高
    public int guiWidth,guiHeight;
    //顯示區域的寬和高
    public int guiDWidth,guiDHeight;
    //物件ID
    public String objectID;
    //物品的寬和高
    public int objectWidth,objectHeight;
    //物品縮放
    float scale;
    //物品相對於基準點的座標，也就是平移値。
    public int x,y;
    //物品位置
    public int position;

    /**
     * Hover flag. renderGUI recomputes it every frame from the mouse and the item box. renderPull
     * uses its own local flag and leaves this field as the last renderGUI call set it.
     */
    public boolean switch_status;

    /**
     * Captured from GUIManager only by the GUI constructor and used only for tooltips. The HUD
     * constructor leaves it null, so the GUI render paths need an instance built by the GUI
     * constructor.
     */
    Menu menu;

    //GUI用
    public ItemShow(ItemShowJson itemShowJson, int gui_width, int gui_height, int guiDWidth, int guiDHeight){
        // The anchor mode is copied once, so later changes to GUIManager.menu.position do not
        // reach this component. renderGUI branches on it.
        basePosition = GUIManager.menu.position;
        menu = GUIManager.menu;
        this.guiWidth = gui_width;
        this.guiHeight = gui_height;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;
        //取得名字，當作ID使用。
        objectID = itemShowJson.getObject_name();
        // The JSON scale is multiplied by 16 below and sets both sides of the box. A scale of 1.5
        // gives a 24 by 24 box, which renderItem fills and the hover test uses.
        itemStack = itemShowJson.getItemStack();
        // A null stack, or one holding the empty stack's item, falls back to stone, so renderItem
        // always has a real model to fetch.
        if(itemStack == null || itemStack.getItem() == ItemStack.EMPTY.getItem()){
            itemStack = new ItemStack(Items.STONE);
        }
        //取得Scale
        scale = itemShowJson.getScale() * 16;
        //取得位置
        position = itemShowJson.getPosition();
        //取得X的移動値
        x = itemShowJson.getX();
        //取得Y的移動値
        y = itemShowJson.getY();
        //取得原始寬
        objectWidth = (int)scale;
        //取得原始高
        objectHeight = (int)scale;


        // Registered under objectID so the GUI manager can look this component up. The HUD
        // constructor does not register.
        GUIManager.itemShowMap_GUI.put(objectID, this);
    }

    //更新
    @Override
    public void upData(ComponentJson componentJson) {
        // Other component types are ignored. Only the item, scale, position and offsets are
        // refreshed; objectID, the GUI sizes, basePosition and menu keep their constructor values.
        if(!(componentJson instanceof ItemShowJson)){
            return;
        }
        ItemShowJson itemShowJson = (ItemShowJson) componentJson;
        itemStack = itemShowJson.getItemStack();
        if(itemStack == null || itemStack.getItem() == ItemStack.EMPTY.getItem()){
            itemStack = new ItemStack(Items.STONE);
        }
        //取得Scale
        scale = itemShowJson.getScale() * 16;
        //取得位置
        position = itemShowJson.getPosition();
        //取得X的移動値
        x = itemShowJson.getX();
        //取得Y的移動値
        y = itemShowJson.getY();
        //取得原始寬
        objectWidth = (int)scale;
        //取得原始高
        objectHeight = (int)scale;
    }


    //舊版介面的更新
    @Override
    public void upData(com.dalneto.fancyclient.config.module.ComponentJson componentJson) {
        // An old-interface json is handled only when it is also a current ComponentJson. Anything
        // else is dropped without effect.
        if(componentJson instanceof ComponentJson json){
            upData(json);
        }
    }

    //HUD用
    public ItemShow(ItemShowJson itemShowJson){
        // Only this constructor fills the shared item renderer when it is unset. renderItem and
        // renderHUD both read it, so GUI rendering needs it to be set already.
        if(FancyClient.itemRenderer == null){
            FancyClient.itemRenderer = MinecraftClient.getInstance().getItemRenderer();
        }
        itemStack = itemShowJson.getItemStack();
        if(itemStack == null || itemStack.getItem() == ItemStack.EMPTY.getItem()){
            itemStack = new ItemStack(Items.STONE);
        }
        //取得Scale
        scale = itemShowJson.getScale() * 16;
        //取得位置
        position = itemShowJson.getPosition();
        //取得X的移動値
        x = itemShowJson.getX();
        //取得Y的移動値
        y = itemShowJson.getY();
        //取得原始寬
        objectWidth = (int)scale;
        //取得原始高
        objectHeight = (int)scale;

    }

    /**
     * 繪製在GUI
     */
    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {
        Integer[] integers;

        // Below 10 the item is placed against the GUI rectangle. At 10 and above it is placed
        // against the whole scaled window, with the origin at 0, 0.
        if(basePosition < 10){
            integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);
        }else {
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            integers = BasePosition.getObjectPoint(0, 0, windowWidth, windowHeight, objectWidth, objectHeight, x, y, position);
        }

        //實際X
        int mX = integers[0];
        //實際Y
        int mY = integers[1];

        // The item is drawn before the hover test, so the tooltip that follows lands on top of it.
        renderItem(itemStack, mX, mY);

        // Half-open box test: with mX 100 and a width of 24, mouseX 100 through 123 counts as
        // hovering and 124 does not.
        switch_status = mouseX >= mX && mouseY >= mY && mouseX < mX + objectWidth && mouseY < mY + objectHeight;

        if(switch_status){
            // The tooltip anchor sits at 80% of the width and half the height. A 24 box at 100, 50
            // puts it at 119, 62.
            menu.renderTooltip(matrixStack, itemStack, (int)(mX + objectWidth * 0.8), (int)(mY + objectHeight * 0.5));
        }

    }

    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {
        // Pull panels always anchor to the GUI rectangle and do not consult basePosition.
        Integer[] integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);

        //實際X
        int mX = integers[0];
        //實際Y
        int mY = integers[1];

        // renderItem works on RenderSystem's model-view stack, not on this matrixStack.
        matrixStack.push();

        double scale = MinecraftClient.getInstance().getWindow().getScaleFactor();

        // GL scissor works in framebuffer pixels from the bottom left, so the scaled GUI rectangle
        // is multiplied by the window scale factor and Y is counted up from the window's bottom.
        // For example, displayX 20 at factor 2 becomes 40.
        GlStateManager._scissorBox((int)(displayX * scale), (int) (MinecraftClient.getInstance().getWindow().getFramebufferHeight() - (displayY + guiDHeight) * scale), (int) (guiDWidth * scale), (int)(guiDHeight * scale));
        // The scissor is on only around renderItem, so the item is cut to the display area but the
        // tooltip drawn below is not.
        GL11.glEnable(GL11.GL_SCISSOR_TEST);

        renderItem(itemStack, mX, mY);

        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        matrixStack.pop();


        int mXX = mX + objectWidth;
        int mYY = mY + objectHeight;

        int ddX = displayX + guiDWidth;
        int ddY = displayY + guiDHeight;
        // X overlap check. With displayX 50, guiDWidth 100 and a 24-wide item, mX may be anywhere
        // from 26 to 150.
        boolean withinRangeX = ((mX >= displayX - objectWidth && mX <= ddX) && (mXX >= displayX && mXX <= ddX + objectWidth));
        boolean withinRangeY = ((mY >= displayY - objectHeight && mY <= ddY) && (mYY >= displayY && mYY <= ddY + objectHeight));

        if(withinRangeX && withinRangeY){
            // Each cut is how far the box sticks out past one edge of the display area. The hover
            // box shrinks by these cuts so only the visible part triggers a tooltip. For example,
            // displayX 50 and mX 40 give cutLX 10, so hovering starts at x 50.
            int cutLX = 0;
            if(mX < displayX){
                cutLX = displayX - mX;
            }
            int cutRX = 0;
            if(mXX > ddX){
                cutRX = mXX - ddX;
            }

            int cutTY = 0;
            if(mY < displayY){
                cutTY = displayY - mY;
            }
            int cutDY = 0;
            if(mYY > ddY){
                cutDY = mYY - ddY;
            }
            // This local flag shadows the field.
            boolean switch_status = mouseX >= mX + cutLX && mouseY >= mY + cutTY && mouseX < mX + objectWidth - cutRX && mouseY < mY + objectHeight - cutDY;
            if(switch_status){
                menu.renderTooltip(matrixStack, itemStack, (int)(mX + objectWidth * 0.8), (int)(mY + objectHeight * 0.5));
            }
        }




    }

    public void renderHUD(MatrixStack matrixstack, int window_width, int window_height){
        // HUD placement uses only the window size, with no GUI origin and no basePosition branch.
        Integer[] integers = BasePosition.getObjectHubPoint(window_width, window_height, objectWidth, objectHeight, x, y, position);

        //實際X
        int mX = integers[0];
        //實際Y
        int mY = integers[1];




        // These are the same drawing steps as renderItem, except the depth translation is 0
        // instead of 100.
        BakedModel bakedModel = FancyClient.itemRenderer.getModel(itemStack, null, null, 0);
        MinecraftClient.getInstance().getTextureManager().getTexture(SpriteAtlasTexture.BLOCK_ATLAS_TEXTURE).setFilter(false, false);
        RenderSystem.setShaderTexture(0, SpriteAtlasTexture.BLOCK_ATLAS_TEXTURE);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SrcFactor.SRC_ALPHA, GlStateManager.DstFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        MatrixStack modelViewStack = RenderSystem.getModelViewStack();
        modelViewStack.push();
        modelViewStack.translate((double)mX, (double)mY, (double)0);
        modelViewStack.translate((double)(objectWidth / 2), (double)(objectHeight / 2), (double)0.0F);
        modelViewStack.scale(1.0F, -1.0F, 1.0F);
        modelViewStack.scale(scale, scale, scale);
        RenderSystem.applyModelViewMatrix();
        MatrixStack renderMatrixStack = new MatrixStack();
        VertexConsumerProvider.Immediate immediate = MinecraftClient.getInstance().getBufferBuilders().getEntityVertexConsumers();
        boolean guiLighting;
        guiLighting = !bakedModel.isSideLit();
        if (guiLighting) {
            DiffuseLighting.disableGuiDepthLighting();
        }
        FancyClient.itemRenderer.renderItem(itemStack, ModelTransformation.Mode.GUI, false, renderMatrixStack, immediate, 15728880, OverlayTexture.DEFAULT_UV, bakedModel);
        immediate.draw();
        RenderSystem.enableDepthTest();
        if (guiLighting) {
            DiffuseLighting.enableGuiDepthLighting();
        }
        modelViewStack.pop();
        RenderSystem.applyModelViewMatrix();





    }

    public void renderItem(ItemStack itemStack, int mX, int mY){

        // The parameter shadows the field. Callers pass the field, which the constructors and
        // upData never leave null.
        BakedModel bakedModel = FancyClient.itemRenderer.getModel(itemStack, null, null, 0);
        MinecraftClient.getInstance().getTextureManager().getTexture(SpriteAtlasTexture.BLOCK_ATLAS_TEXTURE).setFilter(false, false);
        RenderSystem.setShaderTexture(0, SpriteAtlasTexture.BLOCK_ATLAS_TEXTURE);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SrcFactor.SRC_ALPHA, GlStateManager.DstFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        MatrixStack modelViewStack = RenderSystem.getModelViewStack();
        modelViewStack.push();
        // The model is moved to the box's top-left at depth 100 and then to the box centre. The Y
        // flip turns the model's upward axis into screen-down. The scale is the same value that
        // sets objectWidth, so the drawn item matches the hover box.
        modelViewStack.translate((double)mX, (double)mY, (double)100.0F);
        modelViewStack.translate((double)(objectWidth / 2), (double)(objectHeight / 2), (double)0.0F);
        modelViewStack.scale(1.0F, -1.0F, 1.0F);
        modelViewStack.scale(scale, scale, scale);
        RenderSystem.applyModelViewMatrix();
        MatrixStack renderMatrixStack = new MatrixStack();
        VertexConsumerProvider.Immediate immediate = MinecraftClient.getInstance().getBufferBuilders().getEntityVertexConsumers();
        boolean guiLighting;
        // Models that are not side-lit are drawn with GUI depth lighting off. The lighting is
        // switched back on after the draw so later GUI rendering is unaffected.
        guiLighting = !bakedModel.isSideLit();
        if (guiLighting) {
            DiffuseLighting.disableGuiDepthLighting();
        }
        FancyClient.itemRenderer.renderItem(itemStack, ModelTransformation.Mode.GUI, false, renderMatrixStack, immediate, 15728880, OverlayTexture.DEFAULT_UV, bakedModel);
        // The buffered vertices are flushed while the pushed model-view matrix is still applied.
        // Flushing after the pop would draw them under the restored matrix.
        immediate.draw();
        RenderSystem.enableDepthTest();
        if (guiLighting) {
            DiffuseLighting.enableGuiDepthLighting();
        }
        // The pop and the reapply return the global model-view matrix to its state before this
        // call.
        modelViewStack.pop();
        RenderSystem.applyModelViewMatrix();

    }

}
