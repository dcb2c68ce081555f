// Stand-in for CBC's AbstractBigCannonProjectile (5.x): a projectile that flies by its velocity under its
// properties' gravity and drag, and stops at the first block it would enter (an inert shot just stops there).
// It reads its properties through the handler registered for its entity type.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectilePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;
import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.EntityDamagePropertiesComponent;

public abstract class AbstractBigCannonProjectile extends Entity {
    private Vec3 orientation = Vec3.f_82478_;

    protected AbstractBigCannonProjectile(EntityType<? extends AbstractBigCannonProjectile> type, Level level) {
        super(type, level);
    }

    public BlockState getRenderedBlockState() {
        throw new IllegalStateException("The stand-in client draws no projectiles");
    }

    private BigCannonProjectileProperties properties() {
        return (BigCannonProjectileProperties) MunitionPropertiesHandler.getPropertiesOf(this);
    }

    @Nonnull
    public EntityDamagePropertiesComponent getDamageProperties() { return properties().damage(); }

    @Nonnull
    protected BallisticPropertiesComponent getBallisticProperties() { return properties().ballistics(); }

    @Nonnull
    protected BigCannonProjectilePropertiesComponent getBigCannonProjectileProperties() { return properties().bigCannonProperties(); }

    public void setOrientation(Vec3 direction) { orientation = direction; }

    protected DamageSource indirectArtilleryFire(boolean bypassArmor) {
        return new DamageSource("createbigcannons.shell");
    }

    /** A shell's blast of the given power, through ShellExplosion and CBC's custom explosion handling. */
    protected void burst(double x, double y, double z, float power) {
        CreateBigCannons.handleCustomExplosion(m_9236_(), new ShellExplosion(m_9236_(), this, indirectArtilleryFire(false),
                x, y, z, power, false, Level.ExplosionInteraction.TNT, true));
    }

    @Override
    public void tick() {
        super.tick();
        BallisticPropertiesComponent ballistics = getBallisticProperties();
        Vec3 velocity = m_20184_(), at = m_20182_();
        int steps = Math.max(1, (int) Math.ceil(velocity.m_82553_() / 0.25));
        Vec3 step = velocity.m_82490_(1.0 / steps);
        for (int i = 0; i < steps; i++) {
            Vec3 next = at.m_82549_(step);
            // Any block that blocks motion stops the shot here; in Create Big Cannons a shell can
            // also break through or ricochet off blocks.
            if (m_9236_().m_8055_(BlockPos.m_274561_(next.f_82479_, next.f_82480_, next.f_82481_)).blocksMotion()) {
                m_146884_(at);
                onImpact(at);
                return;
            }
            at = next;
        }
        m_146884_(at);
        m_20256_(velocity.m_82490_(1 - ballistics.drag()).m_82520_(0, ballistics.gravity(), 0));
        if (at.f_82480_ < Level.MIN_Y - 64) discard();
    }

    /** Reaching a block: an inert projectile stops. */
    protected void onImpact(Vec3 position) {
        discard();
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
