// Stand-in for Ponder's net.createmod.ponder.api.scene.Selection: a set of block positions in a scene.
package net.createmod.ponder.api.scene;

import java.util.Iterator;
import java.util.Set;

import net.minecraft.core.BlockPos;

public record Selection(Set<BlockPos> positions) implements Iterable<BlockPos> {
    public boolean test(BlockPos pos) {
        return positions.contains(pos);
    }

    @Override
    public Iterator<BlockPos> iterator() {
        return positions.iterator();
    }
}
