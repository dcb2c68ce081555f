/*
 * Block item for a propellant block whose tooltip extends the inherited lines with muzzle velocity
 * and propellant stress text from CBCTooltip. Both additions are computed from the block returned
 * by m_40614_.
 */
package com.example.cbcenhancedshells.shells;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

import rbasamoyai.createbigcannons.base.CBCTooltip;
import rbasamoyai.createbigcannons.munitions.big_cannon.propellant.BigCannonPropellantBlock;

public class EnhancedPowderChargeItem extends BlockItem {
    public EnhancedPowderChargeItem(Block pBlock, Item.Properties pProperties) {
        super(pBlock, pProperties);
    }

    /**
     * Calls super first, so CBCTooltip's lines are appended after the inherited ones in the same
     * pTooltip list. The two casts throw ClassCastException unless m_40614_ returns a
     * BigCannonPropellantBlock.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        CBCTooltip.appendMuzzleVelocityText(pStack, pLevel, pTooltip, pFlag, (BigCannonPropellantBlock) this.m_40614_());
        CBCTooltip.appendPropellantStressText(pStack, pLevel, pTooltip, pFlag, (BigCannonPropellantBlock) this.m_40614_());
    }
}
