/*
 * Adds munition statistics to item tooltips on the client. For each tooltip event the item is
 * mapped to a block, and dispatchTooltip runs at most one per-kind builder. That builder reads the
 * Create Big Cannons properties registered for the shell's entity type and appends indented,
 * localized key/value lines. Every builder first checks Screen.m_96638_() and, when that is false,
 * adds only a hold-shift hint. Any throwable raised while building is caught and replaced by one
 * stats-unavailable line, while lines appended before the failure stay in the tooltip.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.shells.EnhancedAPShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedAPShotBlock;
import com.example.cbcenhancedshells.shells.EnhancedDropMortarShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedGrapeshotBlock;
import com.example.cbcenhancedshells.shells.EnhancedHEShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedMortarStoneBlock;
import com.example.cbcenhancedshells.shells.EnhancedShrapnelShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedSmokeShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedSolidShotBlock;
import com.example.cbcenhancedshells.shells.HBombMiniShellBlock;
import com.example.cbcenhancedshells.shells.HBombShellBlock;
import com.example.cbcenhancedshells.shells.NukeShellBlock;
import com.example.cbcenhancedshells.shells.ShellHolderBlock;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonCommonShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.InertBigCannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBagProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone.MortarStoneProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell.SmokeShellProperties;

/**
 * Limited to the client distribution; the handler uses Screen, which exists only on the client.
 */
