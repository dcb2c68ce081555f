// Stand-in for Minecraft's Player (1.20.1, SRG names): inventory, hands, abilities, item drops.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public abstract boolean m_7500_();

    public Inventory getInventory() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items[0] : inventory.offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items[0] = stack;
        else inventory.offhand = stack;
    }

    /**
     * The game also throws the item forward and sets a 40-tick pickup delay; here it just spawns
     * at rest.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.32, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }
}
