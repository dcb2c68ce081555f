// Stand-in for Minecraft's Camera (1.20.1, SRG names): where the client looks from, set by the host.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private final Vector3f look = new Vector3f(0, 0, 1);
    private final Vector3f up = new Vector3f(0, 1, 0);

    public void set(Vec3 position, Vector3f look, Vector3f up) {
        this.position = position;
        this.look.set(look);
        this.up.set(up);
    }

    public Vec3 m_90583_() { return position; }

    public Vector3f m_253058_() { return look; }

    public Vector3f m_253028_() { return up; }
}
