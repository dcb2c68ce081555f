/*
 * Builds item tooltips as plain strings for a player in an ExampleWorld and compares them line by
 * line. The static Screen.shiftDown flag chooses between the short hint and the stat lines. Powder
 * charges always show their velocity and stress. Shells without shift show only their name and the
 * hint, and each munition family lists its own stats with shift. A shell whose properties cannot
 * be read shows only "Stats unavailable".
 */
package com.example.cbcenhancedshells;

import static org.junit.jupiter.api.Assertions.*;

import com.example.cbcenhancedshells.shells.EnhancedHEShellBlock;
import example.ExampleWorld;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockBehaviour;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellProjectile;

class TooltipTest {
    /**
     * shiftDown is static and outlives each test, so it is reset to stop one test's shift state
     * from changing the next test's expected lines.
     */
    @AfterEach
    void releaseShift() {
        Screen.shiftDown = false;
    }

    static List<String> tip(ExampleWorld world, Item item) {
        // The item's own tooltip lines are taken with the NORMAL flag; the first line is the item
        // name.
        return new ItemStack(item).getTooltipLines(world.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    static List<String> tip(ExampleWorld world, String id) {
        return tip(world, ExampleWorld.item(id));
    }

    @Test
    void powderChargesShowTheirOwnTiersMuzzleVelocityAndStress() {
        try (ExampleWorld world = new ExampleWorld()) {
            assertEquals(List.of("Powder Charge Mk1", "Muzzle velocity: 40.0 m/s", "Stress: 1.00"), tip(world, "powder_charge_mk1"));
            // The Mk3 charge has 1.5 times the Mk1 values: 40.0 to 60.0 m/s and stress 1.00 to
            // 1.50.
            assertEquals(List.of("Powder Charge Mk3", "Muzzle velocity: 60.0 m/s", "Stress: 1.50"), tip(world, "powder_charge_mk3"));
        }
    }

    @Test
    void heShellShowsTheHintThenItsStatsWithShift() {
        try (ExampleWorld world = new ExampleWorld()) {
            // Without shift, no stat lines appear, only the hint.
            assertEquals(List.of("HE Shell Mk3", "Hold [Shift] for stats"), tip(world, "he_shell_mk3"));
            // Set after the first check, so the same item is compared in both states.
            Screen.shiftDown = true;
            // Stat lines are indented by two spaces and follow the name in the asserted order.
            assertEquals(List.of("HE Shell Mk3", "  Damage: 45.0", "  Explosive power: 12.0", "  Knockback: 2.0", "  Penetration: 1.5",
                    "  Toughness: 1.0"), tip(world, "he_shell_mk3"));
        }
    }

    @Test
    void eachFamilyShowsItsOwnStatLines() {
        try (ExampleWorld world = new ExampleWorld()) {
            Screen.shiftDown = true;
            assertEquals(List.of("Shrapnel Shell Mk2", "  Damage: 37.5", "  Explosive power: 2.5", "  Shrapnel count: 63", "  Penetration: 1.3"),
                    tip(world, "shrapnel_shell_mk2"));
            assertEquals(List.of("Smoke Shell Mk3", "  Damage: 45.0", "  Smoke scale: 10.0", "  Smoke duration: 300", "  Penetration: 1.5"),
                    tip(world, "smoke_shell_mk3"));
            // The drop mortar shell lists separate explosive powers for entities (7.0) and blocks
            // (3.5).
            assertEquals(List.of("Drop Mortar Shell Mk4", "  Damage: 52.5", "  Mortar power: 2.0", "  Explosive power (entities): 7.0",
                    "  Explosive power (blocks): 3.5", "  Penetration: 1.8"), tip(world, "drop_mortar_shell_mk4"));
            // Grapeshot shows neither a damage line nor a penetration line, only its count and
            // spread.
            assertEquals(List.of("Bag of Grapeshot Mk5", "  Grapeshot count: 16", "  Grapeshot spread: 0.2"), tip(world, "bag_of_grapeshot_mk5"));
            assertEquals(List.of("Mortar Stone Mk2", "  Damage: 62.5", "  Explosive power: 5.0", "  Max charges: 2.0", "  Knockback: 2.0"),
                    tip(world, "mortar_stone_mk2"));
            assertEquals(List.of("Solid Shot Mk3", "  Damage: 45.0", "  Knockback: 2.0", "  Penetration: 6.0", "  Toughness: 20.0"),
                    tip(world, "solid_shot_mk3"));
        }
    }

    @Test
    void shellWithoutReadablePropertiesShowsOnlyStatsUnavailable() {
        // The entity type is built here with the id "x" instead of being taken from the registry,
        // and it reaches the block only through the supplier.
        EntityType<HEShellProjectile> type = EntityType.Builder.<HEShellProjectile>m_20704_(HEShellProjectile::new, MobCategory.MISC).m_20712_("x");
        Item item = new BlockItem(new EnhancedHEShellBlock(BlockBehaviour.Properties.m_284310_(), () -> type), new Item.Properties());
        try (ExampleWorld world = new ExampleWorld()) {
            Screen.shiftDown = true;
            List<String> lines = tip(world, item);
            // subList(1, …) skips the name line, so only the lines after the name are asserted.
            assertEquals(List.of("Stats unavailable"), lines.subList(1, lines.size()));
        }
    }
}
