/*
 * Carries a list of item stacks as cargo and, on detonation, turns each stack whose item is a
 * projectile block into a new projectile fired in a randomized cone around the carrier's motion.
 * setLoadedShells fills the list, m_7380_ saves it and m_7378_ restores it under
 * ShellHolderBlock.LOADED_SHELLS_KEY, and detonate reads it. Fuze, ballistic, damage and cannon
 * settings, plus the burst spread, all come from the shrapnel shell properties handler.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlocks;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectilePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProperties;
import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.EntityDamagePropertiesComponent;

public class ShellHolderProjectile extends FuzedBigCannonProjectile {
	private List<ItemStack> loadedShells = new ArrayList<>();

	public ShellHolderProjectile(EntityType<? extends ShellHolderProjectile> type, Level level) {
		super(type, level);
	}

	/**
	 * Copies the given list, so later changes to the caller's list do not alter the cargo.
	 */
	public void setLoadedShells(List<ItemStack> shells) {
		this.loadedShells = new ArrayList<>(shells);
	}

	/**
	 * Returns the live list, not a copy, so edits through it change what detonate spawns and what
	 * gets saved.
	 */
	public List<ItemStack> getLoadedShells() {
		return this.loadedShells;
	}

	@Override
	protected void detonate(Position position) {
		// Nothing spawns while the f_46443_ flag is set, and an empty cargo ends detonation with
		// no effect.
		if (this.m_9236_().f_46443_) return;

		List<ItemStack> shells = this.loadedShells;
		if (shells.isEmpty()) return;

		ShrapnelShellProperties props = this.getAllProperties();
		double spread = props.shrapnelBurst().burstSpread();
		Vec3 oldDelta = this.m_20184_();
		Vec3 pos = new Vec3(position.m_7096_(), position.m_7098_(), position.m_7094_());

		// Build a stable perpendicular basis so subprojectiles fan out symmetrically
		Vec3 forward = oldDelta.m_82541_();
		Vec3 right = forward.m_82537_(new Vec3(Direction.UP.m_253071_())).m_82541_();
		// When forward lies along the UP axis the first result is near zero, so an X axis vector
		// is used instead to keep the basis usable.
		if (right.m_82556_() < 1e-6) {
			right = forward.m_82537_(new Vec3(1, 0, 0)).m_82541_();
		}
		Vec3 up = forward.m_82537_(right);
		double length = oldDelta.m_82553_();
		RandomSource random = this.m_9236_().m_213780_();

		for (ItemStack stack : shells) {
			// Stacks whose item does not map to a ProjectileBlock, or whose block yields no
			// projectile, are skipped without a replacement.
			if (Block.m_49814_(stack.m_41720_()) instanceof ProjectileBlock<?> projectileBlock) {
				AbstractBigCannonProjectile subProj = projectileBlock.getProjectile(this.m_9236_(), stack);
				if (subProj == null) continue;

				// Example: with a carrier speed of 2 and a random draw of 0.5, velScale is 2 ×
				// (1.4 + 0.1) = 3.
				double velScale = length * (1.4 + 0.2 * random.m_188500_());
				// Each sideways offset is the difference of two draws times velScale times spread;
				// draws 0.7 and 0.2 with spread 0.1 and velScale 3 give 0.5 × 3 × 0.1 = 0.15.
				Vec3 vel = forward.m_82490_(velScale)
					.m_82549_(right.m_82490_((random.m_188500_() - random.m_188500_()) * velScale * spread))
					.m_82549_(up.m_82490_((random.m_188500_() - random.m_188500_()) * velScale * spread));

				// Every subprojectile starts at the detonation point and faces along its own
				// velocity.
				subProj.m_146884_(pos);
				subProj.m_20256_(vel);
				subProj.setOrientation(vel.m_82541_());

				this.m_9236_().m_7967_(subProj);
			}
		}
	}

	@Override
	public BlockState getRenderedBlockState() {
		return CBCESBlocks.SHELL_HOLDER_MK1.get().m_49966_()
			.m_61124_(BlockStateProperties.f_61372_, Direction.NORTH);
	}

	@Override @Nonnull protected BigCannonFuzePropertiesComponent getFuzeProperties() { return this.getAllProperties().fuze(); }

	@Override @Nonnull protected BigCannonProjectilePropertiesComponent getBigCannonProjectileProperties() { return this.getAllProperties().bigCannonProperties(); }

	@Override @Nonnull public EntityDamagePropertiesComponent getDamageProperties() { return this.getAllProperties().damage(); }

	@Override @Nonnull protected BallisticPropertiesComponent getBallisticProperties() { return this.getAllProperties().ballistics(); }

	/**
	 * Reads the SHRAPNEL_SHELL handler's properties for this entity; all four property getters
	 * above delegate here.
	 */
	protected ShrapnelShellProperties getAllProperties() {
		return CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL.getPropertiesOf(this);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The key is omitted for empty cargo, and loading then leaves the list empty.
		if (!this.loadedShells.isEmpty()) {
			ListTag list = new ListTag();
			for (ItemStack stack : this.loadedShells) {
				CompoundTag stackTag = new CompoundTag();
				stack.m_41739_(stackTag);
				list.add(stackTag);
			}
			tag.m_128365_(ShellHolderBlock.LOADED_SHELLS_KEY, list);
		}
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Clearing first keeps a reload from appending to any cargo already held.
		this.loadedShells.clear();
		// 9 and 10 are the NBT ids for list and compound tags, so entries of any other type are
		// not read.
		if (tag.m_128425_(ShellHolderBlock.LOADED_SHELLS_KEY, 9)) {
			ListTag list = tag.m_128437_(ShellHolderBlock.LOADED_SHELLS_KEY, 10);
			for (int i = 0; i < list.size(); i++) {
				ItemStack stack = ItemStack.m_41712_(list.m_128728_(i));
				if (!stack.m_41619_()) {
					this.loadedShells.add(stack);
				}
			}
		}
	}
}
