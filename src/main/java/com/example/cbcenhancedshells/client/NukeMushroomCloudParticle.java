package com.example.cbcenhancedshells.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.NoRenderParticle;
import net.minecraft.util.Mth;

import rbasamoyai.createbigcannons.effects.particles.smoke.ShellExplosionSmokeParticleData;

/**
 * Nuke mushroom cloud particle — spawned at the explosion origin.
 * <p>
 * Every phase's lifetime, scale, and spread are scaled by
 * {@code explosionSizeMod}, and particle counts by its square root, so the
 * cloud grows larger with bigger yields. A modifier of 1 renders the base
 * cloud; a modifier of 2 renders each particle with 2× lifetime and scale.
 * <p>
 * Timing is also stretched for modifiers above 1 — every phase boundary
 * and the lifetime are multiplied by {@code max(1, s * 0.5 + 0.5)}, so
 * larger clouds take proportionally longer to reach their peak extent.
 * <p>
 * The shape is a mushroom: a dense central column of drifting smoke
 * rising upward, with a broad cap at the top that spreads outward. The
 * cap radius grows over time during the particle's lifetime.
 * <p>
 * The particle is a no-op renderer — it only spawns secondary
 * ShellExplosionSmokeParticleData particles; the smoke particles each
 * have their own lifetime within their data object.
 */
public class NukeMushroomCloudParticle extends NoRenderParticle
{
	/**
	 * Unseeded, so each instance draws its own sequence for every offset, lifetime and scale.
	 */
	private final Random rand = new Random();

	/**
	 * Growth scale multiplier applied to every phase's lifetime, particle
	 * scale, stem height/radius, and cap radius/height so the cloud grows
	 * proportionally to the yield.
	 */
	private final float s;

	/**
	 * Spawn-count multiplier — sqrt(s), so larger clouds spawn more
	 * particles per tick to keep the cloud dense. At 1× this is 1.0
	 * (base behavior); at 2× it's about 1.41.
	 */
	private final float countMult;

	/**
	 * Phase boundary ticks — the base boundaries multiplied by the same
	 * timing factor as the lifetime, so phase proportions are preserved
	 * at any scale.
	 */
	private final int fireballEnd;
	private final int stemStart;
	private final int stemEnd;
	private final int capStart;
	private final int capEnd;
	private final int dustStart;
	private final int dustEnd;
	private final int residualStart;

	public NukeMushroomCloudParticle(ClientLevel level, double x, double y, double z,
		float explosionSizeMod)
	{
		super(level, x, y, z);

		this.s = explosionSizeMod;
		// Sqrt grows the cloud's density without leaving visible gaps
		// at default quality. At 1× this is exactly 1.0 — unchanged.
		this.countMult = (float) Math.sqrt(explosionSizeMod);

		// Stretch timing at scale — a bigger cloud takes longer to bloom
		// since it has a wider radius to fill. Never faster than base.
		float t = Math.max(1.0f, explosionSizeMod * 0.5f + 0.5f);

		// Base lifetime of 80 ticks, stretched by the timing factor.
		this.f_107225_ = Math.round(80 * t);

		// Scale every phase tick boundary by the same factor as the
		// lifetime so phase proportions are preserved.
		this.fireballEnd = Math.round(5 * t);
		this.stemStart = Math.round(2 * t);
		this.stemEnd = Math.round(40 * t);
		this.capStart = Math.round(25 * t);
		this.capEnd = Math.round(60 * t);
		this.dustStart = Math.round(5 * t);
		this.dustEnd = Math.round(30 * t);
		this.residualStart = Math.round(40 * t);
	}

