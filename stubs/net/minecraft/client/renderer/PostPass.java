// Stand-in for Minecraft's PostPass (1.20.1, SRG names): one pass of a post chain, with its program.
package net.minecraft.client.renderer;

public class PostPass {
    private final EffectInstance effect;

    public PostPass(EffectInstance effect) {
        this.effect = effect;
    }

    public EffectInstance m_110074_() {
        return effect;
    }
}
