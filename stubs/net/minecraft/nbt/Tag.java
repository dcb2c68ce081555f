// Stand-in for Minecraft's NBT Tag (1.20.1): a compound or a list (primitives live inside CompoundTag).
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
