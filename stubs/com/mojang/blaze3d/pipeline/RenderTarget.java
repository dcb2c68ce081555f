// Stand-in for Blaze3D's RenderTarget (Minecraft 1.20.1, SRG names): a frame buffer's size; binding it is counted.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public int f_83915_, f_83916_;
    public int writeBinds;

    public RenderTarget(int width, int height) {
        this.f_83915_ = width;
        this.f_83916_ = height;
    }

    public void m_83947_(boolean setViewport) {
        writeBinds++;
    }
}
