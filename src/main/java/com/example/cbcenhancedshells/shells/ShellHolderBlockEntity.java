/*
 * Holds the ordered list of shells loaded into a shell holder, and both hands out and takes in
 * copies so outside code never shares its stacks. Loading goes through canLoadShell, which also
 * caps the list at the holder block's maximum. Removal is last-in-first-out, and each change calls
 * m_6596_. The list is saved and loaded under ShellHolderBlock.LOADED_SHELLS_KEY.
 */
package com.example.cbcenhancedshells.shells;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/**
 * Block entity that stores the shells loaded into a shell holder block.
 */
public class ShellHolderBlockEntity extends FuzedBlockEntity {

    private final List<ItemStack> loadedShells = new ArrayList<>(); // ← list of shells pre-loaded into this holder

    public ShellHolderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public List<ItemStack> getLoadedShells() {
        List<ItemStack> copy = new ArrayList<>(this.loadedShells.size());
        // Each stack is copied, so changing the returned list or its stacks does not affect the
        // holder.
        for (ItemStack s : this.loadedShells) copy.add(s.m_41777_());
        return copy;
    }

    /**
     * Replaces the whole list and drops empty stacks. No capacity check is made here; only
     * canLoadShell enforces the cap.
     */
    public void setLoadedShells(List<ItemStack> shells) {
        this.loadedShells.clear();
        for (ItemStack s : shells) {
            if (!s.m_41619_()) this.loadedShells.add(s.m_41777_());
        }
        this.m_6596_();
    }

    public boolean addShell(ItemStack stack) {
        if (!this.canLoadShell(stack)) return false;
        ItemStack one = stack.m_41777_();
        // Each entry stores exactly one item, whatever the count of the stack passed in.
        one.m_41764_(1);
        this.loadedShells.add(one);
        this.m_6596_();
        return true;
    }

    public ItemStack removeLastShell() {
        // An empty holder returns the shared empty stack and changes nothing.
        if (this.loadedShells.isEmpty()) return ItemStack.f_41583_;
        ItemStack removed = this.loadedShells.remove(this.loadedShells.size() - 1);
        this.m_6596_();
        return removed;
    }

    public boolean canLoadShell(ItemStack stack) {
        if (stack.m_41619_()) return false;
        Block block = Block.m_49814_(stack.m_41720_());
        if (!(block instanceof ProjectileBlock))   return false;
        // A holder cannot be loaded into another holder.
        if (block instanceof ShellHolderBlock)     return false;
        return this.loadedShells.size() < this.getMaxShells(); // ← max shells (read from block class)
    }

    private int getMaxShells() {
        if (this.m_58900_().m_60734_() instanceof ShellHolderBlock holderBlock)
            return holderBlock.getMaxShells();
        // Falls back to 4 when the state's block is not a ShellHolderBlock.
        return 4;
    }

    // ── NBT and sync ────────────────────────────────────────────────────────

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is cleared first. NBT without the key, as saved for an empty holder, therefore
        // leaves no old shells behind.
        this.loadedShells.clear();
        if (tag.m_128425_(ShellHolderBlock.LOADED_SHELLS_KEY, 9)) {
            ListTag list = tag.m_128437_(ShellHolderBlock.LOADED_SHELLS_KEY, 10);
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = ItemStack.m_41712_(list.m_128728_(i));
                if (!stack.m_41619_()) this.loadedShells.add(stack);
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The key is omitted for an empty holder, and loading such NBT simply clears the list.
        if (!this.loadedShells.isEmpty()) {
            ListTag list = new ListTag();
            for (ItemStack s : this.loadedShells) {
                CompoundTag t = new CompoundTag();
                s.m_41739_(t);
                list.add(t);
            }
            tag.m_128365_(ShellHolderBlock.LOADED_SHELLS_KEY, list);
        }
    }
}