@Mod.EventBusSubscriber(modid = "cbc_enhanced_shells", value = Dist.CLIENT)
public class CBCESTooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // The block derived from the stack's item decides everything below; a block of none of the
        // listed classes leaves the tooltip untouched.
        Block block = Block.m_49814_(event.getItemStack().m_41720_());

        List<Component> tooltip = event.getToolTip();
        // Catching Throwable rather than Exception also covers Errors, such as a failed class
        // initialisation inside the munition property handlers.
        try {
            dispatchTooltip(block, tooltip, event.getItemStack());
        } catch (Throwable t) {
            // Munition properties may be missing or fail to load; show a placeholder line instead
            tooltip.add(Component.m_237115_("tooltip.cbc_enhanced_shells.stats_unavailable")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }

    /**
     * Only the first matching instanceof branch runs, so if one listed class extends another, the
     * subtype must stay earlier in the chain to get its own tooltip. Five shell kinds share the
     * common-shell tooltip and two share the inert one.
     */
    private static void dispatchTooltip(Block block, List<Component> tooltip, ItemStack stack) {
        if (block instanceof HBombMiniShellBlock miniShell) {
            addCommonShellTooltip(tooltip, miniShell.getAssociatedEntityType());
        } else if (block instanceof HBombShellBlock hBombShell) {
            addCommonShellTooltip(tooltip, hBombShell.getAssociatedEntityType());
        } else if (block instanceof NukeShellBlock nukeShell) {
            addCommonShellTooltip(tooltip, nukeShell.getAssociatedEntityType());
        } else if (block instanceof EnhancedHEShellBlock heShell) {
            addCommonShellTooltip(tooltip, heShell.getAssociatedEntityType());
        } else if (block instanceof EnhancedAPShellBlock apShell) {
            addCommonShellTooltip(tooltip, apShell.getAssociatedEntityType());
        } else if (block instanceof EnhancedSolidShotBlock solidShot) {
            addInertTooltip(tooltip, solidShot.getAssociatedEntityType());
        } else if (block instanceof EnhancedAPShotBlock apShot) {
            addInertTooltip(tooltip, apShot.getAssociatedEntityType());
        } else if (block instanceof ShellHolderBlock shellHolder) {
            addShellHolderTooltip(tooltip, shellHolder, stack);
        } else if (block instanceof EnhancedShrapnelShellBlock shrapnelShell) {
            addShrapnelTooltip(tooltip, shrapnelShell.getAssociatedEntityType());
        } else if (block instanceof EnhancedSmokeShellBlock smokeShell) {
            addSmokeTooltip(tooltip, smokeShell.getAssociatedEntityType());
        } else if (block instanceof EnhancedDropMortarShellBlock dropMortarShell) {
            addDropMortarTooltip(tooltip, dropMortarShell.getAssociatedEntityType());
        } else if (block instanceof EnhancedGrapeshotBlock grapeshot) {
            addGrapeshotTooltip(tooltip, grapeshot.getAssociatedEntityType());
        } else if (block instanceof EnhancedMortarStoneBlock mortarStone) {
            addMortarStoneTooltip(tooltip, mortarStone.getAssociatedEntityType());
        }
    }

    /**
     * Prints five stats from the common big-cannon shell properties; explosive power is not a
     * field read directly but is computed by CBCESExplosionCompat.blockPower from the explosion
     * properties.
     */
    private static void addCommonShellTooltip(List<Component> tooltip, EntityType<?> entityType) {
        // Because this returns before any property lookup, the lookup and any failure it raises
        // happen only in the expanded view.
        if (!Screen.m_96638_()) {
            addShiftHint(tooltip);
            return;
        }
        BigCannonCommonShellProperties props =
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE
                        .getPropertiesOf(entityType);
        stat(tooltip, "damage", fmt(props.damage().entityDamage()));
        stat(tooltip, "explosive_power", fmt(CBCESExplosionCompat.blockPower(props.explosion())));
        stat(tooltip, "knockback", fmt(props.damage().knockback()));
        stat(tooltip, "penetration", fmt(props.ballistics().penetration()));
        stat(tooltip, "toughness", fmt(props.ballistics().toughness()));
    }

    /**
     * Reads the inert projectile handler instead and shows four stats, with no explosive power
     * line.
     */
    private static void addInertTooltip(List<Component> tooltip, EntityType<?> entityType) {
        if (!Screen.m_96638_()) {
            addShiftHint(tooltip);
            return;
        }
        InertBigCannonProjectileProperties props =
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE
                        .getPropertiesOf(entityType);
        stat(tooltip, "damage", fmt(props.damage().entityDamage()));
        stat(tooltip, "knockback", fmt(props.damage().knockback()));
        stat(tooltip, "penetration", fmt(props.ballistics().penetration()));
        stat(tooltip, "toughness", fmt(props.ballistics().toughness()));
    }

    /**
     * Reads the item stack rather than munition properties. Capacity is the loaded count over the
     * block's maximum, so 2 loaded shells in a holder of 4 shows "2 / 4". Then comes one indented
     * gray dash line per loaded shell with its name in white, or an italic empty marker when
     * nothing is loaded.
     */
    private static void addShellHolderTooltip(List<Component> tooltip, ShellHolderBlock block, ItemStack itemStack) {
        if (!Screen.m_96638_()) {
            addShiftHint(tooltip);
            return;
        }
        int maxShells = block.getMaxShells();
        List<ItemStack> loaded = ShellHolderBlock.getLoadedShellsFromItemStack(itemStack);
        int count = loaded.size();
        stat(tooltip, "capacity", count + " / " + maxShells);
        if (loaded.isEmpty()) {
            tooltip.add(Component.m_237113_("  ")
                    .m_7220_(Component.m_237115_("tooltip.cbc_enhanced_shells.empty")
                            .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC)));
        } else {
            for (ItemStack shell : loaded) {
                tooltip.add(Component.m_237113_("  - ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(shell.m_41786_().m_6881_().m_130940_(ChatFormatting.WHITE)));
            }
        }
    }

    /**
     * Shrapnel count is printed with String.valueOf, while the other stats go through fmt and get
     * one decimal place.
     */
    private static void addShrapnelTooltip(List<Component> tooltip, EntityType<?> entityType) {
        if (!Screen.m_96638_()) {
            addShiftHint(tooltip);
            return;
        }
        ShrapnelShellProperties props =
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL.getPropertiesOf(entityType);
        stat(tooltip, "damage", fmt(props.damage().entityDamage()));
        stat(tooltip, "explosive_power", fmt(CBCESExplosionCompat.blockPower(props.explosion())));
        stat(tooltip, "shrapnel_count", String.valueOf(props.shrapnelBurst().burstProjectileCount()));
        stat(tooltip, "penetration", fmt(props.ballistics().penetration()));
    }

    private static void addSmokeTooltip(List<Component> tooltip, EntityType<?> entityType) {
        if (!Screen.m_96638_()) {
            addShiftHint(tooltip);
            return;
        }
        SmokeShellProperties props =
                CBCMunitionPropertiesHandlers.SMOKE_SHELL.getPropertiesOf(entityType);
        stat(tooltip, "damage", fmt(props.damage().entityDamage()));
        stat(tooltip, "smoke_scale", fmt(props.smokeScale()));
        // Duration is printed as its raw value with no decimal formatting, whereas smoke scale is
        // rounded to one decimal.
        stat(tooltip, "smoke_duration", String.valueOf(props.smokeDuration()));
        stat(tooltip, "penetration", fmt(props.ballistics().penetration()));
    }

    /**
     * Entity-damaging and block-damaging explosive power are read directly from the properties
     * here, not through CBCESExplosionCompat.
     */
    private static void addDropMortarTooltip(List<Component> tooltip, EntityType<?> entityType) {
        if (!Screen.m_96638_()) {
            addShiftHint(tooltip);
            return;
        }
        DropMortarShellProperties props =
                CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL.getPropertiesOf(entityType);
        stat(tooltip, "damage", fmt(props.damage().entityDamage()));
        stat(tooltip, "mortar_power", fmt(props.dropMortarProperties().mortarPower()));
        stat(tooltip, "entity_explosive_power", fmt(props.entityDamagingExplosivePower()));
        stat(tooltip, "block_explosive_power", fmt(props.blockDamagingExplosivePower()));
        stat(tooltip, "penetration", fmt(props.ballistics().penetration()));
    }

    /**
     * Grapeshot bags get no damage line; only burst projectile count and spread are listed.
     */
    private static void addGrapeshotTooltip(List<Component> tooltip, EntityType<?> entityType) {
        if (!Screen.m_96638_()) {
            addShiftHint(tooltip);
            return;
        }
        GrapeshotBagProperties props =
                CBCMunitionPropertiesHandlers.BAG_OF_GRAPESHOT.getPropertiesOf(entityType);
        stat(tooltip, "grapeshot_count", String.valueOf(props.grapeshotBurst().burstProjectileCount()));
        stat(tooltip, "grapeshot_spread", fmt(props.grapeshotBurst().burstSpread()));
    }

    private static void addMortarStoneTooltip(List<Component> tooltip, EntityType<?> entityType) {
        if (!Screen.m_96638_()) {
            addShiftHint(tooltip);
            return;
        }
        MortarStoneProperties props =
                CBCMunitionPropertiesHandlers.MORTAR_STONE.getPropertiesOf(entityType);
        stat(tooltip, "damage", fmt(props.damage().entityDamage()));
        stat(tooltip, "explosive_power", fmt(CBCESExplosionCompat.blockPower(props.explosion())));
        // Passed through fmt, so it prints with one decimal place; a value of 3 appears as 3.0.
        stat(tooltip, "max_charges", fmt(props.maxCharges()));
        stat(tooltip, "knockback", fmt(props.damage().knockback()));
    }

    /**
     * Dark gray italic, the same styling as the stats-unavailable fallback line.
     */
    private static void addShiftHint(List<Component> tooltip) {
        tooltip.add(Component.m_237115_("tooltip.cbc_enhanced_shells.hold_shift")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }

    /**
     * Builds one line: two spaces, the translated label under the tooltip.cbc_enhanced_shells.
     * prefix in gray, a gray colon, then the value in gold. Key "damage" with value "12.5"
     * therefore renders as the damage label followed by ": 12.5". Each key needs a matching lang
     * entry, or the raw translation key is shown.
     */
    private static void stat(List<Component> tooltip, String key, String value) {
        tooltip.add(Component.m_237113_("  ")
                .m_7220_(Component.m_237115_("tooltip.cbc_enhanced_shells." + key).m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(": ").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(value).m_130940_(ChatFormatting.GOLD)));
    }

    /**
     * Rounds to one decimal with String.format, which uses the default locale, so 12.34 prints as
     * 12.3 or, in comma-decimal locales, 12,3.
     */
    private static String fmt(float v) {
        return String.format("%.1f", v);
    }

    /**
     * Double overload with the same output, so double-valued properties can be passed without a
     * cast.
     */
    private static String fmt(double v) {
        return String.format("%.1f", v);
    }
}
