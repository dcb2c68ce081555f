// Stand-in for Minecraft's Entity (1.20.1, SRG names): position, motion, fire, removal and NBT. Subclasses move
// with {@link #move()}: walls stop horizontal motion, the ground stops a fall.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;

    private final EntityType<?> type;
    private final Level level;
    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean noGravity, removed, shiftKeyDown;
    private int remainingFireTicks;
    protected boolean onGround;
    public int f_19797_;
    public boolean f_19864_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public EntityType<?> m_6095_() { return type; }

    public int m_19879_() { return id; }

    public UUID m_20148_() { return uuid; }

    public final Vec3 m_20182_() { return new Vec3(x, y, z); }

    public final double m_20185_() { return x; }

    public final double m_20186_() { return y; }

    public final double m_20189_() { return z; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public boolean isNoGravity() { return noGravity; }

    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_6084_() { return !removed; }

    public final boolean m_213877_() { return removed; }

    public void discard() { removed = true; }

    public AABB getBoundingBox() {
        return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
    }

    /**
     * The tick counter rises inside tick itself, so an override that skips super.tick() stops it;
     * Minecraft's level raises it before calling tick.
     */
    public void tick() {
        f_19797_++;
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0) m_6469_(level.m_269111_().m_269549_(), 1.0F);
            remainingFireTicks--;
        }
    }

    /**
     * Collision tests only the block holding the position point, not the bounding box, and a
     * blocked step stops x and z together; Minecraft clips each axis against the box.
     */
    protected void move() {
        Vec3 v = deltaMovement;
        double nx = x + v.f_82479_, ny = y + v.f_82480_, nz = z + v.f_82481_;
        if (blocked(nx, y, nz)) {
            nx = x;
            nz = z;
            v = new Vec3(0, v.f_82480_, 0);
        }
        onGround = false;
        if (v.f_82480_ <= 0 && blocked(nx, ny, nz)) {
            while (blocked(nx, ny, nz)) ny = Math.floor(ny) + 1;
            v = new Vec3(v.f_82479_, 0, v.f_82481_);
            onGround = true;
        }
        m_6034_(nx, ny, nz);
        deltaMovement = v;
    }

    private boolean blocked(double x, double y, double z) {
        return level.m_8055_(BlockPos.m_274561_(x, y, z)).blocksMotion();
    }

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /**
     * Only X, Y, Z and the subclass's data are written; Minecraft also saves motion, fire and
     * more, which are lost here on reload.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_6034_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        m_7378_(tag);
    }
}
