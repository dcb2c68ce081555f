/*
 * Runs on the client main thread after the payload's handle method queues it; it logs the
 * detonation and passes its position, effect type and tier to the shared shader manager, which
 * starts timing the effect.
 */
package com.example.cbcenhancedshells.network;

import com.example.cbcenhancedshells.CBCEnhancedShells;
import com.example.cbcenhancedshells.client.PrototypeShellShaderManager;

public class PrototypeShellDetonationClientHandler {
    public static void handle(PrototypeShellDetonationPayload payload) {
        CBCEnhancedShells.LOGGER.debug(
                "Prototype Shell detonation: pos=({}, {}, {}), effect={}, tier={}",
                payload.x(), payload.y(), payload.z(),
                payload.effectType(), payload.tier());
        PrototypeShellShaderManager.INSTANCE.startEffect(
                payload.x(), payload.y(), payload.z(),
                payload.effectType(), payload.tier());
    }
}
