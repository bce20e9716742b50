// Stand-in for Ponder's SceneBuildingUtil: positions, selections and vectors in a scene.
package net.createmod.ponder.api.scene;

import java.util.*;

import net.createmod.ponder.foundation.PonderScene;
import net.minecraft.core.*;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
    private final PonderScene scene;
    private final Select select = new Select();
    private final Grid grid = new Grid();
    private final Vectors vector = new Vectors();

    public SceneBuildingUtil(PonderScene scene) {
        this.scene = scene;
    }

    public Select select() {
        return select;
    }

    public Grid grid() {
        return grid;
    }

    public Vectors vector() {
        return vector;
    }

    public class Select {
        public Selection position(BlockPos pos) {
            return new Selection(Set.of(pos.immutable()));
        }

        public Selection position(int x, int y, int z) {
            return position(new BlockPos(x, y, z));
        }

        public Selection fromTo(BlockPos from, BlockPos to) {
            return fromTo(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ());
        }

        public Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
            Set<BlockPos> positions = new LinkedHashSet<>();
            for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
                for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
                    for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
                        positions.add(new BlockPos(x, y, z));
            return new Selection(positions);
        }

        // One horizontal layer of the base plate.
        public Selection layer(int y) {
            int size = scene.basePlateSize - 1;
            return fromTo(scene.basePlateX, y, scene.basePlateZ, scene.basePlateX + size, y, scene.basePlateZ + size);
        }
    }

    public static class Grid {
        public BlockPos at(int x, int y, int z) {
            return new BlockPos(x, y, z);
        }
    }

    public static class Vectors {
        public Vec3 of(double x, double y, double z) {
            return new Vec3(x, y, z);
        }

        public Vec3 centerOf(BlockPos pos) {
            return new Vec3(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5);
        }

        public Vec3 topOf(BlockPos pos) {
            return blockSurface(pos, Direction.UP);
        }

        public Vec3 blockSurface(BlockPos pos, Direction face) {
            return centerOf(pos).add(face.getStepX() * .5, face.getStepY() * .5, face.getStepZ() * .5);
        }
    }
}
