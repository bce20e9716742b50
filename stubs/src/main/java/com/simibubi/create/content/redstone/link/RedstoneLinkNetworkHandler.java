// Stand-in for Create's RedstoneLinkNetworkHandler.
package com.simibubi.create.content.redstone.link;

import java.util.*;

import net.createmod.catnip.data.Couple;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

// Links with the same frequency pair in one level form a network; its listeners within range
// receive the strongest transmission of its live transmitters.
public class RedstoneLinkNetworkHandler {
    /**
     * This stub fixes the range, while Create reads the link range from its server config.
     */
    public static final int RANGE = 256;
    private final Map<LevelAccessor, Map<Couple<Frequency>, Set<IRedstoneLinkable>>> networks = new WeakHashMap<>();

    public Set<IRedstoneLinkable> networkOf(LevelAccessor level, IRedstoneLinkable actor) {
        return networks.computeIfAbsent(level, l -> new HashMap<>()).computeIfAbsent(actor.getNetworkKey(), k -> new LinkedHashSet<>());
    }

    public void addToNetwork(LevelAccessor level, IRedstoneLinkable actor) {
        networkOf(level, actor).add(actor);
        updateNetworkOf(level, actor);
    }

    public void removeFromNetwork(LevelAccessor level, IRedstoneLinkable actor) {
        Set<IRedstoneLinkable> network = networkOf(level, actor);
        network.remove(actor);
        if (!network.isEmpty())
            updateNetworkOf(level, network.iterator().next());
    }

    public void updateNetworkOf(LevelAccessor level, IRedstoneLinkable actor) {
        Set<IRedstoneLinkable> network = networkOf(level, actor);
        network.removeIf(link -> !link.isAlive());
        int power = 0;
        for (IRedstoneLinkable link : network)
            if (!link.isListening() && inRange(actor, link))
                power = Math.max(power, link.getTransmittedStrength());
        for (IRedstoneLinkable link : network)
            if (link.isListening() && inRange(actor, link))
                link.setReceivedStrength(power);
    }

    private static boolean inRange(IRedstoneLinkable a, IRedstoneLinkable b) {
        return a.getLocation().closerThan(b.getLocation(), RANGE);
    }

    // Half of a network key: an item with its components; the count does not matter.
    public static class Frequency {
        public static final Frequency EMPTY = new Frequency(ItemStack.EMPTY);
        private final ItemStack stack;

        private Frequency(ItemStack stack) { this.stack = stack; }

        public static Frequency of(ItemStack stack) { return stack.isEmpty() ? EMPTY : new Frequency(stack.copyWithCount(1)); }

        @Override
        public boolean equals(Object o) {
            return o instanceof Frequency f && (stack.isEmpty() ? f.stack.isEmpty() : ItemStack.isSameItemSameComponents(stack, f.stack));
        }

        @Override
        public int hashCode() { return stack.getItem().hashCode(); }
    }
}
