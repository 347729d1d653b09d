/*
 * Converts item stacks to and from their NBT string form, and compares two stacks by that form.
 */
package com.dalneto.fancyclient.api.item;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.nbt.StringNbtReader;

public class ItemUtil {
    public static String itemToJson(ItemStack itemStack){
        NbtCompound nbtCompound = new NbtCompound();
        itemStack.writeNbt(nbtCompound);
        return nbtCompound.toString();
    }

    /**
     * Malformed input is swallowed and yields ItemStack.EMPTY instead of an exception.
     */
    public static ItemStack jsonToItem(String json){
        ItemStack itemStack = ItemStack.EMPTY;
        try {
            NbtCompound nbtCompound = StringNbtReader.parse(json);
            itemStack = ItemStack.fromNbt(nbtCompound);
        }catch (CommandSyntaxException e){

        }
        return itemStack;
    }

    public static boolean compare(ItemStack itemStack1, ItemStack itemStack2){
        // Working on copies leaves the callers' stacks unchanged. Forcing the count to 1 means a
        // stack of 5 and a stack of 1 of the same item compare equal.
        ItemStack copy1 = itemStack1.copy();
        copy1.setCount(1);
        String json1 = ItemUtil.itemToJson(copy1);

        ItemStack copy2 = itemStack2.copy();
        copy2.setCount(1);
        String json2 = ItemUtil.itemToJson(copy2);

        return json1.equals(json2);
    }



}
