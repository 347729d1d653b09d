// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.item.ItemStack: an item, a count and its NBT
// tag, written to and read from NBT as {id:"…",Count:…b,tag:{…}}.
package net.minecraft.item;

import java.util.Optional;

import net.minecraft.client.item.TooltipData;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.text.Text;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int count;
    private NbtCompound nbt;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack fromNbt(NbtCompound nbt) {
        ItemStack stack = new ItemStack(Item.byId(nbt.getString("id")), nbt.getByte("Count"));
        if (nbt.contains("tag")) {
            stack.nbt = nbt.getCompound("tag").copy();
        }
        return stack;
    }

    public NbtCompound writeNbt(NbtCompound nbt) {
        nbt.putString("id", getItem().getId().toString());
        nbt.putByte("Count", (byte) count);
        if (this.nbt != null) {
            nbt.put("tag", this.nbt.copy());
        }
        return nbt;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.nbt = nbt == null ? null : nbt.copy();
        return copy;
    }

    public String getTranslationKey() {
        return getItem().getTranslationKey();
    }

    /**
     * Returns the id as literal text; Minecraft uses a custom name from the tag or the item's
     * translated name.
     */
    public Text getName() {
        return Text.of(getItem().getId().toString());
    }

    /**
     * Always empty here; Minecraft asks the item, so bundles return data.
     */
    public Optional<TooltipData> getTooltipData() {
        return Optional.empty();
    }
}
