package com.example.cbcenhancedshells.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.NoRenderParticle;
import net.minecraft.util.Mth;

import rbasamoyai.createbigcannons.effects.particles.smoke.ShellExplosionSmokeParticleData;

/**
 * H-Bomb mini-dome cloud particle. Unlike the atomic mushroom cloud, the
 * H-bomb has a massive spherical dome of smoke and a shorter, wider smoke
 * column beneath it.
 * <p>
 * This particle handles the smoke elements: initial flash, expanding dome
 * shell, inner smoke fill, ground dust ring, rising column and slow
 * dissipation.
 * <p>
 * The shape is two-phase:
 * <ol>
 *   <li><b>Formation</b> (ticks 0–32): a dense ball of smoke forms
 *       around the detonation point.</li>
 *   <li><b>Expansion</b> (ticks 32+): the sphere inflates outward in
 *       concentric waves, each wave reaching the next radius in
 *       {@link #ringRadii}.</li>
 * </ol>
 */
public class HBombMiniDomeParticle extends NoRenderParticle
{
	/**
	 * Unseeded, so each instance draws its own sequence for every offset, lifetime and scale.
	 */
	private final Random rand = new Random();

	/**
	 * Dome radii reached by each expansion wave.
	 */
	private final double[] ringRadii;
	private static final int EXPANSION_START = 32;
	private static final int RING_SPACING = 15; // ticks between expansion waves
	private final int expansionEnd;

	public HBombMiniDomeParticle(ClientLevel level, double x, double y, double z)
	{
		this(level, x, y, z, new double[] { 30.0, 60.0, 90.0 });
	}

	protected HBombMiniDomeParticle(ClientLevel level, double x, double y, double z, double[] ringRadii)
	{
		super(level, x, y, z);
		// Phase 6 stops below this value, so with 160 its last spawning tick is 159.
		this.f_107225_ = 160;
		this.ringRadii = ringRadii;
		// The last wave starts at expansionEnd. With the default three radii this is 32 + 2 × 15 =
		// 62, so waves start at ticks 32, 47 and 62. An empty array gives 32 − 15 = 17, which is
		// below EXPANSION_START, so the expansion phase never runs.
		this.expansionEnd = EXPANSION_START + (ringRadii.length - 1) * RING_SPACING;
	}

	@Override
	public void m_5989_()
	{
		float mult = getParticleMultiplier();

		// Phase 0: Initial massive flash, ticks 0–4
		if (this.f_107224_ <= 4) {
			spawnFlash(mult);
		}

		// Phase 1: Dome shell formation, ticks 3–28
		if (this.f_107224_ >= 3 && this.f_107224_ <= 28) {
			spawnDomeFormation(mult);
		}

		// Phase 2: Compression ring, ticks 22–32
		// Visual tension before expansion begins.
		if (this.f_107224_ >= 22 && this.f_107224_ <= EXPANSION_START) {
			spawnCompression(mult);
		}

		// Phase 3: Expansion waves, ticks 32–expansionEnd
		// Each wave is RING_SPACING ticks apart.
		// Total expansion: (3−1) × 15 = 30 ticks.
		if (this.f_107224_ >= EXPANSION_START && this.f_107224_ <= expansionEnd) {
			spawnExpansion(mult);
		}

		// Phase 4: Ground dust ring, ticks 8–80
		if (this.f_107224_ >= 8 && this.f_107224_ <= 80) {
			spawnGroundRing(mult);
		}

		// Phase 5: Rising column below the dome, ticks 38–100
		if (this.f_107224_ >= 38 && this.f_107224_ <= 100) {
			spawnFirePillar(mult);
		}

		// Phase 6: Dissipation, ticks 80–end
		if (this.f_107224_ >= 80 && this.f_107224_ < this.f_107225_) {
			spawnDissipation(mult);
		}

		// Phase windows overlap, so several phases can spawn in one tick. For example, ticks 22–28
		// run formation, compression and the ground ring together.
		super.m_5989_();
	}

	/**
	 * Phase 0: Initial explosion flash — spawns a dense burst of
	 * short-lived, fast-rising smoke around the detonation point.
	 */
	private void spawnFlash(float mult)
	{
		// Counts are floored at one, so no phase ever drops out entirely. At MINIMAL this gives 50
		// × 0.25 = 12.5, which rounds to 13.
		int count = Math.max(1, Math.round(50 * mult));
		for (int i = 0; i < count; i++) {
			double rx = this.f_107212_ + gaussian(3.0);
			double ry = this.f_107213_ + gaussian(3.0);
			double rz = this.f_107214_ + gaussian(3.0);

			smoke(
				40 + rand.nextInt(21),   // very short lifetime — flash dissipates fast
				15.0f,                   // large scale — fills viewport
				rx, ry, rz,
				gaussian(0.1), 0.5 + rand.nextDouble() * 0.3, gaussian(0.1)
			);
		}
	}