	@Override
	public void m_5989_()
	{
		// The quality factor and countMult multiply together, and each count is then floored at
		// one.
		float mult = getParticleMultiplier() * countMult;

		// Fireball: ticks 0–5 at base timing
		// Rising hotspot of smoke at the blast center.
		if (this.f_107224_ <= this.fireballEnd) {
			spawnFireball(mult);
		}

		// Stem: ticks 2–40 at base timing
		// The tall central column rises upward.
		if (this.f_107224_ >= this.stemStart && this.f_107224_ <= this.stemEnd) {
			spawnStem(mult);
		}

		// Cap: ticks 25–60 at base timing
		// Broad mushroom head that spreads outward. The cap grows
		// over time — this phase spawns the dome and the outer ring of
		// smoke that creates the cap silhouette.
		if (this.f_107224_ >= this.capStart && this.f_107224_ <= this.capEnd) {
			// Windows overlap. At s = 1, ticks 25–40 spawn both stem and cap, and tick 40 also
			// starts the residual smoke.
			spawnCap(mult);
		}

		// Ground dust ring: ticks 5–30 at base timing
		// Expanding ring of horizontal smoke at the base.
		if (this.f_107224_ >= this.dustStart && this.f_107224_ <= this.dustEnd) {
			spawnDustRing(mult);
		}

		// Residual smoke: ticks 40–end (fading, fewer particles)
		if (this.f_107224_ >= this.residualStart && this.f_107224_ < this.f_107225_) {
			spawnResidualSmoke(mult);
		}

		super.m_5989_();
	}

	// ─── Phase: Fireball ────────────────────────────────────────────────────
	private void spawnFireball(float mult)
	{
		int count = Math.max(1, Math.round(30 * mult));

		for (int i = 0; i < count; i++) {
			double rx = this.f_107212_ + gaussian(3.0 * this.s);
			double ry = this.f_107213_ + gaussian(3.0 * this.s);
			double rz = this.f_107214_ + gaussian(3.0 * this.s);

			// All fireball particles shoot upward — the hot gas rises.
			double vx = gaussian(0.1);
			double vy = 1.5 + rand.nextDouble() * 0.5;
			double vz = gaussian(0.1);

			// Fireball particles last longer at bigger scales, so the
			// hot core lingers proportionally.
			int life = Math.round((60 + rand.nextInt(41)) * this.s);
			smoke(life, 8.0f * this.s, rx, ry, rz, vx, vy, vz);
		}
	}

	// ─── Phase: Stem ───────────────────────────────────────────────────────
	private void spawnStem(float mult)
	{
		// Stem grows from y=0 to y=45× s during this phase
		float progress = (float) (this.f_107224_ - this.stemStart) / (this.stemEnd - this.stemStart);
		double currentHeight = progress * 45.0 * this.s;   // grows up to 45× s blocks
		double stemRadius = 4.0 * this.s;                   // narrow column

		// Recent smoke — spawned near the current top
		int topCount = Math.max(1, Math.round(12 * mult));
		for (int i = 0; i < topCount; i++) {
			double angle = rand.nextDouble() * Math.PI * 2;
			double r = rand.nextDouble() * stemRadius;

			double rx = this.f_107212_ + Math.cos(angle) * r;
			double ry = this.f_107213_ + currentHeight + gaussian(1.0 * this.s);
			double rz = this.f_107214_ + Math.sin(angle) * r;

			// Stem particles drift slightly sideways and upward
			double vx = gaussian(0.02);
			double vy = 0.15 + rand.nextDouble() * 0.1;
			double vz = gaussian(0.02);

			// Lifetime and scale grow with the yield so the whole
			// column visibly grows.
			int life = Math.round((200 + rand.nextInt(101)) * this.s);
			float scale = (3.5f + rand.nextFloat() * 1.5f) * this.s;
			smoke(life, scale, rx, ry, rz, vx, vy, vz);
		}

		// Mid-stem smoke — denser column backfill
		if (this.f_107224_ % 3 == 0) {
			int bodyCount = Math.max(1, Math.round(6 * mult));
			for (int i = 0; i < bodyCount; i++) {
				double angle = rand.nextDouble() * Math.PI * 2;
				double r = rand.nextDouble() * stemRadius;

				double rx = this.f_107212_ + Math.cos(angle) * r;
				double ry = this.f_107213_ + rand.nextDouble() * currentHeight;
				double rz = this.f_107214_ + Math.sin(angle) * r;

				double vx = gaussian(0.01);
				double vy = 0.15 + rand.nextDouble() * 0.1;
				double vz = gaussian(0.01);

				int life = Math.round((250 + rand.nextInt(101)) * this.s);
				smoke(life, 4.0f * this.s, rx, ry, rz, vx, vy, vz);
			}
		}
	}

