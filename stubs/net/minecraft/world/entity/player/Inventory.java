// Stand-in for Minecraft's Inventory (1.20.1): 36 slots (slot 0 selected) and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.f_41583_;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    /** Merges into stacks of the same item, then fills empty slots; true when all of it fitted. */
    public boolean add(ItemStack stack) {
        for (ItemStack slot : items) {
            if (stack.m_41619_()) break;
            if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && Objects.equals(slot.m_41783_(), stack.m_41783_())) {
                int moved = Math.min(stack.getCount(), 64 - slot.getCount());
                slot.m_41764_(slot.getCount() + moved);
                stack.m_41764_(stack.getCount() - moved);
            }
        }
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }
}
