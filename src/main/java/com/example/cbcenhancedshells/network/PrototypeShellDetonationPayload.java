package com.example.cbcenhancedshells.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * S2C payload sent when a Prototype Shell detonates.
 * The client receives effect type, tier, and detonation position,
 * then triggers a post-processing shader effect via PrototypeShellShaderManager.
 */
public record PrototypeShellDetonationPayload(double x, double y, double z,
                                                int effectType, int tier) {

    /**
     * Writes three doubles, then effectType, then tier. The decoder must read them in exactly this
     * order.
     */
    public static void encode(PrototypeShellDetonationPayload msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
        buf.m_130130_(msg.effectType);
        buf.m_130130_(msg.tier);
    }

    /**
     * The values are not range-checked here. Unknown effect types get the fallback duration in
     * getDuration.
     */
    public static PrototypeShellDetonationPayload decode(FriendlyByteBuf buf) {
        return new PrototypeShellDetonationPayload(
                buf.readDouble(), buf.readDouble(), buf.readDouble(),
                buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(PrototypeShellDetonationPayload msg,
                              Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        // The work is queued to the main thread. The packet is marked handled right away, before
        // that work runs.
        ctx.enqueueWork(() -> PrototypeShellDetonationClientHandler.handle(msg));
        ctx.setPacketHandled(true);
    }
}
