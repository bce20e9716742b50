/*
 * Adds an address supplied by a nametag to Create's packager block entity. The address is kept in
 * a unique field and saved and loaded with the entity's NBT under "NametagAddress". When it is
 * non-blank, a hook at the head of updateSignAddress copies it into signBasedAddress and skips the
 * sign lookup. Setting it on the server recomputes the address and notifies clients. The goggle
 * tooltip shows whichever address is in effect and marks when it came from a nametag.
 */
package com.calritix.betterutils.mixin;

import com.calritix.betterutils.NametagAddressHolder;
import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PackagerBlockEntity.class)
public abstract class PackagerBlockEntityMixin implements IHaveGoggleInformation, NametagAddressHolder {

    @Shadow(remap = false)
    public String signBasedAddress;

    /**
     * Never null: the setter maps null to "", and read fills it with the tag's string, which is ""
     * when the key is absent.
     */
    @Unique private String nametagAddress = "";

    @Override
    public void setNametagAddress(String address) {
        this.nametagAddress = address != null ? address : "";
        PackagerBlockEntity self = (PackagerBlockEntity) (Object) this;
        // On the client, or before the entity has a level, only the field changes; the effective
        // address waits for the next updateSignAddress.
        if (self.hasLevel() && !self.getLevel().isClientSide()) {
            if (nametagAddress.isBlank()) {
                // A blank nametag clears the effective address directly instead of rerunning the
                // sign lookup, so a sign-based address stays cleared until updateSignAddress runs
                // again.
                signBasedAddress = "";
                self.notifyUpdate();
            } else {
                // Non-blank: updateSignAddress enters the head hook below, which copies the
                // nametag address and cancels the sign lookup.
                self.updateSignAddress();
                self.notifyUpdate();
            }
        }
    }

    @Override
    public String getNametagAddress() {
        return nametagAddress;
    }

    @Inject(method = "updateSignAddress", at = @At("HEAD"), cancellable = true, remap = false)
    private void betterutils$handleNametagInUpdateSignAddress(CallbackInfo ci) {
        // A non-blank nametag address takes priority over signs; when blank, the normal sign-based
        // lookup runs. Read through the getter so subclasses that keep their own address are used.
        if (!getNametagAddress().isBlank()) {
            signBasedAddress = getNametagAddress();
            ci.cancel();
        }
    }

    @Inject(method = "read", at = @At("RETURN"), remap = false)
    private void betterutils$readNametag(CompoundTag compound, HolderLookup.Provider registries,
                                          boolean clientPacket, CallbackInfo ci) {
        // Runs for client packets too, so clients receive the address sent by notifyUpdate.
        this.nametagAddress = compound.getString("NametagAddress");
    }

    @Inject(method = "write", at = @At("RETURN"), remap = false)
    private void betterutils$writeNametag(CompoundTag compound, HolderLookup.Provider registries,
                                           boolean clientPacket, CallbackInfo ci) {
        // Written whether or not clientPacket is set, so saved data and update packets both carry
        // it.
        compound.putString("NametagAddress", nametagAddress);
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        PackagerBlockEntity self = (PackagerBlockEntity) (Object) this;

        CreateLang.builder()
                .add(Component.translatable("gui.betterutils.packager.destination"))
                .style(ChatFormatting.WHITE)
                .forGoggles(tooltip);

        // Reads signBasedAddress, the address actually in effect, so the tooltip matches whichever
        // source set it.
        if (self.signBasedAddress.isBlank()) {
            CreateLang.builder()
                    .add(Component.translatable("gui.betterutils.packager.no_destination"))
                    .style(ChatFormatting.DARK_GRAY)
                    .forGoggles(tooltip, 1);
        } else {
            CreateLang.builder()
                    .add(Component.literal(self.signBasedAddress))
                    .style(ChatFormatting.AQUA)
                    .forGoggles(tooltip, 1);
            // The extra line at indent 2 appears only while a non-blank nametag address overrides
            // the signs.
            if (!getNametagAddress().isBlank()) {
                CreateLang.builder()
                        .add(Component.translatable("gui.betterutils.packager.from_nametag"))
                        .style(ChatFormatting.DARK_GRAY)
                        .forGoggles(tooltip, 2);
            }
        }

        return true;
    }
}