	// ─── Phase: Cap ──────────────────────────────────────────────────────
	private void spawnCap(float mult)
	{
		// Cap grows from radius 0 to 36× s over the cap phase
		float progress = (float) (this.f_107224_ - this.capStart) / (this.capEnd - this.capStart);
		double maxCapRadius = 36.0 * this.s;
		double capRadius = progress * maxCapRadius;
		// 45 × s equals the stem's final height, so the cap sits on top of the finished column.
		double capBase = 45.0 * this.s;   // cap sits near the stem top, grows with scale
		double capHeight = 15.0 * this.s;

		// Dense, broad smoke forming the cap dome
		int domeCount = Math.max(1, Math.round(15 * mult));
		for (int i = 0; i < domeCount; i++) {
			double theta = rand.nextDouble() * Math.PI * 2;
			// With phi below π/2, cos(phi) is positive, so dome points lie between capBase and
			// capBase + capHeight. sin(phi) narrows the horizontal spread toward the top.
			double phi = rand.nextDouble() * Math.PI * 0.5;  // top hemisphere only
			double r = capRadius * (0.7 + rand.nextDouble() * 0.3);

			double rx = this.f_107212_ + Math.cos(theta) * Math.sin(phi) * r;
			double ry = this.f_107213_ + capBase + Math.cos(phi) * capHeight;
			double rz = this.f_107214_ + Math.sin(theta) * Math.sin(phi) * r;

			// Cap particles drift mostly horizontally
			double vx = gaussian(0.03);
			double vy = gaussian(0.02);
			double vz = gaussian(0.03);

			int life = Math.round((250 + rand.nextInt(151)) * this.s);
			float scale = (6.0f + rand.nextFloat() * 2.0f) * this.s;
			smoke(life, scale, rx, ry, rz, vx, vy, vz);
		}

		// Outer rim curling — particles at the cap edge curl downward
		// to create the characteristic edge of a mushroom cap.
		// Curl ring placement tracks the cap's rim so the rim
		// scales up with the cap at bigger yields.
		int curlTick = this.capStart + Math.round((this.capEnd - this.capStart) * 0.3f);
		if (this.f_107224_ >= curlTick) {
			int curlCount = Math.max(1, Math.round(8 * mult));
			for (int i = 0; i < curlCount; i++) {
				double theta = rand.nextDouble() * Math.PI * 2;
				double r = capRadius * (0.85 + rand.nextDouble() * 0.15);

				double rx = this.f_107212_ + Math.cos(theta) * r;
				double ry = this.f_107213_ + capBase + rand.nextDouble() * 5.0 * this.s;
				double rz = this.f_107214_ + Math.sin(theta) * r;

				// Curl inward toward the stem
				double inwardStrength = 0.05;
				double vx = -Math.cos(theta) * inwardStrength + gaussian(0.02);
				double vy = -0.05 - rand.nextDouble() * 0.05;   // slight downward droop
				double vz = -Math.sin(theta) * inwardStrength + gaussian(0.02);

				int life = Math.round((200 + rand.nextInt(101)) * this.s);
				smoke(life, 5.0f * this.s, rx, ry, rz, vx, vy, vz);
			}
		}
	}

