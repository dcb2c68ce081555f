// Stand-in for CBC's CBCTooltip (5.x): a propellant's muzzle velocity and stress lines, from its properties.
package rbasamoyai.createbigcannons.base;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.propellant.BigCannonPropellantBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.propellant.BigCannonPropellantProperties;

public class CBCTooltip {
    private static BigCannonPropellantProperties properties(BigCannonPropellantBlock block) {
        return CBCMunitionPropertiesHandlers.POWDER_CHARGE.getPropertiesOf((Block) block);
    }

    /** Strength is in blocks per tick; twenty ticks a second make it metres per second. */
    public static void appendMuzzleVelocityText(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag,
                                                BigCannonPropellantBlock block) {
        tooltip.add(Component.m_237113_(String.format("Muzzle velocity: %.1f m/s", properties(block).strength() * 20))
                .m_130940_(ChatFormatting.GRAY));
    }

    public static void appendPropellantStressText(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag,
                                                  BigCannonPropellantBlock block) {
        tooltip.add(Component.m_237113_(String.format("Stress: %.2f", properties(block).addedStress()))
                .m_130940_(ChatFormatting.GRAY));
    }
}
