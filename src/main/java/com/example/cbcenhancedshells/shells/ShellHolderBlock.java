/*
 * Fuzed projectile block whose block entity keeps an ordered list of smaller projectile-block
 * shells; these are copied onto the ShellHolderProjectile when one is built. In m_6227_ the
 * parent's handling gets the first chance at every click. After that, players load one item per
 * click from the main hand and take shells back last-in-first-out. The list lives under
 * LOADED_SHELLS_KEY, both in the block entity's NBT and, on picked item stacks, inside a
 * BlockEntityTag compound. The three getProjectile overloads read it back from the block entity,
 * the structure block info or the item stack.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlockEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.BlockHitResult;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedProjectileBlock;

/**
 * A projectile block that holds multiple smaller shells and fires them
 * as a single projectile.
 *
 * Shells are added one at a time by right-clicking the placed block with a
 * projectile block item, up to maxShells.
 * Shift+right-click with an empty hand pulls back the last shell.
 *
 * The loaded shells are carried over to the projectile when it is created
 * from the block, its structure info or its item stack.
 */
public class ShellHolderBlock extends FuzedProjectileBlock<ShellHolderBlockEntity, ShellHolderProjectile> {
    private final Supplier<EntityType<? extends ShellHolderProjectile>> entityTypeSupplier;
    /**
     * Capacity of each holder. ShellHolderBlockEntity reads it through getMaxShells from the block
     * in its state.
     */
    private final int maxShells;

    /**
     * Shared key for the shell list in block-entity NBT, in item BlockEntityTag compounds and in
     * structure block info NBT.
     */
    public static final String LOADED_SHELLS_KEY = "LoadedShells";

    public ShellHolderBlock(BlockBehaviour.Properties p,
                            Supplier<EntityType<? extends ShellHolderProjectile>> entityType,
                            int maxShells) {
        super(p);
        this.entityTypeSupplier = entityType;
        this.maxShells = maxShells;
    }

    public int getMaxShells() { return this.maxShells; }

    public Class<ShellHolderBlockEntity> getBlockEntityClass() {
        return ShellHolderBlockEntity.class;
    }

