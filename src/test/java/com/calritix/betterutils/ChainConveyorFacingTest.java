/*
 * Tests chain conveyors whose state has a FACING. visual places a conveyor at P with the given
 * facing, or with f null reuses the current be, and builds a ChainConveyorVisual for it. guards
 * runs one update and one frame, then reads the guard instances and the shaft through accessor
 * mixins. The tests check a NORTH conveyor's wheel guard and shaft. They also check that guards
 * rebuild only when connections change, and that DOWN or no FACING keeps the stock unrotated pose.
 * Finally they check that the baked models are turned like the wheel guard.
 */
package com.calritix.betterutils;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.chaindrive.mixin.*;
import com.simibubi.create.*;
import com.simibubi.create.content.kinetics.chainConveyor.*;
import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import java.util.List;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.*;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.event.ModelEvent;
import org.joml.*;
import org.junit.jupiter.api.Test;

/** Chain conveyors carrying FACING turn their shaft, guards and baked models. */
class ChainConveyorFacingTest {
    static final BlockPos P = new BlockPos(3, 2, 5);
    /**
     * A guard pose equal to T is unrotated and only moved to P.
     */
    static final Matrix4f T = new Matrix4f().translation(3, 2, 5);
    /**
     * Tolerance for float comparisons of matrices, vectors and quaternions.
     */
    static final float E = 1e-5f;
    TestWorld w = new TestWorld();
    ChainConveyorBlockEntity be;

    static ModelResourceLocation loc(Direction f) {
        return BlockModelShaper.stateToModelLocation(AllBlocks.CHAIN_CONVEYOR.getDefaultState().setValue(ChainConveyorBlock.FACING, f));
    }

    Object visual(Direction f) {
        if (f != null) {
            w.level.setBlock(P, AllBlocks.CHAIN_CONVEYOR.getDefaultState().setValue(ChainConveyorBlock.FACING, f), 3);
            be = (ChainConveyorBlockEntity) w.level.getBlockEntity(P);
        }
        return new ChainConveyorVisual(new VisualizationContext(), be, 0);
    }

    /**
     * update and beginFrame together are what a frame does before drawing, so the guard list is
     * read after both.
     */
    static List<TransformedInstance> guards(Object v, int n) {
        ((AbstractBlockEntityVisual<?>) v).update(0);
        ((DynamicVisual) v).beginFrame(() -> 0);
        var l = ((ChainVisualAccessor) v).bu_getGuards();
        assertEquals(n, l.size());
        return l;
    }

    static Quaternionf shaftRotation(Object v) {
        return ((SingleAxisVisualAccessor) v).bu_getRotatingModel().rotation;
    }

    @Test
    void northTurnsWheelGuardAndShaft() {
        var v = visual(NORTH);
        // The rotation is copied so it can be compared after guards has run a frame.
        var q = new Quaternionf(shaftRotation(v));
        // The guard's bottom centre (.5, 0, .5) lands at (.5, .5, 0) relative to P, which is the
        // middle of the north face.
        assertTrue(guards(v, 1).get(0).pose.transformPosition(new Vector3f(.5f, 0, .5f)).equals(new Vector3f(3.5f, 2.5f, 5), E));
        // The shaft's y axis turns to +z, along the north-south axis, and running a frame does not
        // change the shaft rotation.
        assertTrue(q.transform(new Vector3f(0, 1, 0)).equals(new Vector3f(0, 0, 1), E) && q.equals(shaftRotation(v), E));
    }

    @Test
    void guardsFollowConnectionsStockForDownAndNoFacing() {
        var v = visual(NORTH);
        var wheel = guards(v, 1).get(0);
        // With no change in connections, the same instance is returned.
        assertSame(wheel, guards(v, 1).get(0));
        be.connections.add(new BlockPos(4, 0, 0));
        be.connections.add(new BlockPos(0, 3, 0));
        // Two connections give three guards. The first has the old wheel pose but is a new
        // instance, and the old one has been deleted.
        assertTrue(guards(v, 3).get(0).pose.equals(wheel.pose, E) && wheel.deleted);
        be.connections.clear();
        guards(v, 1);

        // DOWN gives stock guards, all at T without rotation.
        var d = visual(DOWN);
        be.connections.add(new BlockPos(0, 0, 4));
        assertTrue(guards(d, 2).stream().allMatch(i -> i.pose.equals(T, E)));

        // The block entity holds a shaft state with no FACING and is never put in the level, so
        // visual(null) uses it as it is.
        be = new ChainConveyorBlockEntity(AllBlockEntityTypes.CHAIN_CONVEYOR.get(), P, AllBlocks.SHAFT.getDefaultState());
        var n = visual(null);
        be.connections.add(P);
        assertTrue(guards(n, 1).get(0).pose.equals(T, E));
    }

    @Test
    void bakedModelsTurnedLikeWheelGuard() {
        // The baked models from the ModifyBakingResult event the loader posted.
        var m = StandInLoader.posted(ModelEvent.ModifyBakingResult.class).getModels();
        var n = m.get(loc(NORTH));
        // The null side selects the unculled quads, six in all.
        var qs = n.getQuads(null, null, null, null, null);
        var b = qs.stream().filter(q -> q.direction() == DOWN).findFirst().get().positions();
        assertEquals(6, qs.size());
        assertTrue(n.getQuads(null, UP, null, null, null).isEmpty());
        // Read as four x, y, z triples, indexes 2, 5, 8 and 11 are the z values of the four
        // vertices. Their sum of 0 puts the DOWN quad on the north face, where the wheel guard
        // sits.
        assertEquals(0, b[2] + b[5] + b[8] + b[11], E);
        // The DOWN model keeps one quad culled on its DOWN side.
        assertEquals(1, m.get(loc(DOWN)).getQuads(null, DOWN, null, null, null).size());
    }
}
