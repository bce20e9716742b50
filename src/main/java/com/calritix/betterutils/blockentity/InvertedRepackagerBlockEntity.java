/*
 * A repackager that sends on its own whenever unpowered, on each lazy tick and once on initialize.
 * Its destination can come from a stored nametag address that overrides the base class's sign
 * lookup. The address is stored through the NametagAddressHolder methods, applied on the server
 * with a sync, and saved under NametagAddress.
 */
package com.calritix.betterutils.blockentity;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.calritix.betterutils.NametagAddressHolder;
import com.simibubi.create.content.logistics.packager.PackagerBlock;
import com.simibubi.create.content.logistics.packager.repackager.RepackagerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class InvertedRepackagerBlockEntity extends RepackagerBlockEntity implements NametagAddressHolder {
	private String nametagAddress = "";

	public InvertedRepackagerBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntityTypes.INVERTED_REPACKAGER.get(), pos, state);
	}

	@Override
	public void initialize() {
		super.initialize();
		// Sends as a lazy tick would, so a packager placed or loaded while powered holds back.
		lazyTick();
	}

	@Override
	public void lazyTick() {
		if (level.isClientSide())
			return;

		// A state without POWERED counts as unpowered. Powered blocks hold back.
		if (getBlockState().getOptionalValue(PackagerBlock.POWERED).orElse(false))
			return;

		// The address is refreshed before sending so the nametag or sign destination is current.
		updateSignAddress();
		attemptToSend(null);
	}

	@Override
	public void setNametagAddress(String address) {
		// Null is stored as the empty string. A blank value also blanks signBasedAddress until the
		// next lazy tick reads the signs again.
		nametagAddress = address == null ? "" : address;
		if (level.isClientSide())
			return;

		if (nametagAddress.isBlank()) {
			signBasedAddress = "";
			notifyUpdate();
			return;
		}

		updateSignAddress();
		notifyUpdate();
	}

	@Override
	public String getNametagAddress() {
		return nametagAddress;
	}

	@Override
	public void updateSignAddress() {
		// A non-blank nametag address replaces the sign lookup entirely.
		if (!nametagAddress.isBlank()) {
			this.signBasedAddress = nametagAddress;
			return;
		}

		super.updateSignAddress();
	}

	@Override
	protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
		super.read(compound, registries, clientPacket);
		nametagAddress = compound.getString("NametagAddress");
	}

	@Override
	protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
		super.write(compound, registries, clientPacket);
		compound.putString("NametagAddress", nametagAddress);
	}
}
