// Stand-in for Minecraft's ItemLike (1.20.1): an item, or a block with an item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
