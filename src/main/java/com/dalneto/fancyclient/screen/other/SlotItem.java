/*
 * Draws one inventory slot inside a custom menu and turns mouse clicks on it into item moves. A
 * custom slot keeps its stack client-side in the static itemStackMap, while a vanilla slot works
 * on a slot of the player's own screen handler. renderGUI computes the slot's on-screen box and
 * sets withinRange, which mouseOn reads afterwards, so a render pass must come before click
 * handling for the hit test to be current. The held stack lives in GUIManager.menu.mouseItem and
 * is shared by every SlotItem. The static pickUpCustom flag records whether that stack came from a
 * custom slot, which decides how a later put-down is sent. Vanilla moves go through
 * interactionManager.clickSlot, while custom changes and placements of custom-origin stacks are
 * sent as text messages through FancyClient.fancyConnect.
 */
package com.dalneto.fancyclient.screen.other;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.item.ItemUtil;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.MouseListener;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.util.InputUtil;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.item.ItemStack;
import net.minecraft.screen.PlayerScreenHandler;
import net.minecraft.screen.slot.Slot;
import net.minecraft.screen.slot.SlotActionType;
import net.minecraft.util.Identifier;

public class SlotItem implements MouseListener, GUIComponent, PullPanelComponent {

    /**
     * Captured from the menu's position once, at construction; renderGUI lays the slot out against
     * the scaled window size instead of guiWidth/guiHeight when this is 10 or more.
     */
    public int basePosition = GUIManager.menu.position;
    public int guiWidth;
    public int guiHeight;
    public int guiDWidth;
    public int guiDHeight;

    public String objectID;
    public int x;
    public int y;
    public int position;
    public Identifier image;
    public int objectWidth;
    public int objectHeight;

    public float itemScale;
    public int slotID;
    public boolean custom;
    /**
     * Upper bound for a stack when the put-down methods merge counts; set to 64 for both kinds of
     * slot, whatever the item.
     */
    public int stackAmount;

    /**
     * Contents of every custom slot, keyed by objectID and shared by all instances; a new custom
     * slot with an existing objectID overwrites the entry.
     */
    public static Map<String, ItemStack> itemStackMap = new HashMap<>();

    /**
     * Screen-handler slot behind a vanilla slot; never set for custom slots, or when no player
     * existed at construction.
     */
    Slot slot;

    /**
     * Written by each renderGUI call from the last drawn box; mouseOn and mouseOff read it rather
     * than recomputing the hit test.
     */
    public boolean withinRange;

    /**
     * True on the slot whose last pickup succeeded; throwItems drops items only from a slot that
     * has it.
     */
    public boolean click;

    /**
     * Whether the stack now on the cursor came from a custom slot; both pickup methods set it, and
     * both put-down methods read it to choose how to sync.
     */
    public static boolean pickUpCustom = false;

    public static String pickUpID = "";


    /**
     * Captured at construction, and stays null when no player exists then; its syncId addresses
     * every clickSlot call.
     */
    public PlayerScreenHandler playerScreenHandler;


    /**
     * Copies layout from the JSON and then, for a custom slot, seeds itemStackMap with the item
     * parsed from its JSON, or for a vanilla slot looks up the handler slot by slotID. Finally it
     * registers itself in GUIManager.itemSlotMap_GUI under objectID, replacing any earlier slot
     * with that ID.
     */
    public SlotItem(SlotItemJson slotItemJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        this.objectID = slotItemJson.getObjectID();
        this.position = slotItemJson.getPosition();
        this.x = slotItemJson.getX();
        this.y = slotItemJson.getY();
        this.image = ImageControl.getIdentifier(slotItemJson.getImage());
        this.objectWidth = slotItemJson.getObjectWidth();
        this.objectHeight = slotItemJson.getObjectHeight();
        this.itemScale = slotItemJson.getItemScale();
        this.custom = slotItemJson.isCustom();

        if(custom){
            this.stackAmount = 64;
            itemStackMap.put(objectID, ItemUtil.jsonToItem(slotItemJson.getItemJson()));

        }else {
            this.stackAmount = 64;
            this.slotID = slotItemJson.getSlotID();
            // slots.get throws for an index outside the handler's slot list, so slotID must be a
            // valid handler index.
            if(MinecraftClient.getInstance().player != null)
                this.slot = MinecraftClient.getInstance().player.playerScreenHandler.slots.get(slotID);
        }

        if(FancyClient.minecraft.player != null)
            playerScreenHandler = FancyClient.minecraft.player.playerScreenHandler;

        GUIManager.itemSlotMap_GUI.put(objectID, this);
    }

