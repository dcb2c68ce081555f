package com.example.cbcenhancedshells.client;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * H-Bomb dome cloud particle: the mini dome's smoke phases, with expansion
 * waves reaching the eight radii of the H-bomb's shockwave rings (30 to 240
 * blocks, 15 ticks apart from tick 32, as HBombShellProjectile schedules them).
 */
public class HBombDomeParticle extends HBombMiniDomeParticle
{
	public HBombDomeParticle(ClientLevel level, double x, double y, double z)
	{
		super(level, x, y, z, new double[] { 30.0, 60.0, 90.0, 120.0, 150.0, 180.0, 210.0, 240.0 });
	}
}
