// Stand-in for Minecraft's Explosion (1.20.1): a plain explosion. Unless the interaction is NONE, every block with a
// destroy speed of 0 or more within the radius becomes air; living entities within twice the radius are hurt and
// pushed away. Each explosion is kept on its level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    public final Level level;
    public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final Level.ExplosionInteraction interaction;
    public final long tick;
    private final DamageSource damageSource;
    private int blocksDestroyed;

    public Explosion(Level level, Entity source, DamageSource damageSource, double x, double y, double z,
                     float radius, boolean fire, Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.interaction = interaction;
        this.tick = level.getGameTime();
    }

    public void explode() {
        level.explosions.add(this);
        int r = (int) Math.ceil(radius);
        // Every block in the sphere goes, however blast resistant, and drops nothing; the game's
        // rays are used up by blast resistance, so obsidian survives.
        if (interaction != Level.ExplosionInteraction.NONE) {
            BlockPos centre = BlockPos.m_274561_(x, y, z);
            for (BlockPos pos : BlockPos.m_121940_(centre.offset(-r, -r, -r), centre.offset(r, r, r))) {
                double dx = pos.m_123341_() + 0.5 - x, dy = pos.m_123342_() + 0.5 - y, dz = pos.m_123343_() + 0.5 - z;
                if (dx * dx + dy * dy + dz * dz > radius * radius) continue;
                BlockState state = level.m_8055_(pos);
                if (state.m_60795_() || state.m_60800_(level, pos) < 0) continue;
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                blocksDestroyed++;
            }
        }
        double reach = radius * 2.0;
        Vec3 centre = new Vec3(x, y, z);
        DamageSource damage = damageSource != null ? damageSource : level.m_269111_().explosion(this);
        for (LivingEntity entity : level.m_45976_(LivingEntity.class,
                new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
            double distance = entity.m_20182_().m_82554_(centre);
            if (distance > reach) continue;
            // No exposure factor: the game scales impact by how much of the entity the centre can
            // see, so walls shield it.
            double impact = 1.0 - distance / reach;
            entity.m_6469_(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            Vec3 push = entity.m_20182_().m_82546_(centre).m_82541_().m_82490_(impact);
            entity.m_20256_(entity.m_20184_().m_82549_(push));
        }
    }

    public int getBlocksDestroyed() {
        return blocksDestroyed;
    }
}
