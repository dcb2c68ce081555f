/*
 * Builds one versioned channel, registers the detonation packet for server-to-client delivery, and
 * sends it to players near a detonation. Both sides accept only the exact protocol string "1", so
 * a mismatched peer is refused the channel.
 */
package com.example.cbcenhancedshells.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class CBCESNetworking {
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
                    new ResourceLocation("cbc_enhanced_shells", "main"))
            .clientAcceptedVersions(version -> PROTOCOL.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL.equals(version))
            .networkProtocolVersion(() -> PROTOCOL)
            .simpleChannel();

    public static void register() {
        // Ids follow registration order, so new messages must be appended to keep existing ids
        // stable.
        int id = 0;
        CHANNEL.messageBuilder(PrototypeShellDetonationPayload.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PrototypeShellDetonationPayload::encode)
                .decoder(PrototypeShellDetonationPayload::decode)
                .consumerMainThread(PrototypeShellDetonationPayload::handle)
                .add();
    }

    public static void sendDetonationToTrackingPlayers(ServerLevel level, Vec3 pos,
                                                        int effectType, int tier, double range) {
        PrototypeShellDetonationPayload payload = new PrototypeShellDetonationPayload(
                pos.f_82479_, pos.f_82480_, pos.f_82481_, effectType, tier);
        for (ServerPlayer player : level.m_6907_()) {
            // The threshold is range squared, so no square root is needed; range 64 gives 4096,
            // and a player 50 blocks away (2500) receives the packet.
            if (player.m_20182_().m_82557_(pos) <= range * range) {
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);
            }
        }
    }
}
