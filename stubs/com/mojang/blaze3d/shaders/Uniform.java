// Stand-in for Blaze3D's Uniform (Minecraft 1.20.1): a uniform a shader program declares; it keeps its value.
package com.mojang.blaze3d.shaders;

public class Uniform extends AbstractUniform {
    private float value;

    public Uniform(float value) {
        this.value = value;
    }

    @Override
    public void m_5985_(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }
}
