// Stand-in for Minecraft's GameRenderer (1.20.1, SRG names): holds the main camera (nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera m_109153_() {
        return mainCamera;
    }
}