    /**
     * Draws the slot background, a highlight while hovered, and the item with its count overlay,
     * at a box computed from guiX/guiY and the layout fields.
     */
    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {
        //用全螢幕大小時
        if(GUIManager.menu.position>9){
            this.guiWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            this.guiHeight = FancyClient.minecraft.getWindow().getScaledHeight();
        }

        double mX;
        double mY;

        if(this.basePosition<10){
            double[] objectLocation = BasePosition.getObjectDoublePoint(guiX, guiY, this.guiWidth, this.guiHeight, this.objectWidth, this.objectHeight, this.x, this.y, this.position);
            mX = objectLocation[0];
            mY = objectLocation[1];
        }else {
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            double[] objectLocation = BasePosition.getObjectDoublePoint(guiX, guiY, windowWidth, windowHeight, this.objectWidth, this.objectHeight, this.x, this.y, this.position);
            mX = objectLocation[0];
            mY = objectLocation[1];
        }

        // The same layout helper runs a second time to place the 16-by-16 item icon inside the
        // slot box, with position code 5 and no offset; the result is truncated to ints because
        // the item renderer takes int coordinates.
        double[] itemLocation = BasePosition.getObjectDoublePoint(mX, mY, this.objectWidth, this.objectHeight, 16, 16, 0, 0, 5);

        int iX = (int) itemLocation[0];
        int iY = (int) itemLocation[1];

        // Half-open box test: with mX 10 and objectWidth 18, mouseX 10 through 27 is inside and 28
        // is not, so two adjacent slots never both claim the same pixel.
        withinRange = (mouseX >= mX) && (mouseY >= mY) && (mouseX < mX + this.objectWidth) && (mouseY < mY + this.objectHeight);

        ImageDrawing.draw(mX, mY, this.objectWidth, this.objectHeight, this.image);

        if(withinRange){
            ImageDrawing.drawSlotHighlight(matrixStack, (int)mX, (int)mY, this.objectWidth, this.objectHeight);
        }

        // Custom slots read their stack from itemStackMap every frame, so changes made by the
        // click handlers show on the next render.
        if(custom){

            FancyClient.itemRenderer.renderInGuiWithOverrides(MinecraftClient.getInstance().player, itemStackMap.get(objectID), iX, iY, 0);
            FancyClient.itemRenderer.renderGuiItemOverlay(FancyClient.fontRenderer, itemStackMap.get(objectID), iX, iY, "" + itemStackMap.get(objectID).getCount());

        }else {
            // Vanilla slots read the live stack from the screen handler, so changes made by the
            // handler appear without any local copy.
            ItemStack slotStack = slot.getStack();
            FancyClient.itemRenderer.renderInGuiWithOverrides(MinecraftClient.getInstance().player, slotStack, iX, iY, 0);
            FancyClient.itemRenderer.renderGuiItemOverlay(FancyClient.fontRenderer, slotStack, iX, iY, "" + slotStack.getCount());

        }
    }

    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {

    }

