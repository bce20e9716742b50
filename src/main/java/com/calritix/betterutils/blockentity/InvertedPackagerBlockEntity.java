/*
 * A packager that sends on its own whenever it is unpowered, both on each lazy tick and once on
 * initialize. Its destination can be pinned by a nametag address, which takes priority over the
 * address the base class reads from signs. setNametagAddress stores the value and, on the server,
 * either clears or reapplies signBasedAddress before syncing. The nametag address is saved under
 * NametagAddress. The goggle tooltip shows the resolved destination and notes when it came from
 * the nametag.
 */
package com.calritix.betterutils.blockentity;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.logistics.packager.PackagerBlock;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class InvertedPackagerBlockEntity extends PackagerBlockEntity implements IHaveGoggleInformation {
	private String nametagAddress = "";

	public InvertedPackagerBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntityTypes.INVERTED_PACKAGER.get(), pos, state);
	}

	@Override
	public void initialize() {
		super.initialize();
		// Sends as a lazy tick would, so a packager placed or loaded while powered holds back.
		lazyTick();
	}

	/**
	 * Always reports redstone mode, and the emptied recheckIfLinksPresent means the base link
	 * check never runs from here.
	 */
	@Override
	public boolean redstoneModeActive() {
		return true;
	}

	@Override
	public void recheckIfLinksPresent() {
	}

	@Override
	public void lazyTick() {
		if (level.isClientSide())
			return;

		// A block state without a POWERED property counts as unpowered. Powered blocks send
		// nothing.
		if (getBlockState().getOptionalValue(PackagerBlock.POWERED).orElse(false))
			return;

		// The address is refreshed first so attemptToSend uses the current nametag or sign
		// destination.
		updateSignAddress();
		attemptToSend(null);
	}

	public void setNametagAddress(String address) {
		// Null becomes the empty string, so later isBlank calls cannot throw. Clients only store
		// the value.
		nametagAddress = address == null ? "" : address;
		if (level.isClientSide())
			return;

		if (nametagAddress.isBlank()) {
			// Clearing the nametag also blanks the destination. A sign address returns at the next
			// updateSignAddress, which the next lazy tick performs.
			signBasedAddress = "";
			notifyUpdate();
			return;
		}

		updateSignAddress();
		notifyUpdate();
	}

	public String getNametagAddress() {
		return nametagAddress;
	}

	@Override
	public void updateSignAddress() {
		// A non-blank nametag address wins, and the base sign lookup is skipped entirely.
		if (!nametagAddress.isBlank()) {
			this.signBasedAddress = nametagAddress;
			return;
		}

		super.updateSignAddress();
	}

	@Override
	public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
		CreateLang.builder()
			.add(Component.translatable("gui.betterutils.packager.destination"))
			.style(ChatFormatting.WHITE)
			.forGoggles(tooltip);

		// Shows the destination one level indented. The nametag note sits one level deeper and
		// appears only when a non-blank nametag supplied the address.
		if (signBasedAddress.isBlank()) {
			CreateLang.builder()
				.add(Component.translatable("gui.betterutils.packager.no_destination"))
				.style(ChatFormatting.DARK_GRAY)
				.forGoggles(tooltip, 1);
		} else {
			CreateLang.builder()
				.add(Component.literal(signBasedAddress))
				.style(ChatFormatting.AQUA)
				.forGoggles(tooltip, 1);

			if (!nametagAddress.isBlank())
				CreateLang.builder()
					.add(Component.translatable("gui.betterutils.packager.from_nametag"))
					.style(ChatFormatting.DARK_GRAY)
					.forGoggles(tooltip, 2);
		}

		return true;
	}

	@Override
	protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
		super.read(compound, registries, clientPacket);
		// A missing key reads as the empty string, which falls back to the sign address.
		nametagAddress = compound.getString("NametagAddress");
	}

	@Override
	protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
		super.write(compound, registries, clientPacket);
		compound.putString("NametagAddress", nametagAddress);
	}
}
