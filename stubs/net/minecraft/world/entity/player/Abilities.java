// Stand-in for Minecraft's Abilities (1.20.1, SRG names): creative building.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