    /**
     * Handles left (state 0) and right (state 1) presses. It returns true for a shift quick-move
     * or a successful pickup on this slot; a put-down, a throw or a miss returns false.
     */
    @Override
    public boolean mouseOn(double mouseX, double mouseY, int state) {
        if(state == 0 || state == 1){

            if(withinRange){

                // 340 / 344: left and right shift key codes
                boolean shift = InputUtil.isKeyPressed(MinecraftClient.getInstance().getWindow().getHandle(), 340) || InputUtil.isKeyPressed(MinecraftClient.getInstance().getWindow().getHandle(), 344);

                // Shift triggers a quick-move only on vanilla slots; on a custom slot the click is
                // handled as a plain pickup or put-down.
                if(shift && !custom){
                    onMouseClick(slotID, state, SlotActionType.QUICK_MOVE);
                    return true;
                }else {

                    // An empty cursor is detected by identity with ItemStack.EMPTY, so the
                    // handlers set it to that constant rather than to a zero-count stack.
                    if(GUIManager.menu.mouseItem == ItemStack.EMPTY){
                        if(custom){
                            click = pickUpItemsCustom(state);
                        }else {
                            click = pickUpItems(state);
                        }

                    }else {
                        if(custom){
                            putDownItemsCustom(state);
                        }else {
                            putDownItems(state);
                        }
                        // click stays true only after a successful pickup, until a putdown in any
                        // slot ends it. throwItems acts only while it is true.
                        GUIManager.itemSlotMap_GUI.values().forEach(slotItem -> slotItem.click = false);
                    }

                }
                return click;

            }else {

                // The click missed this slot. Only when it missed every registered slot is it
                // treated as a click outside, and then only a slot with click set throws anything.
                boolean withinRangeAll = false;
                for(SlotItem slotItem : GUIManager.itemSlotMap_GUI.values()){

                    if(slotItem.withinRange){
                        withinRangeAll = true;
                        break;
                    }

                }

                if(!withinRangeAll){
                    throwItems(state);

                    return false;
                }


            }
        }

        return false;

    }

    @Override
    public void upData(ComponentJson componentJson) {

    }

    /**
     * Reports a release outside this slot as handled; inside, it defers to the interface default.
     */
    @Override
    public boolean mouseOff(double mouseX, double mouseY, int state) {

        if(!withinRange){
            return true;
        }


        return MouseListener.super.mouseOff(mouseX, mouseY, state);
    }

    /**
     * Sends a slot click for this screen handler to the server; does nothing while no interaction
     * manager exists.
     */
    public void onMouseClick(int slotId, int button, SlotActionType actionType) {
        if (FancyClient.minecraft.interactionManager != null) {
            // In-game
            FancyClient.minecraft.interactionManager.clickSlot(playerScreenHandler.syncId, slotId, button, actionType, FancyClient.minecraft.player);
        }
    }

    //將持有物品放下自製物品格子
    public void putDownItemsCustom(int state){
        // When the held stack came from a vanilla slot, a left PICKUP click on handler slot 1 and
        // a Delete.1 message are sent before the custom slot takes the stack.
        if(!pickUpCustom){
            onMouseClick(1, 0, SlotActionType.PICKUP);
            FancyClient.fancyConnect.send("SlotActionType", "Delete.1");
        }

        // A slot counts as empty when it holds the EMPTY constant or its item's translation key
        // ends in air. A right click moves one item, so with 5 held the slot gets 1 and the cursor
        // keeps 4; a left click moves the whole stack.
        if(itemStackMap.get(objectID) == ItemStack.EMPTY || itemStackMap.get(objectID).getTranslationKey().endsWith("air")){

            if(state == 1){
                int count = GUIManager.menu.mouseItem.getCount();
                ItemStack copyItem = GUIManager.menu.mouseItem.copy();
                if(count < 2){
                    GUIManager.menu.mouseItem = ItemStack.EMPTY;
                }else {
                    GUIManager.menu.mouseItem.setCount(count - 1);
                }

                copyItem.setCount(1);
                itemStackMap.put(objectID, copyItem);

            }else {
                itemStackMap.put(objectID, GUIManager.menu.mouseItem.copy());
                GUIManager.menu.mouseItem = ItemStack.EMPTY;
            }

        }else {

            // Items are judged the same by translation key alone, so stacks that differ only in
            // other data still merge.
            if(itemStackMap.get(objectID).getTranslationKey().equals(GUIManager.menu.mouseItem.getTranslationKey())){
                int count = GUIManager.menu.mouseItem.getCount();
                int thisCount = itemStackMap.get(objectID).getCount();
                int sum = thisCount + count;

                if(state == 1){
                    // A right click adds one item, but returns before the sync message when the
                    // sum would pass stackAmount; 64 in the slot with 1 held changes nothing.
                    if(sum > stackAmount){
                        return;
                    }

                    if(count < 2){
                        GUIManager.menu.mouseItem = ItemStack.EMPTY;
                    }else {
                        GUIManager.menu.mouseItem.setCount(count - 1);
                    }
                    itemStackMap.get(objectID).setCount(thisCount + 1);

                }else {

                    // A left click fills the slot up to stackAmount and leaves the rest held: 50
                    // in the slot plus 20 held gives 64 and 6 held, while 30 plus 20 gives 50 and
                    // an empty cursor.
                    if(sum > stackAmount){
                        itemStackMap.get(objectID).setCount(stackAmount);
                        GUIManager.menu.mouseItem.setCount(sum - stackAmount);
                    }else {
                        GUIManager.menu.mouseItem = ItemStack.EMPTY;
                        itemStackMap.get(objectID).setCount(sum);
                    }


                }

            }else {
                // Different items swap: the slot takes a copy of the held stack and the cursor
                // takes the slot's old stack.
                ItemStack copyItem = itemStackMap.get(objectID).copy();
                itemStackMap.put(objectID, GUIManager.menu.mouseItem.copy());
                GUIManager.menu.mouseItem = copyItem;
            }
        }

        // The slot's new stack is sent under the last dot-separated segment of objectID, so
        // menu.slot.7 is sent as slot 7.
        String[] objectArray = objectID.split("\\.");
        String slotID = objectArray[objectArray.length - 1];

        FancyClient.fancyConnect.send("SlotActionType", "CustomPlace|"+slotID+"|" + ItemUtil.itemToJson(itemStackMap.get(objectID)));

    }

