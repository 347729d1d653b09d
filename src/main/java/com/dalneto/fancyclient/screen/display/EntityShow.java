/*
 * Draws the current player's model as a GUI object whose size and placement come from an
 * EntityShowJson. The constructor derives a bounding box from size. renderGUI places that box
 * inside the parent GUI or the window, then draws the entity anchored at the box's bottom centre,
 * turned according to the mouse position. The update and pull-panel hooks have no effect, and
 * mouseOn always answers false.
 */
package com.dalneto.fancyclient.screen.display;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.entity.EntityDrawing;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.MouseListener;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.entity.LivingEntity;

/**
 * 實體顯示物件
 * */
public class EntityShow implements MouseListener, GUIComponent, PullPanelComponent{

    //GUI初始的位置
    public int basePosition = GUIManager.menu.position;
    public int guiWidth;
    public int guiHeight;
    public int guiDWidth;
    public int guiDHeight;

    LivingEntity entity;

    //物件名稱
    public String objectID;
    //位置XY
    public int x;
    public int y;
    //基本位置
    public int position;

    public int objectWidth;
    public int objectHeight;

    public float size;

    public int modelAdjustment;
    //頭的Y角度、X角度、身體的角度
    public float headYaw;
    public float headPitch;
    public float bodyYaw;

    public EntityShow(EntityShowJson entityShowJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        this.objectID = entityShowJson.getObjectID();
        this.position = entityShowJson.getPosition();
        this.x = entityShowJson.getX();
        this.y = entityShowJson.getY();
        this.size = entityShowJson.getSize();
        this.modelAdjustment = entityShowJson.getModelAdjustment();

        this.headYaw = entityShowJson.getHeadYaw();
        this.headPitch = entityShowJson.getHeadPitch();
        this.bodyYaw = entityShowJson.getBodyYaw();

        // The entity is the player present when this object is built; a later change of client
        // player is not picked up.
        this.entity = MinecraftClient.getInstance().player;

        // The box is 0.9 by 1.9 times size, truncated; size 50 gives 45 by 95.
        objectWidth = (int) (this.size * 0.9);
        objectHeight = (int) (this.size * 1.9);

    }

    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int gX, int gY) {
        double[] objectLocation;
        // Below 10 the box is placed from the parent's corner gX,gY; otherwise from the window's
        // corner 0,0 using the scaled window size.
        if (basePosition < 10) {
            objectLocation = BasePosition.getObjectDoublePoint(gX, gY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);
        } else {
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            objectLocation = BasePosition.getObjectDoublePoint(0.0, 0.0, windowWidth, windowHeight, objectWidth, objectHeight, x, y, position);
        }

        double mX = objectLocation[0];
        double mY = objectLocation[1];

        // The anchor is the box's bottom centre: with mX 100, mY 40 and a 45 by 95 box it is
        // (122,135). Both look offsets are zero when the mouse sits at (mX+51, mY+25), here
        // (151,65), and grow as the mouse moves away.
        EntityDrawing.drawEntity((int) mX + (objectWidth/2), (int) mY + objectHeight, this.size, (float)(mX + 51.0) - mouseX, (float)(mY + 75.0 - 50.0) - mouseY, entity);

    }

    @Override
    public void upData(ComponentJson componentJson) {

    }

    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int gX, int gY, int pX, int pY) {

    }

    @Override
    public boolean mouseOn(double mouseX, double mouseY, int button) {
        return false;
    }
}
