// Stand-in for Minecraft's DamageSource (1.20.1): what hurt an entity, by its message id.
package net.minecraft.world.damagesource;

public class DamageSource {
    private final String msgId;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    @Override
    public String toString() {
        return msgId;
    }
}
