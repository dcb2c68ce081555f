// Stand-in for Minecraft's EntityRenderer (1.20.1): draws nothing in the stand-in client.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
