// Stand-in for Minecraft's SoundEvent (1.20.1, SRG names): a sound by id (nothing is heard; levels keep what played).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public static SoundEvent m_262856_(ResourceLocation location, float range) {
        return new SoundEvent(location);
    }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
