/*
 * Tests the shell holder as a block, an item and a projectile. holder places a Mk1 holder at AT
 * and loads it by using each named shell item on it, and most tests then read the block entity's
 * loaded list. The firing tests check that a fired holder releases one projectile per loaded shell
 * in diverging directions, even when fired steeply. The others cover which items load and how
 * many, unloading by shift-click, the list carrying through NBT, pick-block and both getProjectile
 * routes, and the tooltip.
 */
package com.example.cbcenhancedshells;

import static example.ExampleWorld.item;
import static org.junit.jupiter.api.Assertions.*;

import com.example.cbcenhancedshells.shells.ShellHolderBlock;
import com.example.cbcenhancedshells.shells.ShellHolderBlockEntity;
import com.example.cbcenhancedshells.shells.ShellHolderProjectile;
import example.ExampleWorld;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

class ShellHolderTest {
    /**
     * The position where every test places its holder.
     */
    static final BlockPos AT = new BlockPos(30, 1, 0);

    static ShellHolderBlockEntity holder(ExampleWorld w, String... shells) {
        w.level.m_7731_(AT, CBCESBlocks.SHELL_HOLDER_MK1.get().m_49966_(), 3);
        // One use loads one shell, so repeating a name loads it twice.
        for (String s : shells) w.use(AT, new ItemStack(item(s)));
        // Reads the block entity created with the block at AT.
        return (ShellHolderBlockEntity) w.level.m_7702_(AT);
    }

