// Stand-in for Blaze3D's RenderSystem (Minecraft 1.20.1): the projection matrix, set by the host.
package com.mojang.blaze3d.systems;

import org.joml.Matrix4f;

public class RenderSystem {
    private static final Matrix4f projectionMatrix = new Matrix4f();

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    public static void setProjectionMatrix(Matrix4f matrix) {
        projectionMatrix.set(matrix);
    }
}
