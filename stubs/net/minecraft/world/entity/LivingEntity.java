// Stand-in for Minecraft's LivingEntity (1.20.1, SRG names): health, damage taken, effects, hands; it falls under
// gravity and moves by its motion each tick; a dead mob is removed 20 ticks after it died. Used as the host's mob too.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20.0F;
    private int deathTime;
    private DamageSource lastDamageSource;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = health; }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    /**
     * Takes the whole amount off health, without the game's armour, resistance and invulnerability
     * ticks between hits.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_() || amount <= 0) return false;
        health -= amount;
        lastDamageSource = source;
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public final boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old == null || effect.getAmplifier() >= old.getAmplifier()) effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    /**
     * Always empty here; the game returns what the entity holds.
     */
    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }

    @Override
    public void tick() {
        super.tick();
        if (!m_6084_() && ++deathTime >= 20 && !(this instanceof Player)) discard(); // dead mobs go after 20 ticks
        effects.values().removeIf(MobEffectInstance::tick);
        if (!isNoGravity()) m_20256_(m_20184_().m_82520_(0, -0.08, 0));
        move();
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_ * 0.91, v.f_82480_ * 0.98, v.f_82481_ * 0.91);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { health = (float) tag.getDouble("Health"); }

    /**
     * Saves Health as a double tag; the game writes a float.
     */
    @Override
    protected void m_7380_(CompoundTag tag) { tag.putDouble("Health", health); }
}
