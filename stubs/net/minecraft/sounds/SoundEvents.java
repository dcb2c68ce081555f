// Stand-in for Minecraft's SoundEvents (1.20.1, SRG names): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12013_ = SoundEvent.createVariableRangeEvent(new ResourceLocation("entity.item_frame.add_item"));
    public static final SoundEvent f_12016_ = SoundEvent.createVariableRangeEvent(new ResourceLocation("entity.item_frame.remove_item"));
}
