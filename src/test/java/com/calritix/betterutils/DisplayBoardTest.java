/*
 * Builds a chain of sign, display link and double-sided flap display, ticks the world, and checks
 * the sign's text reaches the board. It also checks that the board's renderer draws on the back
 * face only while the board is a controller. board() builds the chain, and back() renders one
 * frame and counts the vertices that land on the far side of the block.
 */
package com.calritix.betterutils;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.redstone.displayLink.*;
import com.simibubi.create.content.trains.display.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;

/** The double-sided display board. */
class DisplayBoardTest {
    static final BlockPos P = new BlockPos(0, 64, 0);

    /**
     * Each call places the source block at P and a display link at P.above() again, whatever `at`
     * is. The link only reaches P.above(2), so a board placed anywhere else is never fed and only
     * ticks on its own.
     */
    static FlapDisplayBlockEntity board(TestWorld w, Block source, BlockPos at) {
        w.level.setBlock(P, source.defaultBlockState(), 3);
        // targetOffset is relative to the link, so one block up from the link means the board at
        // P.above(2).
        w.level.setBlock(P.above(), AllBlocks.DISPLAY_LINK.getDefaultState().setValue(DisplayLinkBlock.FACING, Direction.UP), 3);
        ((DisplayLinkBlockEntity) w.level.getBlockEntity(P.above())).targetOffset = BlockPos.ZERO.above();
        w.level.setBlock(at, ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get().defaultBlockState(), 3);
        var b = (FlapDisplayBlockEntity) w.level.getBlockEntity(at);
        // The board is made a two-column controller at speed 32 so that it renders and animates
        // its flaps on its own.
        b.isController = true;
        b.xSize = 2;
        b.setSpeed(32);
        return b;
    }

    /**
     * Looks up the renderer factory posted through the RegisterRenderers event, creates a renderer
     * with a null context and renders at partial tick 0 into a recording buffer.
     */
    static long back(FlapDisplayBlockEntity b) {
        var buf = new MultiBufferSource.BufferSource();
        ((BlockEntityRenderer) StandInLoader.posted(EntityRenderersEvent.RegisterRenderers.class).getBlockEntityRenderers()
                .get(ModBlockEntityTypes.DOUBLE_SIDED_DISPLAY_BOARD.get()).create(null)).render(b, 0, new PoseStack(), buf, 0, 0);
        // Vertices with z above 0.8 are on the back side of the block, so this counts only what is
        // drawn on the back face.
        return buf.vertices.stream().filter(x -> x.pos().z > .8f).count();
    }

    @Test
    void linkFillsBoardDrawnOnBack() {
        TestWorld w = new TestWorld();
        var b = board(w, Blocks.OAK_WALL_SIGN, P.above(2));
        var idle = board(w, Blocks.OAK_WALL_SIGN, P.east(5));
        ((SignBlockEntity) w.level.getBlockEntity(P)).setText(new SignText().setMessage(1, Component.literal("HI")), true);
        // The text is set on line index 1 of the sign's front, and 130 ticks give the link and the
        // flaps time to carry it onto the first row of the board.
        w.tick(130);
        assertEquals("HI", b.getLines().get(0).getSections().get(0).getText());
        // The unlinked board still gets its lines built during ticking.
        assertNotNull(idle.lines);
        assertEquals(8, back(b));
        // Once isController is false, nothing is drawn on the back.
        b.isController = false;
        assertEquals(0, back(b));
    }
}
