// Stand-in for Minecraft's ClientLevel (1.20.1, SRG names): the client's level; it keeps the particles added to it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public record AddedParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public final List<AddedParticle> particles = new ArrayList<>();

    public ClientLevel() {
        super(true, 0);
    }

    @Override
    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new AddedParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed));
    }
}