    //將持有物品放下原版物品格子
    public void putDownItems(int state){

        // A stack taken from a custom slot is not in the screen handler, so it is placed by
        // sending Place.<slotID>.<json> with the slot's intended new stack rather than by
        // clickSlot; the local slot is not changed here.
        if(pickUpCustom){

            if(slot.getStack() == ItemStack.EMPTY && slot.getStack().getTranslationKey().endsWith("air")){

                FancyClient.fancyConnect.send("SlotActionType", "Place." + this.slotID + "." + ItemUtil.itemToJson(GUIManager.menu.mouseItem));
                GUIManager.menu.mouseItem = ItemStack.EMPTY;

            }else {

                // Stacks merge when ItemUtil.compare matches them; the counts follow the same
                // rules as the custom put-down, but each message carries the slot's full resulting
                // stack.
                if(ItemUtil.compare(slot.getStack(), GUIManager.menu.mouseItem)){

                    int count = GUIManager.menu.mouseItem.getCount();
                    int thisCount = slot.getStack().getCount();
                    int sum = thisCount + count;

                    if(state == 1){

                        if(sum > stackAmount){
                            return;
                        }

                        if(count < 2){
                            GUIManager.menu.mouseItem = ItemStack.EMPTY;
                        }else {
                            GUIManager.menu.mouseItem.setCount(count - 1);
                        }
                        ItemStack copyItem = slot.getStack().copy();
                        copyItem.setCount(thisCount + 1);
                        FancyClient.fancyConnect.send("SlotActionType", "Place." + this.slotID +"."+ ItemUtil.itemToJson(copyItem));

                    }else {

                        // The target stack is capped at stackAmount, with the excess kept on the
                        // cursor; otherwise it carries the full sum.
                        if(sum > stackAmount){
                            ItemStack placeItem = GUIManager.menu.mouseItem.copy();
                            placeItem.setCount(stackAmount);

                            FancyClient.fancyConnect.send("SlotActionType", "Place." + this.slotID  + "." + ItemUtil.itemToJson(placeItem));
                            GUIManager.menu.mouseItem.setCount(sum - stackAmount);
                        }else {
                            ItemStack placeItem = GUIManager.menu.mouseItem.copy();
                            placeItem.setCount(sum);

                            FancyClient.fancyConnect.send("SlotActionType", "Place." + this.slotID +"."+ ItemUtil.itemToJson(placeItem));
                            GUIManager.menu.mouseItem = ItemStack.EMPTY;
                        }

                    }

                }else {
                    // Swap: the held stack is sent as the slot's content, and the cursor takes a
                    // copy of what was there.
                    ItemStack copyItem = slot.getStack().copy();
                    FancyClient.fancyConnect.send("SlotActionType", "Place." + this.slotID  + "." + ItemUtil.itemToJson(GUIManager.menu.mouseItem));
                    GUIManager.menu.mouseItem = copyItem;
                }



            }

        }else {
            // A vanilla-origin stack was picked up through clickSlot, so a PICKUP click with the
            // same button places it through the handler.
            onMouseClick(slotID, state, SlotActionType.PICKUP);
            GUIManager.menu.mouseItem = ItemStack.EMPTY;
        }

    }

