// Stand-in for Minecraft's ItemStack (1.20.1, SRG names): an item, a count and NBT, saved as {id, Count, tag}.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }

    /**
     * Null for an empty stack, where the game gives air.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }

    public int getCount() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41764_(count - taken);
        return split;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41698_(String key) {
        if (tag == null) tag = new CompoundTag();
        if (!tag.m_128425_(key, 10)) tag.m_128365_(key, new CompoundTag());
        return tag.m_128469_(key);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        out.putString("id", key == null ? "minecraft:air" : key.toString());
        out.putByte("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.getByte("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").copy();
        return stack;
    }

    /**
     * Ignores a custom name in the tag, which the game shows instead.
     */
    public Component m_41786_() {
        return Component.m_237115_(item.getDescriptionId());
    }

    /** The lines a player sees: the name, the item's own lines, then what ItemTooltipEvent listeners add. */
    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        // The game also adds enchantment lines and, for advanced tooltips, the item id before the
        // event is posted.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    @Override
    public String toString() {
        return getCount() + " " + item;
    }
}
