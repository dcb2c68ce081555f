// Stand-in for Blaze3D's AbstractUniform (Minecraft 1.20.1, SRG names): a uniform that ignores what it is set to.
package com.mojang.blaze3d.shaders;

public class AbstractUniform {
    public void m_5985_(float value) {
    }
}