    //拿取自製物品格子的物品
    public boolean pickUpItemsCustom(int state){
        // The slot's stack is copied to the cursor first, and the counts are then trimmed by
        // button.
        if(itemStackMap.get(objectID) != ItemStack.EMPTY){

            GUIManager.menu.mouseItem = itemStackMap.get(objectID).copy();

            if(state == 1){
                int count = itemStackMap.get(objectID).getCount();
                // A right click takes the rounded-up half: 5 gives 3 held and 2 left, and 1 gives
                // 1 held and leaves a zero-count stack in the map.
                int getCount = (count / 2) + count % 2;
                int placeCount = count - getCount;

                GUIManager.menu.mouseItem.setCount(getCount);
                itemStackMap.get(objectID).setCount(placeCount);

                String[] objectArray = objectID.split("\\.");
                String slotID = objectArray[objectArray.length - 1];
                FancyClient.fancyConnect.send("SlotActionType", "CustomPlace|"+slotID+"|" + ItemUtil.itemToJson(itemStackMap.get(objectID)));

            }else {

                String[] objectArray = objectID.split("\\.");
                String slotID = objectArray[objectArray.length - 1];

                // A left click empties the slot by storing the EMPTY constant, which the empty
                // checks test by identity.
                itemStackMap.put(objectID, ItemStack.EMPTY);

                //要送itemStackMap.get(objectID)物品Json
                FancyClient.fancyConnect.send("SlotActionType", "CustomPlace|"+slotID+"|" + ItemUtil.itemToJson(ItemStack.EMPTY));
            }

            // Marks the cursor as custom-origin, so the next put-down syncs by message instead of
            // by clickSlot.
            pickUpCustom = true;
            pickUpID = objectID;
            return true;
        }
        return false;
    }

    //拿取原版物品格子的物品
    public boolean pickUpItems(int state){

        // The cursor is filled locally to match what the PICKUP click hands over; a right click
        // keeps the rounded-up half, so 7 gives 4.
        if(slot.getStack() != ItemStack.EMPTY){

            GUIManager.menu.mouseItem = slot.getStack().copy();

            if(state == 1){
                int count = GUIManager.menu.mouseItem.getCount();
                GUIManager.menu.mouseItem.setCount((count / 2) + count % 2);
            }
            // The local copy is taken before this click, so it reflects the slot's contents before
            // the move.
            onMouseClick(slotID, state, SlotActionType.PICKUP);
            pickUpCustom = false;

            return true;
        }
        return false;

    }

    /**
     * Drops items held from this vanilla slot when a click lands outside every slot; it acts only
     * on the slot that made the pickup, and never on custom slots.
     */
    public void throwItems(int state){
        if(!custom){

            if(GUIManager.menu.mouseItem != ItemStack.EMPTY && click){


                // A left click throws the whole held stack and ends the pickup.
                if(state == 0){
                    GUIManager.menu.mouseItem = ItemStack.EMPTY;
                    // -999: click outside the inventory window
                    onMouseClick(-999, state, SlotActionType.PICKUP);
                    click = false;
                }

                // A right click throws one item: 3 held becomes 2, and when only 1 was held the
                // cursor empties and click ends. Three clicks on this slot's index then drop one
                // item through the handler.
                if(state == 1){
                    int count = GUIManager.menu.mouseItem.getCount();
                    GUIManager.menu.mouseItem.setCount(count - 1);

                    if(count < 2){
                        GUIManager.menu.mouseItem = ItemStack.EMPTY;
                        click = false;
                    }

                    //將物品拿出
                    onMouseClick(slotID, 0, SlotActionType.PICKUP);
                    //丟出1個物品
                    onMouseClick(slotID, 0, SlotActionType.THROW);
                    //將物品放回原本位置
                    onMouseClick(slotID, 0, SlotActionType.PICKUP);
                }

            }
        }

    }


}