	/**
	 * Phase 1: Dome shell formation — smoke expands from the initial ball
	 * into a sphere. Particles are placed on the surface of an expanding
	 * sphere and given radial velocity.
	 */
	private void spawnDomeFormation(float mult)
	{
		int count = Math.max(1, Math.round(60 * mult));

		// Radius grows from 0 to ~30 over 25 ticks
		float progress = (this.f_107224_ - 3) / 25.0f;
		double radius = Mth.m_14139_(progress, 0.0, 30.0);

		for (int i = 0; i < count; i++) {
			// Random point on the sphere surface
			double theta = rand.nextDouble() * Math.PI * 2;
			// phi is drawn uniformly, so points bunch toward the top and bottom poles rather than
			// spreading evenly over the surface.
			double phi = rand.nextDouble() * Math.PI;
			// Jitter only pulls points inward, to 90–100% of the radius, which keeps the shell
			// thin.
			double r = radius * (0.9 + rand.nextDouble() * 0.1);

			double rx = this.f_107212_ + Math.cos(theta) * Math.sin(phi) * r;
			double ry = this.f_107213_ + Math.cos(phi) * r;
			double rz = this.f_107214_ + Math.sin(theta) * Math.sin(phi) * r;

			// Velocity away from center
			double nx = Math.cos(theta) * Math.sin(phi);
			double ny = Math.cos(phi);
			double nz = Math.sin(theta) * Math.sin(phi);

			smoke(
				200 + rand.nextInt(101),
				16.0f + rand.nextFloat() * 4.0f,
				rx, ry, rz,
				nx * 0.05 + gaussian(0.01), ny * 0.05 + gaussian(0.01), nz * 0.05 + gaussian(0.01)
			);
		}

		// Fill interior with dense smoke
		int fillCount = Math.max(1, Math.round(15 * mult));
		for (int i = 0; i < fillCount; i++) {
			double theta = rand.nextDouble() * Math.PI * 2;
			double phi = rand.nextDouble() * Math.PI;
			// The radius is uniform within 80% of the shell, so the fill is denser toward the
			// center and stays inside the shell.
			double r = rand.nextDouble() * radius * 0.8;

			double rx = this.f_107212_ + Math.cos(theta) * Math.sin(phi) * r;
			double ry = this.f_107213_ + Math.cos(phi) * r;
			double rz = this.f_107214_ + Math.sin(theta) * Math.sin(phi) * r;

			smoke(
				180 + rand.nextInt(81),
				12.0f + rand.nextFloat() * 4.0f,
				rx, ry, rz,
				gaussian(0.01), gaussian(0.01), gaussian(0.01)
			);
		}
	}

	/**
	 * Phase 2: Compression ring — brief visual tension before expansion.
	 * The particle ball appears to "squeeze" inward before exploding outward.
	 */
	private void spawnCompression(float mult)
	{
		int count = Math.max(1, Math.round(40 * mult));

		for (int i = 0; i < count; i++) {
			double theta = rand.nextDouble() * Math.PI * 2;
			double phi = rand.nextDouble() * Math.PI;
			// Spawns on a 28–36 shell around the 30-block formation radius. Inward velocity and a
			// 30–50 tick life make it collapse quickly.
			double r = 28.0 + rand.nextDouble() * 8.0;

			double rx = this.f_107212_ + Math.cos(theta) * Math.sin(phi) * r;
			double ry = this.f_107213_ + Math.cos(phi) * r;
			double rz = this.f_107214_ + Math.sin(theta) * Math.sin(phi) * r;

			// Velocity toward center — compression
			double nx = Math.cos(theta) * Math.sin(phi);
			double ny = Math.cos(phi);
			double nz = Math.sin(theta) * Math.sin(phi);

			smoke(
				30 + rand.nextInt(21),    // short — resolves quickly
				18.0f + rand.nextFloat() * 4.0f,
				rx, ry, rz,
				-nx * 0.03 + gaussian(0.005), -ny * 0.03 + gaussian(0.005), -nz * 0.03 + gaussian(0.005)
			);
		}
	}

