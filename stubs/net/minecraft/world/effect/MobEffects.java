// Stand-in for Minecraft's MobEffects (1.20.1, SRG names): the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");
}