    public BlockEntityType<? extends ShellHolderBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.SHELL_HOLDER_BLOCK.get();
    }

    public EntityType<? extends ShellHolderProjectile> getAssociatedEntityType() {
        // Returns null when no supplier was given, and isBaseFuze treats that as having no base
        // fuze.
        return this.entityTypeSupplier != null ? this.entityTypeSupplier.get() : null;
    }

    /** Whether the associated entity type's shrapnel shell properties use a base fuze. */
    public boolean isBaseFuze() {
        EntityType<?> type = this.getAssociatedEntityType();
        if (type == null) return false;
        // Reads the fuze settings from the SHRAPNEL_SHELL properties registered for this entity
        // type.
        return CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL.getPropertiesOf(type).fuze().baseFuze();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hitResult) {
        // super handles fuze placement/removal — if it acted, stop here
        InteractionResult superResult = super.m_6227_(state, level, pos, player, hand, hitResult);
        // If the parent already acted on the click, this method neither loads nor removes shells.
        if (superResult.m_19077_()) return superResult;

        ItemStack stack = player.m_21120_(hand);

        // Shift+right-click with empty hand → remove last shell
        if (player.m_6144_() && stack.m_41619_()) {
            // The removal branch comes before the off-hand check, so an empty hand on either side
            // can remove a shell. With no block entity or no shells, control falls through to the
            // loading path.
            ShellHolderBlockEntity be = getBlockEntity(level, pos);
            if (be != null && !be.getLoadedShells().isEmpty()) {
                // The list only changes when f_46443_ is false. The sound and the returned result
                // are produced either way.
                if (!level.f_46443_) {
                    ItemStack removed = be.removeLastShell();
                    // If the player does not accept the shell and m_7500_ is false, the shell is
                    // dropped as an ItemEntity through m_36176_ rather than being lost.
                    if (!player.m_36356_(removed) && !player.m_7500_()) {
                        ItemEntity droppedItem = player.m_36176_(removed, false);
                        if (droppedItem != null) {
                            droppedItem.m_32061_();
                            droppedItem.m_266426_(player.m_20148_());
                        }
                    }
                    be.notifyUpdate();
                }
                level.m_5594_(player, pos, SoundEvents.f_12016_, SoundSource.NEUTRAL, 1.0f, 1.0f);
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }

        // Only the main-hand stack can load a shell.
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.PASS;

        ShellHolderBlockEntity be = getBlockEntity(level, pos);
        if (be == null) return InteractionResult.PASS;

        // Load one item from the main hand if it is a loadable projectile block
        if (be.canLoadShell(stack)) {
            if (!level.f_46443_) {
                // When f_35937_ is set, the held stack is copied and left untouched; otherwise one
                // item is split off it. Either way the count is forced to 1 before addShell, which
                // copies it once more.
                ItemStack loaded = player.m_150110_().f_35937_
                    ? stack.m_41777_()
                    : stack.m_41620_(1);
                loaded.m_41764_(1);
                be.addShell(loaded);
                be.notifyUpdate();
            }
            level.m_5594_(null, pos, SoundEvents.f_12013_, SoundSource.NEUTRAL, 1.0f, 1.0f);
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return InteractionResult.PASS;
    }

    // ── Projectile creation ──────────────────────────────────────────────────

    @Override
    public AbstractBigCannonProjectile getProjectile(Level level,
                                                      List<StructureTemplate.StructureBlockInfo> projectileBlocks) {
        ShellHolderProjectile projectile =
            (ShellHolderProjectile) super.getProjectile(level, projectileBlocks);
        // Only the first structure block info is consulted. An empty list, or an info with no NBT,
        // leaves the projectile's shells as the parent built them.
        if (!projectileBlocks.isEmpty()) {
            StructureTemplate.StructureBlockInfo info = projectileBlocks.get(0);
            if (info.f_74677_() != null)
                projectile.setLoadedShells(readShellsFromTag(info.f_74677_()));
        }
        return projectile;
    }

    @Override
    public AbstractBigCannonProjectile getProjectile(Level level, ItemStack itemStack) {
        ShellHolderProjectile projectile =
            (ShellHolderProjectile) super.getProjectile(level, itemStack);
        // The helper looks in BlockEntityTag first and then in the root tag, so stacks written
        // either way still load their shells.
        projectile.setLoadedShells(getLoadedShellsFromItemStack(itemStack));
        return projectile;
    }

    @Override
    public AbstractBigCannonProjectile getProjectile(Level level, BlockPos pos, BlockState state) {
        ShellHolderProjectile projectile =
            (ShellHolderProjectile) super.getProjectile(level, pos, state);
        // The block entity hands out copies, so the fired projectile does not share stacks with
        // the placed block.
        if (level.m_7702_(pos) instanceof ShellHolderBlockEntity be)
            projectile.setLoadedShells(be.getLoadedShells());
        return projectile;
    }

    // ── Pick-block + item NBT ────────────────────────────────────────────────

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        ItemStack item = super.m_7397_(level, pos, state);
        if (level.m_7702_(pos) instanceof ShellHolderBlockEntity be) {
            List<ItemStack> shells = be.getLoadedShells();
            // Shells are written only when there are some, so an empty holder picks as an item
            // without a LoadedShells entry.
            if (!shells.isEmpty()) writeShellsToItem(item, shells);
        }
        return item;
    }

    // ── NBT helpers ──────────────────────────────────────────────────────────

    public static List<ItemStack> getLoadedShellsFromItemStack(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag yields an immutable empty list.
        if (tag == null) return List.of();
        if (tag.m_128425_("BlockEntityTag", 10))
            return readShellsFromTag(tag.m_128469_("BlockEntityTag"));
        return readShellsFromTag(tag);
    }

    private static List<ItemStack> readShellsFromTag(CompoundTag tag) {
        // If the key is missing or holds a different kind of tag, an immutable empty list is
        // returned. Otherwise the result is a new mutable list in stored order, with empty stacks
        // skipped.
        if (!tag.m_128425_(LOADED_SHELLS_KEY, 9)) return List.of();
        ListTag list = tag.m_128437_(LOADED_SHELLS_KEY, 10);
        List<ItemStack> shells = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ItemStack s = ItemStack.m_41712_(list.m_128728_(i));
            if (!s.m_41619_()) shells.add(s);
        }
        return shells;
    }

    public static void writeShellsToItem(ItemStack item, List<ItemStack> shells) {
        // An empty list leaves the item untouched, so no BlockEntityTag is created.
        if (shells.isEmpty()) return;
        ListTag list = new ListTag();
        for (ItemStack s : shells) {
            CompoundTag t = new CompoundTag();
            s.m_41739_(t);
            list.add(t);
        }
        // The list goes inside BlockEntityTag, which is the first place
        // getLoadedShellsFromItemStack looks.
        CompoundTag beTag = item.m_41698_("BlockEntityTag");
        beTag.m_128365_(LOADED_SHELLS_KEY, list);
    }
}
