/*
 * Keeps short-lived redstone-link transmitters for contraption controls on the server. pulse
 * builds a Pulse, stores it in PULSES, sets the mirrored contraption block to powered and
 * registers the pulse with Create's link network, which reads strength 15 from it while ticks
 * remain. tick runs after each level tick and counts down only that level's pulses. When a count
 * reaches zero, it clears the block's POWERED value and removes the pulse from both the network
 * and the list.
 */
package com.calritix.betterutils.handler;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.block.ContraptionControlsBlock;
import com.simibubi.create.Create;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.redstone.link.IRedstoneLinkable;
import com.simibubi.create.content.redstone.link.RedstoneLinkNetworkHandler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.createmod.catnip.data.Couple;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Server-side pulse state for contraption controls.
 *
 * <p>Each pulse transmits on a Create redstone-link frequency for a number of ticks and can mirror
 * its pressed state into a contraption-local block.</p>
 */
@EventBusSubscriber(modid = BetterUtils.MODID)
public final class ContraptionControlsPulseHandler {

    /**
     * A copy-on-write list lets tick iterate over a snapshot while calling PULSES.remove inside
     * the loop.
     */
    private static final List<Pulse> PULSES = new CopyOnWriteArrayList<>();

    private ContraptionControlsPulseHandler() {}

    /** Start a pulse for a stationary controls block in the outer world. */
    public static void pulse(Level level, BlockPos location, ItemStack firstFrequency,
            ItemStack secondFrequency, int ticks) {
        // An entity id of -1 makes updateContraptionBlock skip mirroring, so BlockPos.ZERO is
        // never used as a position.
        pulse(level, location, firstFrequency, secondFrequency, ticks, -1, BlockPos.ZERO);
    }

    /** Start a pulse and optionally mirror its pressed state into a contraption-local block. */
    public static void pulse(Level level, BlockPos location, ItemStack firstFrequency,
            ItemStack secondFrequency, int ticks, int contraptionEntityId, BlockPos localPos) {
        // Pulses exist only on the server, because tick also ignores client levels.
        if (level.isClientSide)
            return;

        // Single-item copies keep the frequency key independent of the caller's stack count or
        // later changes to those stacks.
        Pulse pulse = new Pulse(level, location, firstFrequency.copyWithCount(1),
                secondFrequency.copyWithCount(1), ticks, contraptionEntityId, localPos);
        PULSES.add(pulse);
        updateContraptionBlock(pulse, true);
        // Adding to the network and then updating it lets receivers see strength 15 at once
        // instead of at the next network update.
        Create.REDSTONE_LINK_NETWORK_HANDLER.addToNetwork(level, pulse);
        Create.REDSTONE_LINK_NETWORK_HANDLER.updateNetworkOf(level, pulse);
    }

    private static void updateContraptionBlock(Pulse pulse, boolean powered) {
        // A negative id means no contraption block is tied to this pulse.
        if (pulse.contraptionEntityId < 0)
            return;

        Entity entity = pulse.level.getEntity(pulse.contraptionEntityId);
        if (entity instanceof AbstractContraptionEntity contraptionEntity) {
            StructureTemplate.StructureBlockInfo info =
                    contraptionEntity.getContraption().getBlocks().get(pulse.localPos);
            // If the contraption has no block at localPos, nothing is changed.
            if (info == null)
                return;
            // Only the POWERED property changes; the stored position and NBT are carried over.
            BlockState newState = info.state().setValue(ContraptionControlsBlock.POWERED, powered);
            contraptionEntity.setBlock(pulse.localPos,
                    new StructureTemplate.StructureBlockInfo(info.pos(), newState, info.nbt()));
            return;
        }
    }

    /** Count down the pulses of this level and remove expired ones from the link network. */
    @SubscribeEvent
    public static void tick(LevelTickEvent.Post event) {
        Level level = event.getLevel();
        if (level.isClientSide)
            return;

        Iterator<Pulse> iterator = PULSES.iterator();
        while (iterator.hasNext()) {
            Pulse pulse = iterator.next();
            // Pulses of other levels wait for their own level's tick event.
            if (pulse.level != level)
                continue;

            // Example: a pulse started with 3 ticks ends on the third tick of its level; one
            // started with 0 ends on the first tick and transmits 0 until then.
            pulse.ticks--;
            if (pulse.ticks > 0)
                continue;

            // The block is unpowered before the pulse leaves the network.
            updateContraptionBlock(pulse, false);
            Create.REDSTONE_LINK_NETWORK_HANDLER.removeFromNetwork(level, pulse);
            PULSES.remove(pulse);
        }
    }

    private static class Pulse implements IRedstoneLinkable {
        private final Level level;
        private final BlockPos location;
        private final ItemStack firstFrequency;
        private final ItemStack secondFrequency;
        private final int contraptionEntityId;
        private final BlockPos localPos;
        private int ticks;

        private Pulse(Level level, BlockPos location, ItemStack firstFrequency, ItemStack secondFrequency,
                int ticks, int contraptionEntityId, BlockPos localPos) {
            this.level = level;
            this.location = location;
            this.firstFrequency = firstFrequency;
            this.secondFrequency = secondFrequency;
            this.ticks = ticks;
            this.contraptionEntityId = contraptionEntityId;
            this.localPos = localPos;
        }

        @Override
        public int getTransmittedStrength() {
            // Full redstone strength is sent while any ticks remain.
            return ticks > 0 ? 15 : 0;
        }

        @Override
        public void setReceivedStrength(int power) {}

        @Override
        public boolean isListening() {
            return false;
        }

        @Override
        public boolean isAlive() {
            // The pulse counts as alive exactly while it still transmits.
            return ticks > 0;
        }

        @Override
        public Couple<RedstoneLinkNetworkHandler.Frequency> getNetworkKey() {
            // The two item stacks form the channel key, so links set to the same two items share
            // the channel.
            return Couple.create(RedstoneLinkNetworkHandler.Frequency.of(firstFrequency),
                    RedstoneLinkNetworkHandler.Frequency.of(secondFrequency));
        }

        @Override
        public BlockPos getLocation() {
            return location;
        }
    }
}