	/**
	 * Phase 3: Expansion waves — concentric shells spawn every
	 * {@link #RING_SPACING} ticks, each at the next radius in
	 * {@link #ringRadii}, while the interior is continuously filled
	 * up to the interpolated current radius.
	 */
	private void spawnExpansion(float mult)
	{
		int tickInExpansion = this.f_107224_ - EXPANSION_START;
		// Example: at tick 50, tickInExpansion is 18, so ringIndex is 1 and tickInSegment is 3.
		// That gives segmentProgress 0.2 on the segment from 30 to 60 with the default radii.
		int ringIndex = tickInExpansion / RING_SPACING;
		int tickInSegment = tickInExpansion % RING_SPACING;
		float segmentProgress = tickInSegment / (float) RING_SPACING;

		// Clamp ring index
		ringIndex = Math.min(ringIndex, ringRadii.length - 1);

		// Current radius interpolates between ring segments
		double prevRadius = ringIndex > 0 ? ringRadii[ringIndex - 1] : 30.0;
		double targetRadius = ringRadii[ringIndex];
		double currentRadius = Mth.m_14139_(segmentProgress, prevRadius, targetRadius);

		// Particle scale grows as the dome expands
		float scale = Mth.m_14179_(ringIndex / (float) (ringRadii.length - 1), 40.0f, 80.0f);

		// Ring burst at segment start
		if (tickInSegment == 0 && ringIndex < ringRadii.length) {
			// At MINIMAL particles this is 300 × 0.25 = 75 per burst.
			int burstCount = Math.max(1, Math.round(300 * mult));
			for (int i = 0; i < burstCount; i++) {
				double theta = rand.nextDouble() * Math.PI * 2;
				double phi = rand.nextDouble() * Math.PI;
				double r = targetRadius * (0.95 + rand.nextDouble() * 0.05);

				double rx = this.f_107212_ + Math.cos(theta) * Math.sin(phi) * r;
				double ry = this.f_107213_ + Math.cos(phi) * r;
				double rz = this.f_107214_ + Math.sin(theta) * Math.sin(phi) * r;

				// Velocity away from center
				double nx = Math.cos(theta) * Math.sin(phi);
				double ny = Math.cos(phi);
				double nz = Math.sin(theta) * Math.sin(phi);

				smoke(
					250 + rand.nextInt(151),
					scale * 1.5f + rand.nextFloat() * 10.0f,
					rx, ry, rz,
					nx * 0.08 + gaussian(0.02), ny * 0.08 + gaussian(0.02), nz * 0.08 + gaussian(0.02)
				);
			}
		}

		// Continuous fill inside the current radius
		int fillCount = Math.max(1, Math.round(30 * mult));
		for (int i = 0; i < fillCount; i++) {
			double theta = rand.nextDouble() * Math.PI * 2;
			double phi = rand.nextDouble() * Math.PI;
			double r = rand.nextDouble() * currentRadius * 0.7;

			double rx = this.f_107212_ + Math.cos(theta) * Math.sin(phi) * r;
			double ry = this.f_107213_ + Math.cos(phi) * r;
			double rz = this.f_107214_ + Math.sin(theta) * Math.sin(phi) * r;

			smoke(
				180 + rand.nextInt(121),
				14.0f + rand.nextFloat() * 6.0f,
				rx, ry, rz,
				gaussian(0.02), gaussian(0.02), gaussian(0.02)
			);
		}
	}

	/**
	 * Phase 4: Ground dust ring — low smoke spawned on a ring that grows
	 * from 0 to 120 blocks and drifts radially outward.
	 */
	private void spawnGroundRing(float mult)
	{
		int count = Math.max(1, Math.round(20 * mult));

		// Progress runs from 0 at tick 8 to 1 at tick 80, the phase's window.
		float progress = (this.f_107224_ - 8) / 72.0f;
		double ringRadius = Mth.m_14139_(progress, 0.0, 120.0);

		for (int i = 0; i < count; i++) {
			double theta = rand.nextDouble() * Math.PI * 2;
			double r = ringRadius * (0.85 + rand.nextDouble() * 0.15);

			double rx = this.f_107212_ + Math.cos(theta) * r;
			// Dust stays within 3 blocks above the origin height.
			double ry = this.f_107213_ + rand.nextDouble() * 3.0;
			double rz = this.f_107214_ + Math.sin(theta) * r;

			double radialSpeed = 0.15 + rand.nextDouble() * 0.05;

			smoke(
				150 + rand.nextInt(101),
				8.0f + rand.nextFloat() * 2.0f,
				rx, ry, rz,
				Math.cos(theta) * radialSpeed + gaussian(0.02),
				gaussian(0.01),
				Math.sin(theta) * radialSpeed + gaussian(0.02)
			);
		}
	}

