// Stand-in for Minecraft's Particle (1.20.1, SRG names): a client particle that ages each tick until its lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107212_, f_107213_, f_107214_;
    protected int f_107224_;
    protected int f_107225_;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
        this.f_107225_ = (int) (4.0F / (level.f_46441_.m_188500_() * 0.9F + 0.1F));
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }
}