	// ─── Phase: Ground Dust Ring ──────────────────────────────────────────
	private void spawnDustRing(float mult)
	{
		int count = Math.max(1, Math.round(10 * mult));

		// Ring expands from radius 0 to 25× s during this phase
		float progress = (float) (this.f_107224_ - this.dustStart) / (this.dustEnd - this.dustStart);
		double maxRingRadius = 25.0 * this.s;
		double ringRadius = progress * maxRingRadius;

		for (int i = 0; i < count; i++) {
			double theta = rand.nextDouble() * Math.PI * 2;
			double r = ringRadius * (0.8 + rand.nextDouble() * 0.2);

			// Dust spawns at ground level — low, whispy
			double rx = this.f_107212_ + Math.cos(theta) * r;
			double ry = this.f_107213_ + rand.nextDouble() * 2.0 * this.s;
			double rz = this.f_107214_ + Math.sin(theta) * r;

			double radialSpeed = 0.1 + rand.nextDouble() * 0.05;
			double vx = Math.cos(theta) * radialSpeed + gaussian(0.02);
			double vy = gaussian(0.01);
			double vz = Math.sin(theta) * radialSpeed + gaussian(0.02);

			// Whispy ground dust — lifetime and scale scale so the
			// ring feels proportionally larger/taller at big yields.
			int life = Math.round((150 + rand.nextInt(81)) * this.s);
			float scale = (4.0f + rand.nextFloat() * 2.0f) * this.s;
			smoke(life, scale, rx, ry, rz, vx, vy, vz);
		}
	}

	// ─── Phase: Residual Smoke ───────────────────────────────────────────
	private void spawnResidualSmoke(float mult)
	{
		// Residual smoke fades — fewer particles as the cloud dissipates
		int residualDuration = this.f_107225_ - this.residualStart;
		float dimProgress = (float) (this.f_107224_ - this.residualStart) / residualDuration;
		// At s = 1, dimProgress runs from 0 to 39/40. The phase ends one tick before it would
		// reach 1.
		int baseCount = Math.round(Mth.m_14179_(dimProgress, 8, 2));
		int count = Math.max(1, Math.round(baseCount * mult));

		// These match the stem's final height and the cap's full radius, so the remnants fill the
		// finished shape.
		double stemHeight = 45.0 * this.s;
		double capRadius = 36.0 * this.s;

		for (int i = 0; i < count; i++) {
			double theta = rand.nextDouble() * Math.PI * 2;

			double rx, ry, rz;

			// Mix between stem and cap positions for residual smoke —
			// the shape scales up with the cloud.
			if (rand.nextFloat() < 0.4f) {
				// Stem remnant
				double height = rand.nextDouble() * stemHeight;
				ry = this.f_107213_ + height;
				double r = rand.nextDouble() * 5.0 * this.s;
				rx = this.f_107212_ + Math.cos(theta) * r;
				rz = this.f_107214_ + Math.sin(theta) * r;
			} else {
				// Cap remnant
				ry = this.f_107213_ + stemHeight - 5.0 * this.s + rand.nextDouble() * 20.0 * this.s;
				double r = rand.nextDouble() * capRadius;
				rx = this.f_107212_ + Math.cos(theta) * r;
				rz = this.f_107214_ + Math.sin(theta) * r;
			}

			// Residual smoke drifts slowly — fading
			double vx = gaussian(0.01);
			double vy = 0.01 + rand.nextDouble() * 0.02;
			double vz = gaussian(0.01);

			int life = Math.round((300 + rand.nextInt(201)) * this.s);
			float scale = (3.0f + rand.nextFloat() * 2.0f) * this.s;
			smoke(life, scale, rx, ry, rz, vx, vy, vz);
		}
	}

	// ─── Helpers ─────────────────────────────────────────────────────────

	/**
	 * Spawn a single ShellExplosionSmokeParticleData. The data object
	 * carries its own lifetime and scale.
	 */
	private void smoke(int lifetime, float scale, double x, double y, double z,
		double vx, double vy, double vz)
	{
		this.f_107208_.m_6493_(
			new ShellExplosionSmokeParticleData(lifetime, scale),
			true, x, y, z, vx, vy, vz
		);
	}
	/** Gaussian-distributed double with the given standard deviation. */
	private double gaussian(double scale)
	{
		return this.rand.nextGaussian() * scale;
	}

	/** Respect the Particles option: ALL=1.0, DECREASED=0.5, MINIMAL=0.25. */
	private static float getParticleMultiplier()
	{
		return switch (Minecraft.m_91087_().f_91066_.m_231929_().m_231551_()) {
			case ALL -> 1.0f;
			case DECREASED -> 0.5f;
			case MINIMAL -> 0.25f;
		};
	}
}