	/**
	 * Phase 5: Smoke rising from the ground — the "stem column" that
	 * extends beneath the dome. Fast smoke is spawned at the rising top
	 * while slower smoke fills the body of the column.
	 */
	private void spawnFirePillar(float mult)
	{
		// Progress runs from 0 at tick 38 to 1 at tick 100. At tick 69 the top is 30 blocks up.
		float progress = (this.f_107224_ - 38) / 62.0f;
		// Rise height grows from 0 to ~60 over the phase
		double currentHeight = progress * 60.0;
		double pillarRadius = 6.0;

		// New smoke at the current top of the pillar
		int topCount = Math.max(1, Math.round(15 * mult));
		for (int i = 0; i < topCount; i++) {
			double angle = rand.nextDouble() * Math.PI * 2;
			double r = rand.nextDouble() * pillarRadius;

			double rx = this.f_107212_ + Math.cos(angle) * r;
			double ry = this.f_107213_ + currentHeight + gaussian(2.0);
			double rz = this.f_107214_ + Math.sin(angle) * r;

			smoke(
				200 + rand.nextInt(201),
				6.0f + rand.nextFloat() * 2.0f,
				rx, ry, rz,
				gaussian(0.02), 1.0 + rand.nextDouble() * 1.0, gaussian(0.02)
			);
		}

		// Whispy smoke spreading along the pillar
		if (this.f_107224_ % 2 == 0) {
			int bodyCount = Math.max(1, Math.round(5 * mult));
			for (int i = 0; i < bodyCount; i++) {
				double angle = rand.nextDouble() * Math.PI * 2;
				double r = rand.nextDouble() * pillarRadius;

				double rx = this.f_107212_ + Math.cos(angle) * r;
				double ry = this.f_107213_ + rand.nextDouble() * currentHeight;
				double rz = this.f_107214_ + Math.sin(angle) * r;

				smoke(
					250 + rand.nextInt(151),
					6.0f + rand.nextFloat() * 2.0f,
					rx, ry, rz,
					gaussian(0.01), 0.15 + rand.nextDouble() * 0.1, gaussian(0.01)
				);
			}
		}
	}

	/**
	 * Phase 6: Dissipation — long-lived smoke scattered through the dome
	 * volume drifts slowly upward. Reduces spawn rate linearly.
	 */
	private void spawnDissipation(float mult)
	{
		// Over ticks 80–159, progress runs from 0 to 79/80. It never reaches 1 because the phase
		// stops below f_107225_.
		float progress = (this.f_107224_ - 80) / 80.0f;
		int baseCount = Math.round(Mth.m_14179_(progress, 8, 2));
		// The floor keeps at least one particle per tick even when the scaled count rounds to
		// zero.
		int count = Math.max(1, Math.round(baseCount * mult));

		for (int i = 0; i < count; i++) {
			double theta = rand.nextDouble() * Math.PI * 2;
			double phi = rand.nextDouble() * Math.PI;
			// The radius is fixed at 90, the largest default ring radius. It does not follow a
			// custom ringRadii.
			double r = rand.nextDouble() * 90.0;

			double rx = this.f_107212_ + Math.cos(theta) * Math.sin(phi) * r;
			double ry = this.f_107213_ + Math.cos(phi) * r;
			double rz = this.f_107214_ + Math.sin(theta) * Math.sin(phi) * r;

			smoke(
				300 + rand.nextInt(201),  // long dissipation trail
				5.0f + rand.nextFloat() * 3.0f,
				rx, ry, rz,
				gaussian(0.01), 0.01 + rand.nextDouble() * 0.02, gaussian(0.01)
			);
		}
	}

	private void smoke(int lifetime, float scale, double x, double y, double z,
		double vx, double vy, double vz)
	{
		this.f_107208_.m_6493_(
			new ShellExplosionSmokeParticleData(lifetime, scale),
			true, x, y, z, vx, vy, vz
		);
	}

	private double gaussian(double scale)
	{
		return this.rand.nextGaussian() * scale;
	}

	/**
	 * Every base count in this class is multiplied by the returned factor.
	 */
	private static float getParticleMultiplier()
	{
		return switch (Minecraft.m_91087_().f_91066_.m_231929_().m_231551_()) {
			case ALL -> 1.0f;
			case DECREASED -> 0.5f;
			case MINIMAL -> 0.25f;
		};
	}
}