    static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::m_41720_).toList();
    }

    static List<AbstractBigCannonProjectile> projectiles(ExampleWorld w) {
        return w.level.getEntities().stream().filter(e -> e instanceof AbstractBigCannonProjectile)
                .map(e -> (AbstractBigCannonProjectile) e).toList();
    }

    static void detonate(ExampleWorld w, AbstractBigCannonProjectile p) {
        // Steps one tick at a time, up to 20, stopping as soon as the projectile is removed.
        for (int t = 0; t < 20 && !p.m_213877_(); t++) w.run(1);
        assertTrue(p.m_213877_());
    }

    @Test
    void firedHolderReleasesEachLoadedShellFannedOut() {
        try (ExampleWorld w = new ExampleWorld()) {
            // An empty holder leaves no projectiles and no explosions.
            detonate(w, w.fire("shell_holder_mk1"));
            assertEquals(List.of(), projectiles(w));
            assertEquals(List.of(), w.level.explosions);

            detonate(w, w.fire("shell_holder_mk1", "he_shell_mk1", "ap_shot_mk2"));
            List<AbstractBigCannonProjectile> out = projectiles(w);
            // The released projectiles come out in loading order, each with its matching entity
            // type.
            assertEquals(List.of(CBCESEntityTypes.HE_SHELL_MK1.get(), CBCESEntityTypes.AP_SHOT_MK2.get()),
                    out.stream().map(AbstractBigCannonProjectile::m_6095_).toList());
            for (AbstractBigCannonProjectile p : out) {
                Vec3 v = p.m_20184_();
                // Each moves mainly along +x at more than 4 a tick and starts between x 69 and 70.
                assertTrue(v.f_82479_ > 4 && Math.abs(v.f_82480_) < v.f_82479_ && Math.abs(v.f_82481_) < v.f_82479_, v::toString);
                assertTrue(p.m_20185_() > 69 && p.m_20185_() < 70, () -> "at " + p.m_20182_());
            }
            // The normalised directions differ by more than 0.01, so the two shells are not on one
            // line.
            assertTrue(out.get(0).m_20184_().m_82541_().m_82554_(out.get(1).m_20184_().m_82541_()) > 0.01);
        }
    }

    @Test
    void holderFiredSteeplyStillFansOutBySpread() {
        try (ExampleWorld w = new ExampleWorld()) {
            AbstractBigCannonProjectile holder = w.fire("shell_holder_mk1", "he_shell_mk1", "he_shell_mk1", "he_shell_mk1", "he_shell_mk1");
            // Sets a velocity nearly straight down, so the spread must work around a near-vertical
            // axis.
            holder.m_20334_(0.1, -4, 0);
            detonate(w, holder);
            Vec3 forward = holder.m_20184_().m_82541_();
            double widest = projectiles(w).stream().mapToDouble(p -> p.m_20184_().m_82541_().m_82554_(forward)).max().orElseThrow();
            assertTrue(widest > 0.1, () -> "widest " + widest); // spread 0.6: tilted basis vectors would keep it under 0.03
        }
    }

    @Test
    void loadsOneItemPerClickUpToCapacityAndRefusesOthers() {
        try (ExampleWorld w = new ExampleWorld()) {
            ShellHolderBlockEntity be = holder(w);
            // Powder charges and a different holder tier are refused: the result is PASS and the
            // stack keeps all 3.
            for (String refused : List.of("powder_charge_mk1", "shell_holder_mk2")) {
                ItemStack stack = new ItemStack(item(refused), 3);
                assertEquals(InteractionResult.PASS, w.use(AT, stack));
                assertEquals(3, stack.getCount());
            }
            assertEquals(List.of(), be.getLoadedShells());

            ItemStack he = new ItemStack(item("he_shell_mk1"), 4);
            // With f_35937_ set, loading succeeds and the stack stays at 4.
            w.player.m_150110_().f_35937_ = true;
            assertTrue(w.use(AT, he).m_19077_());
            assertEquals(4, he.getCount());
            w.player.m_150110_().f_35937_ = false;
            // Without it each load takes one item, leaving 3, 2, then 1, and four shells are now
            // loaded.
            for (int n = 3; n > 0; n--) {
                assertTrue(w.use(AT, he).m_19077_());
                assertEquals(n, he.getCount());
            }
            // A fifth shell is refused, which matches the capacity of 4 shown in the tooltip test.
            assertEquals(InteractionResult.PASS, w.use(AT, he));
            assertEquals(1, he.getCount());
            List<ItemStack> loaded = be.getLoadedShells();
            assertEquals(4, loaded.size());
            // Each loaded entry is a single item, not the stack that was used.
            for (ItemStack s : loaded) assertEquals(1, s.getCount());
        }
    }

    @Test
    void shiftClickWithEmptyHandGivesBackLastShellOrDropsIt() {
        try (ExampleWorld w = new ExampleWorld()) {
            ShellHolderBlockEntity be = holder(w, "he_shell_mk1", "ap_shot_mk2");
            w.player.setShiftKeyDown(true);
            // Shift with an empty hand returns the last loaded shell, ap_shot_mk2, into the first
            // inventory slot.
            assertTrue(w.use(AT, ItemStack.f_41583_).m_19077_());
            assertEquals(item("ap_shot_mk2"), w.player.getInventory().items[0].m_41720_());
            assertEquals(List.of(item("he_shell_mk1")), items(be.getLoadedShells()));

            ItemStack[] inv = w.player.getInventory().items;
            // Full stacks in every slot leave no room, so the next unload has to drop the shell.
            for (int i = 0; i < inv.length; i++) inv[i] = new ItemStack(item("powder_charge_mk1"), 64);
            BlockState state = w.level.m_8055_(AT);
            // Calls the block's use method directly, with the off hand, instead of going through
            // w.use.
            assertTrue(state.m_60734_().m_6227_(state, w.level, AT, w.player, InteractionHand.OFF_HAND,
                    new BlockHitResult(new Vec3(30.5, 2, 0.5), Direction.UP, AT, false)).m_19077_());
            assertEquals(List.of(), be.getLoadedShells());
            ItemEntity drop = (ItemEntity) w.level.getEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
            assertEquals(item("he_shell_mk1"), drop.getItem().m_41720_());
            // The drop lands within 2 blocks of the player and the inventory is unchanged.
            assertTrue(drop.m_20182_().m_82554_(w.player.m_20182_()) < 2);
            assertTrue(Arrays.stream(inv).allMatch(s -> s.m_41720_() == item("powder_charge_mk1")));
        }
    }

    @Test
    void loadedShellsSurviveNbtPickBlockAndProjectiles() {
        try (ExampleWorld w = new ExampleWorld()) {
            ShellHolderBlockEntity be = holder(w, "he_shell_mk1", "ap_shot_mk2");
            List<Item> expected = List.of(item("he_shell_mk1"), item("ap_shot_mk2"));
            BlockState state = w.level.m_8055_(AT);
            ShellHolderBlock block = (ShellHolderBlock) state.m_60734_();

            ShellHolderBlockEntity fresh = (ShellHolderBlockEntity) block.newBlockEntity(AT, state);
            // A new block entity loaded from the old one's saved tag must list the same shells in
            // order.
            fresh.m_142466_(be.saveWithoutMetadata());
            assertEquals(expected, items(fresh.getLoadedShells()));

            ItemStack picked = block.m_7397_(w.level, AT, state);
            // The pick-block item keeps the list under BlockEntityTag as LoadedShells, with tag
            // type 9, the NBT list type.
            assertTrue(picked.m_41783_().m_128469_("BlockEntityTag").m_128425_("LoadedShells", 9));
            // Projectiles built from that item and from the placed block must both carry the list.
            ShellHolderProjectile fromItem = (ShellHolderProjectile) block.getProjectile(w.level, picked);
            assertEquals(expected, items(fromItem.getLoadedShells()));

            ShellHolderProjectile fromBlock = (ShellHolderProjectile) block.getProjectile(w.level, AT, state);
            assertEquals(expected, items(fromBlock.getLoadedShells()));
            ShellHolderProjectile loaded = CBCESEntityTypes.SHELL_HOLDER_MK1.get().create(w.level);
            // Saving a projectile and loading the tag into a newly created one keeps the list.
            loaded.load(fromBlock.saveWithoutId(new CompoundTag()));
            assertEquals(expected, items(loaded.getLoadedShells()));
        }
    }

    @Test
    void tooltipWithShiftShowsCapacityAndContents() {
        // Screen.shiftDown is set before the world opens and cleared in finally, so a failure does
        // not leave it set.
        Screen.shiftDown = true;
        try (ExampleWorld w = new ExampleWorld()) {
            holder(w, "he_shell_mk1", "ap_shot_mk2");
            BlockState state = w.level.m_8055_(AT);
            List<String> lines = tooltip(w, state.m_60734_().m_7397_(w.level, AT, state));
            assertTrue(lines.contains("Capacity: 2 / 4"), lines::toString);
            assertTrue(lines.stream().anyMatch(l -> l.endsWith("HE Shell Mk1")), lines::toString);
            assertTrue(lines.stream().anyMatch(l -> l.endsWith("AP Shot Mk2")), lines::toString);
            List<String> empty = tooltip(w, new ItemStack(item("shell_holder_mk1")));
            // An empty holder item still shows its capacity as 0 / 4, plus an "Empty" line.
            assertTrue(empty.contains("Capacity: 0 / 4") && empty.stream().anyMatch(l -> l.equals("Empty")), empty::toString);
        } finally {
            Screen.shiftDown = false;
        }
    }

    static List<String> tooltip(ExampleWorld w, ItemStack stack) {
        // Trims each line so indentation in the tooltip does not affect the matching.
        return stack.getTooltipLines(w.player, TooltipFlag.NORMAL).stream().map(c -> c.getString().trim()).toList();
    }
}
