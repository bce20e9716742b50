/*
 * Builds Ponder tutorial scenes for Create-based blocks: a kinetic light, a double-sided flap
 * display board, a display link feeding that board, inverted packager and re-packager variants,
 * and an inverted clutch. Each public scene method calls beginScene first, places blocks one at a
 * time through the reveal helpers, and then alternates overlays with idle pauses; the idle calls
 * alone set the scene timeline. Display boards go through revealDisplayBoardGrid, which places
 * connected boards and then configures the top block of the west column as the grid controller.
 * Board text is always written to that controller position. All mutable state lives in the scene
 * builder, so the class holds none.
 */
package com.calritix.betterutils.ponder;

import com.calritix.betterutils.ModBlocks;
import com.calritix.betterutils.ModItems;
import com.calritix.betterutils.mixin.FlapDisplaySectionAccessor;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.equipment.clipboard.ClipboardContent;
import com.simibubi.create.content.equipment.clipboard.ClipboardOverrides;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.content.logistics.packager.PackagerBlock;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlock;
import com.simibubi.create.content.trains.display.FlapDisplayBlock;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;
import com.simibubi.create.content.trains.display.FlapDisplayLayout;
import com.simibubi.create.content.trains.display.FlapDisplaySection;
import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import java.util.Arrays;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.TextElementBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Static-only holder for the scene builders; the private constructor stops instantiation.
 */
public final class BetterUtilsPonderScenes {

    private BetterUtilsPonderScenes() {
    }

    /**
     * Shared opening for every scene: a 5 by 5 base plate at the origin, slightly scaled down and
     * lowered, with layer 0 rising into view. The 10-tick idle lets the plate finish appearing
     * before the first block is revealed.
     */
    private static void beginScene(CreateSceneBuilder scene, SceneBuildingUtil util) {
        scene.configureBasePlate(0, 0, 5);
        scene.scaleSceneView(.925f);
        scene.setSceneOffsetY(-0.5f);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
    }

    /**
     * Shows one text overlay placed near the target and pointing at it, and blocks the timeline
     * until it has gone. For example, a duration of 80 waits 90 ticks, so the next step starts 10
     * ticks after the text expires. keyFrame adds a seek point in the scene timeline.
     */
    private static void showText(CreateSceneBuilder scene, int duration, String text, Vec3 target, PonderPalette color, boolean keyFrame) {
        TextElementBuilder overlay = scene.overlay().showText(duration)
                .text(text)
                .colored(color)
                .placeNearTarget()
                .pointAt(target);

        if (keyFrame) {
            overlay.attachKeyFrame();
        }

        // Without this wait, the caller's following steps would run while the text is still on
        // screen.
        scene.idle(duration + 10);
    }

    /**
     * Builds the key string passed as overlay text; for example ("inverted_clutch", 2) gives
     * "betterutils.ponder.inverted_clutch.text_2".
     */
    private static String ponderText(String sceneId, int index) {
        return "betterutils.ponder." + sceneId + ".text_" + index;
    }

    private static BlockState displayLinkState(Direction facing) {
        return AllBlocks.DISPLAY_LINK.getDefaultState().setValue(DisplayLinkBlock.FACING, facing);
    }

    /**
     * Both packager variants are oriented through PackagerBlock.FACING, so their blocks must carry
     * that property in their state.
     */
    private static BlockState invertedPackagerState(Direction facing) {
        return ModBlocks.INVERTED_PACKAGER.get().defaultBlockState().setValue(PackagerBlock.FACING, facing);
    }

    private static BlockState invertedRepackagerState(Direction facing) {
        return ModBlocks.INVERTED_REPACKAGER.get().defaultBlockState().setValue(PackagerBlock.FACING, facing);
    }

    private static BlockState shaftAlong(Direction.Axis axis) {
        return AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, axis);
    }

    /**
     * The inverted clutch is oriented through ShaftBlock.AXIS, like a plain shaft, which lets it
     * sit inline with the shafts in invertedClutch.
     */
    private static BlockState invertedClutchAlong(Direction.Axis axis) {
        return ModBlocks.INVERTED_CLUTCH.get().defaultBlockState().setValue(ShaftBlock.AXIS, axis);
    }

    /**
     * A lever mounted on a wall face; leverFacing points away from the block it is attached to.
     */
    private static BlockState wallLeverState(Direction leverFacing) {
        return Blocks.LEVER.defaultBlockState()
                .setValue(LeverBlock.FACE, AttachFace.WALL)
                .setValue(LeverBlock.FACING, leverFacing);
    }

    private static BlockState doubleSidedBoardState(Direction facing) {
        return ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get().defaultBlockState()
                .setValue(FlapDisplayBlock.HORIZONTAL_FACING, facing);
    }

    /**
     * up and down mark a vertical link to the board above or below, which revealDisplayBoardGrid
     * uses to stack rows into one display.
     */
    private static BlockState doubleSidedBoardState(Direction facing, boolean up, boolean down) {
        return doubleSidedBoardState(facing)
                .setValue(FlapDisplayBlock.UP, up)
                .setValue(FlapDisplayBlock.DOWN, down);
    }

    /**
     * Takes the selection from the scene's own building util, so callers need not pass one. The
     * block is written into the world first and then shown sliding in from above.
     */
    private static void revealBlock(CreateSceneBuilder scene, BlockPos pos, BlockState state) {
        Selection selection = scene.getScene().getSceneBuildingUtil().select().position(pos);
        scene.world().setBlocks(selection, state, false);
        scene.world().showSection(selection, Direction.DOWN);
    }

    /**
     * Calls getLines() on the display board block entity at the given position
     * so its lines are set up.
     */
    private static void initDisplayBoard(CreateSceneBuilder scene, BlockPos pos) {
        // getLines is called only for its side effect on the block entity; its return value is
        // discarded.
        scene.world().modifyBlockEntity(pos, FlapDisplayBlockEntity.class,
                be -> be.getLines());
    }

    /**
     * Places a single unconnected board facing the given way and then has its lines set up.
     */
    private static void revealDisplayBoard(CreateSceneBuilder scene, BlockPos pos, Direction facing) {
        revealBlock(scene, pos, doubleSidedBoardState(facing));
        initDisplayBoard(scene, pos);
    }

    /**
     * Fills a width by height grid eastward and upward from westBase. Each block links up except
     * on the top row and down except on the bottom row: with height 2, y=0 gets up=true,
     * down=false, and y=1 gets up=false, down=true. The controller is the top of the west column,
     * so westBase (0,1,2) with height 2 gives (0,2,2). It is prepared after the loop so that every
     * block entity it spans exists.
     */
    private static void revealDisplayBoardGrid(CreateSceneBuilder scene, BlockPos westBase, Direction facing, int width, int height) {
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++) {
                boolean connectedUp = y < height - 1;
                boolean connectedDown = y > 0;
                revealBlock(scene, westBase.offset(x, y, 0), doubleSidedBoardState(facing, connectedUp, connectedDown));
            }
        prepareDisplayBoardController(scene, westBase.above(height - 1), width, height);
    }

    /**
     * Marks a display board as the controller of a grid with the given dimensions,
     * rebuilds its lines, clears every line and fills in missing flap cycles.
     */
    private static void prepareDisplayBoardController(CreateSceneBuilder scene, BlockPos controller, int xSize, int ySize) {
        // Every change below runs inside one block-entity edit, so the sizes, arrays and text stay
        // consistent with each other.
        scene.world().modifyBlockEntity(controller, FlapDisplayBlockEntity.class, be -> {
            be.isController = true;
            be.xSize = xSize;
            be.ySize = ySize;
            // Both arrays are resized to two entries per row: ySize 2 gives 4. Arrays.copyOf keeps
            // the leading existing entries and pads any new slots with the element type's default.
            be.colour = Arrays.copyOf(be.colour, ySize * 2);
            be.glowingLines = Arrays.copyOf(be.glowingLines, ySize * 2);
            // A fresh array, so every line starts out not flagged as manual.
            be.manualLines = new boolean[ySize * 2];
            // The old layouts are dropped before getLines runs, so the next step does not start
            // from layouts sized for the earlier grid.
            be.lines = null;
            be.getLines();
            // Each of the ySize*2 lines is blanked; ySize 2 covers indices 0 to 3.
            for (int i = 0; i < ySize * 2; i++) {
                be.applyTextManually(i, CommonComponents.EMPTY);
            }
            // Flap cycles are filled in last, over the sections of the layouts just built.
            initPonderFlapCycles(be);
        });
    }

    /**
     * Walks every section of every layout through the mixin accessor. Only a section whose cycling
     * options are null gets the "alphabet" flap cycle; sections that already have options are left
     * unchanged.
     */
    private static void initPonderFlapCycles(FlapDisplayBlockEntity be) {
        for (FlapDisplayLayout layout : be.getLines())
            for (FlapDisplaySection section : layout.getSections()) {
                FlapDisplaySectionAccessor accessor = (FlapDisplaySectionAccessor) section;
                if (accessor.betterutils$cyclingOptions() == null)
                    accessor.betterutils$setCyclingOptions(FlapDisplaySection.getFlapCycle("alphabet"));
            }
    }

    /**
     * Unlike revealBlock, this uses the caller's util, and the link slides in from the east side
     * rather than from above.
     */
    private static void revealDisplayLink(CreateSceneBuilder scene, SceneBuildingUtil util, BlockPos pos, Direction facing) {
        Selection selection = util.select().position(pos);
        scene.world().setBlocks(selection, displayLinkState(facing), false);
        scene.world().showSection(selection, Direction.EAST);
    }

    /**
     * Re-initialises the lines of each listed board, then waits one tick so those edits apply
     * before the following steps. Passing no positions only idles.
     */
    private static void refreshDisplayBoards(CreateSceneBuilder scene, BlockPos... positions) {
        for (BlockPos pos : positions)
            initDisplayBoard(scene, pos);
        scene.idle(1);
    }

    /**
     * Maps rotation speed to an outline radius of 0 to 2. Below 1 RPM in magnitude the radius is
     * 0; otherwise it is |speed|/16, truncated and then clamped to 1..2. Examples: 0 gives 0, 8
     * gives 0 raised to 1, 32 gives 2, 64 gives 4 capped to 2, and -8 gives 1 because the sign is
     * ignored.
     */
    private static int ponderLightRadius(float speed) {
        if (Math.abs(speed) < 1)
            return 0;
        return Math.min(2, Math.max(1, (int) (Math.abs(speed) / 16)));
    }

    /**
     * Projects the radius onto the base plate at y 0, whatever the light's height. Radius 0 picks
     * only the plate block under the light. With the light at x=2, z=2, radius 1 spans (1,0,1) to
     * (3,0,3), a 3 by 3 area, and radius 2 spans (0,0,0) to (4,0,4), the whole 5 by 5 plate.
     */
    private static Selection lightAreaOnPlate(SceneBuildingUtil util, BlockPos light, int radius) {
        int x = light.getX();
        int z = light.getZ();
        if (radius <= 0)
            return util.select().position(new BlockPos(x, 0, z));
        return util.select().fromTo(
                new BlockPos(x - radius, 0, z - radius),
                new BlockPos(x + radius, 0, z + radius));
    }

    /**
     * The light position serves as the outline's slot, so consecutive calls for the same light
     * draw into the same outline.
     */
    private static void showLightArea(CreateSceneBuilder scene, SceneBuildingUtil util, BlockPos light, float speed,
                                      PonderPalette color, int duration) {
        int radius = ponderLightRadius(speed);
        scene.overlay().showOutline(color, light, lightAreaOnPlate(util, light, radius), duration);
    }

    /**
     * A creative motor in the plate layer drives a vertical shaft into the light above it. The
     * kinetics selection spans all three blocks, so each speed change moves the whole chain
     * together.
     */
    public static void megaLight(CreateSceneBuilder scene, SceneBuildingUtil util) {
        scene.title("mega_light", "The Mega Light");
        beginScene(scene, util);

        BlockPos motor = util.grid().at(2, 0, 2);
        BlockPos shaft = motor.above();
        BlockPos light = shaft.above();
        Vec3 lightCenter = util.vector().centerOf(light);
        Selection kinetics = util.select().fromTo(motor, light);

        revealBlock(scene, motor, AllBlocks.CREATIVE_MOTOR.getDefaultState()
                .setValue(CreativeMotorBlock.FACING, Direction.UP));
        scene.idle(5);
        revealBlock(scene, shaft, AllBlocks.SHAFT.getDefaultState()
                .setValue(ShaftBlock.AXIS, Direction.Axis.Y));
        scene.idle(5);
        revealBlock(scene, light, ModBlocks.MEGA_LIGHT.get().defaultBlockState());

        // The chain is stopped before any text appears, so the first outline matches the idle
        // state.
        scene.world().setKineticSpeed(kinetics, 0);

        // A speed of 0 gives radius 0, so only the plate block under the light is outlined.
        showLightArea(scene, util, light, 0, PonderPalette.GREEN, 40);
        scene.idle(30);

        showText(scene, 80, "The Mega Light is a kinetic lamp \u2014 supply rotation from below via a vertical shaft",
                util.vector().centerOf(shaft), PonderPalette.GREEN, true);

        // At 8 RPM the radius becomes 1, giving a 3 by 3 outline on the plate.
        scene.world().setKineticSpeed(kinetics, 8);
        scene.effects().rotationSpeedIndicator(shaft);
        scene.effects().indicateSuccess(light);

        showLightArea(scene, util, light, 8, PonderPalette.GREEN, 50);
        scene.idle(55);

        showText(scene, 100, "Rotation speed controls brightness and the light radius \u2014 faster spin means a brighter, wider area",
                lightCenter, PonderPalette.GREEN, true);

        // At 32 RPM the radius reaches its cap of 2, so the outline covers the full plate.
        scene.world().setKineticSpeed(kinetics, 32);
        scene.effects().rotationSpeedIndicator(shaft);

        showLightArea(scene, util, light, 32, PonderPalette.OUTPUT, 60);
        scene.idle(65);

        showText(scene, 90, "Hostile mobs that wander inside the radius are destroyed \u2014 useful for safe lighting",
                lightCenter.add(0, -1, 0), PonderPalette.RED, false);

        scene.overlay().showControls(util.vector().blockSurface(light, Direction.NORTH), Pointing.RIGHT, 60)
                .withItem(AllItems.GOGGLES.asStack());
        scene.idle(65);

        showText(scene, 80, "Engineer's Goggles show stress, RPM, and the current light radius",
                util.vector().blockSurface(light, Direction.NORTH), PonderPalette.MEDIUM, true);

        // The chain stops at the end, so the scene closes with no rotation.
        scene.world().setKineticSpeed(kinetics, 0);
        scene.idle(20);
    }

    /**
     * A 5 by 2 board facing south is placed from (0,1,2), with a large cog at (4,0,3) shown later
     * as its power source. The scene sets text, turns the camera to show the back, and then adds a
     * column on the west side.
     */
    public static void doubleSidedDisplayBoard(CreateSceneBuilder scene, SceneBuildingUtil util) {
        scene.title("double_sided_display_board", "The Double-Sided Display Board");
        beginScene(scene, util);

        BlockPos boardBase = util.grid().at(0, 1, 2);
        BlockPos boardTop = boardBase.above();

        Selection fullBoard = util.select().fromTo(boardBase, boardTop.east(4));
        Selection largeCog = util.select().position(4, 0, 3);
        Vec3 boardFront = util.vector().blockSurface(boardTop.east(2), Direction.SOUTH);

        // The board region is held at 0 RPM until the cog appears, so the flaps stay still before
        // power is explained.
        scene.world().setKineticSpeed(fullBoard, 0);
        scene.idle(5);
        revealDisplayBoardGrid(scene, boardBase, Direction.SOUTH, 5, 2);
        // One tick separates the controller setup from the first text writes.
        scene.idle(1);
        // Rows 0 and 1 are written at boardTop, the controller set up by revealDisplayBoardGrid,
        // rather than at boardBase.
        scene.world().setDisplayBoardText(boardTop, 0, Component.literal("BETTER"));
        scene.world().setDisplayBoardText(boardTop, 1, Component.literal("UTILS"));
        scene.idle(10);

        // expandTowards(4, 1, 0) stretches the single-block box to 5 blocks east and 2 up, which
        // matches the grid.
        scene.overlay().chaseBoundingBoxOutline(PonderPalette.GREEN, boardBase,
                new AABB(boardBase).expandTowards(4, 1, 0), 40);
        scene.idle(25);

        showText(scene, 90,
                "The Double-Sided Display Board is crafted from a Display Board and brass \u2014 text is visible from both sides",
                util.vector().centerOf(boardTop), PonderPalette.GREEN, true);

        scene.world().showSection(largeCog, Direction.UP);
        scene.idle(5);
        scene.world().setKineticSpeed(fullBoard, 32);
        // The lines are refreshed right after the speed change, on both rows of the west column.
        refreshDisplayBoards(scene, boardBase, boardTop);

        showText(scene, 80, "Like the original, it requires Rotational Force to animate its flaps",
                util.vector().blockSurface(boardBase, Direction.EAST), PonderPalette.GREEN, true);

        // The clipboard is given the WRITTEN type so the control icon shows a written clipboard.
        ItemStack clipboard = AllBlocks.CLIPBOARD.asStack();
        clipboard.set(AllDataComponents.CLIPBOARD_CONTENT,
                ClipboardContent.EMPTY.setType(ClipboardOverrides.ClipboardType.WRITTEN));
        scene.overlay().showControls(boardFront, Pointing.RIGHT, 50)
                        .withItem(clipboard)
                        .rightClick();
        scene.idle(6);
        scene.world().setDisplayBoardText(boardTop, 0, Component.literal("Create"));
        scene.world().setDisplayBoardText(boardTop, 1, Component.literal("Better Utils"));
        scene.idle(20);

        showText(scene, 80, "Static text can still be applied using written Clipboards", boardFront, PonderPalette.BLUE, true);
        // The half turn shows the back face; the -180 turn further down brings the camera back
        // before the extension step.
        scene.rotateCameraY(180);
        scene.idle(15);

        // deflate trims 0.1875 from each z side, giving a box 0.625 deep, which makes this outline
        // thinner than the first one.
        scene.overlay().chaseBoundingBoxOutline(PonderPalette.OUTPUT, boardBase,
                new AABB(boardBase).expandTowards(4, 1, 0).deflate(0, 0, 0.1875), 50);

        showText(scene, 100, "The same text is mirrored on the back \u2014 ideal for corridors, windows, and walkways",
                util.vector().blockSurface(boardTop.east(2), Direction.NORTH), PonderPalette.OUTPUT, true);

        scene.rotateCameraY(-180);
        scene.idle(10);

        scene.overlay().showControls(util.vector().blockSurface(boardBase, Direction.WEST), Pointing.RIGHT, 50)
                .withItem(ModItems.DOUBLE_SIDED_DISPLAY_BOARD.get().getDefaultInstance())
                .rightClick();
        scene.idle(6);

        // The two extension blocks get the same up and down flags that revealDisplayBoardGrid
        // gives a 2-tall column.
        BlockPos extension = boardBase.west();
        revealBlock(scene, extension, doubleSidedBoardState(Direction.SOUTH, true, false));
        revealBlock(scene, extension.above(), doubleSidedBoardState(Direction.SOUTH, false, true));
        scene.effects().indicateSuccess(extension);

        showText(scene, 90, "Place additional boards beside an existing column to extend the display",
                util.vector().centerOf(extension), PonderPalette.GREEN, true);

        scene.world().setKineticSpeed(fullBoard, 0);
        scene.idle(20);
    }

    /**
     * Reuses the 5 by 2 board and adds a depot at (2,1,1) with a display link beside it at
     * (1,1,1). The scene then swaps the depot's item and writes its name to the board's second
     * line.
     */
    public static void doubleSidedDisplayLink(CreateSceneBuilder scene, SceneBuildingUtil util) {
        scene.title("double_sided_display_link", "Display Links");
        beginScene(scene, util);

        BlockPos depotPos = util.grid().at(2, 1, 1);
        BlockPos linkPos = util.grid().at(1, 1, 1);
        BlockPos board = util.grid().at(0, 2, 2);
        BlockPos boardCenter = board.east(2);

        Selection depot = util.select().position(depotPos);
        Selection link = util.select().position(linkPos);
        Selection fullBoard = util.select().fromTo(0, 1, 2, 4, 2, 2);
        Selection largeCog = util.select().position(4, 0, 3);
        // A fixed point in front of the board, used as the anchor for most text in this scene.
        Vec3 boardTarget = util.vector().of(2.5, 2.75, 2.25);

        scene.world().setKineticSpeed(fullBoard, 0);
        scene.idle(5);
        // board is the top row, so the grid starts one block below it; this puts the controller
        // exactly at board, where the text is written.
        BlockPos boardBase = board.below();
        revealDisplayBoardGrid(scene, boardBase, Direction.SOUTH, 5, 2);
        scene.idle(1);
        scene.world().showSection(largeCog, Direction.UP);
        scene.idle(5);
        scene.world().setKineticSpeed(fullBoard, 32);
        refreshDisplayBoards(scene, boardBase, board);
        scene.idle(15);

        showText(scene, 80, ponderText("double_sided_display_link", 1), boardTarget, PonderPalette.GREEN, true);

        scene.overlay().showControls(boardTarget, Pointing.RIGHT, 60)
                .withItem(AllBlocks.DISPLAY_LINK.asStack())
                .rightClick();
        scene.idle(6);
        // The outline is keyed by the link selection but drawn around the board, which ties the
        // link to its target before the link block appears.
        scene.overlay().chaseBoundingBoxOutline(PonderPalette.OUTPUT, link,
                new AABB(boardBase).expandTowards(4, 1, 0).deflate(0, 0, 0.1875), 60);
        scene.idle(35);

        showText(scene, 70, ponderText("double_sided_display_link", 2), boardTarget.add(0, 0, -0.5),
                PonderPalette.OUTPUT, true);

        revealBlock(scene, depotPos, AllBlocks.DEPOT.getDefaultState());
        scene.idle(5);

        // The link is revealed only after the depot, so it appears next to an existing source.
        revealDisplayLink(scene, util, linkPos, Direction.WEST);
        scene.idle(15);

        scene.overlay().showOutlineWithText(depot, 70)
                .text(ponderText("double_sided_display_link", 3))
                .pointAt(util.vector().centerOf(depotPos))
                .colored(PonderPalette.INPUT)
                .placeNearTarget();
        scene.idle(60);

        scene.overlay().showControls(util.vector().topOf(linkPos), Pointing.DOWN, 60)
                .rightClick();
        scene.idle(20);

        showText(scene, 80, ponderText("double_sided_display_link", 4),
                util.vector().centerOf(linkPos), PonderPalette.BLUE, true);

        ItemStack item = AllItems.PROPELLER.asStack();
        scene.world().createItemOnBeltLike(depotPos, Direction.SOUTH, item);
        scene.effects().indicateSuccess(linkPos);
        scene.world().setDisplayBoardText(board, 1, item.getHoverName());
        scene.world().flashDisplayLink(linkPos);
        scene.idle(40);

        showText(scene, 90, ponderText("double_sided_display_link", 5),
                boardTarget.add(0, -0.5, 0), PonderPalette.GREEN, true);

        // The old item is removed first, so the depot shows only the new one.
        scene.world().removeItemsFromBelt(depotPos);
        item = AllItems.BLAZE_CAKE.asStack();
        scene.world().createItemOnBeltLike(depotPos, Direction.SOUTH, item);
        scene.world().setDisplayBoardText(board, 1, item.getHoverName());
        scene.world().flashDisplayLink(linkPos);
        scene.idle(30);

        scene.rotateCameraY(180);
        scene.idle(15);

        scene.overlay().chaseBoundingBoxOutline(PonderPalette.OUTPUT, board,
                new AABB(boardBase).expandTowards(4, 1, 0).deflate(0, 0, 0.1875), 50);

        showText(scene, 70, ponderText("double_sided_display_link", 6),
                util.vector().blockSurface(boardCenter, Direction.NORTH), PonderPalette.OUTPUT, true);

        // The board is stopped at the end, so the scene finishes at rest.
        scene.world().setKineticSpeed(fullBoard, 0);
        scene.idle(20);
    }

    /**
     * A chest at (2,1,2) is placed with the inverted packager directly south of it at (2,1,3),
     * facing south, and a wall lever at (1,1,3) on the packager's west side. The powered and
     * unpowered states are then shown in turn.
     */
    public static void invertedPackager(CreateSceneBuilder scene, SceneBuildingUtil util) {
        scene.title("inverted_packager", "The Inverted Packager");
        beginScene(scene, util);

        BlockPos chestPos = util.grid().at(2, 1, 2);
        BlockPos packagerPos = util.grid().at(2, 1, 3);
        BlockPos leverPos = util.grid().at(1, 1, 3);

        Selection redstone = util.select().position(leverPos);
        Vec3 packagerCenter = util.vector().centerOf(packagerPos);

        revealBlock(scene, chestPos, Blocks.CHEST.defaultBlockState());
        scene.idle(5);
        revealBlock(scene, packagerPos, invertedPackagerState(Direction.SOUTH));

        scene.overlay().chaseBoundingBoxOutline(PonderPalette.GREEN, packagerPos, new AABB(packagerPos), 40);
        scene.idle(20);

        showText(scene, 90, ponderText("inverted_packager", 1),
                packagerCenter, PonderPalette.GREEN, true);

        showText(scene, 80, ponderText("inverted_packager", 2),
                packagerCenter, PonderPalette.BLUE, true);

        revealBlock(scene, leverPos, wallLeverState(Direction.WEST));
        scene.idle(10);

        // The lever and the packager are toggled as a pair. The second pair of toggles below
        // returns both to their starting state, so the scene ends unpowered.
        scene.world().toggleRedstonePower(redstone);
        scene.world().toggleRedstonePower(util.select().position(packagerPos));
        scene.effects().indicateRedstone(leverPos);
        scene.overlay().chaseBoundingBoxOutline(PonderPalette.RED, packagerPos, new AABB(packagerPos), 50);

        showText(scene, 90, ponderText("inverted_packager", 3),
                packagerCenter, PonderPalette.RED, true);

        scene.world().toggleRedstonePower(redstone);
        scene.world().toggleRedstonePower(util.select().position(packagerPos));
        scene.effects().indicateRedstone(leverPos);
        scene.effects().indicateSuccess(packagerPos);

        showText(scene, 90, ponderText("inverted_packager", 4),
                packagerCenter, PonderPalette.GREEN, true);

        // A name tag with the custom name "Storage" is used as the item icon for the naming step.
        ItemStack nametag = new ItemStack(Items.NAME_TAG);
        nametag.set(DataComponents.CUSTOM_NAME, Component.literal("Storage"));
        scene.overlay().showControls(packagerCenter, Pointing.DOWN, 60).withItem(nametag).rightClick();
        scene.idle(10);

        showText(scene, 90, ponderText("inverted_packager", 5),
                packagerCenter, PonderPalette.BLUE, true);

        scene.overlay().showControls(packagerCenter, Pointing.DOWN, 50).withItem(AllItems.GOGGLES.asStack());
        scene.idle(15);

        showText(scene, 80, ponderText("inverted_packager", 6),
                packagerCenter, PonderPalette.MEDIUM, true);

        scene.idle(20);
    }

    /**
     * Uses the same chest, machine and lever layout as invertedPackager. The one difference is
     * that the powered step adds no red outline.
     */
    public static void invertedRepackager(CreateSceneBuilder scene, SceneBuildingUtil util) {
        scene.title("inverted_repackager", "The Inverted Re-Packager");
        beginScene(scene, util);

        BlockPos chestPos = util.grid().at(2, 1, 2);
        BlockPos repackagerPos = util.grid().at(2, 1, 3);
        BlockPos leverPos = util.grid().at(1, 1, 3);

        Selection redstone = util.select().position(leverPos);
        Vec3 repackagerCenter = util.vector().centerOf(repackagerPos);

        revealBlock(scene, chestPos, Blocks.CHEST.defaultBlockState());
        scene.idle(5);
        revealBlock(scene, repackagerPos, invertedRepackagerState(Direction.SOUTH));

        scene.overlay().chaseBoundingBoxOutline(PonderPalette.GREEN, repackagerPos, new AABB(repackagerPos), 40);
        scene.idle(20);

        showText(scene, 90, ponderText("inverted_repackager", 1),
                repackagerCenter, PonderPalette.GREEN, true);

        showText(scene, 80, ponderText("inverted_repackager", 2),
                repackagerCenter, PonderPalette.BLUE, true);

        revealBlock(scene, leverPos, wallLeverState(Direction.WEST));
        scene.idle(10);

        // Paired toggles, as in the packager scene; after the second pair the repackager is
        // unpowered again.
        scene.world().toggleRedstonePower(redstone);
        scene.world().toggleRedstonePower(util.select().position(repackagerPos));
        scene.effects().indicateRedstone(leverPos);

        showText(scene, 80, ponderText("inverted_repackager", 3),
                repackagerCenter, PonderPalette.RED, true);

        scene.world().toggleRedstonePower(redstone);
        scene.world().toggleRedstonePower(util.select().position(repackagerPos));
        scene.effects().indicateRedstone(leverPos);
        scene.effects().indicateSuccess(repackagerPos);

        showText(scene, 90, ponderText("inverted_repackager", 4),
                repackagerCenter, PonderPalette.GREEN, true);

        ItemStack nametag = new ItemStack(Items.NAME_TAG);
        nametag.set(DataComponents.CUSTOM_NAME, Component.literal("Storage"));
        scene.overlay().showControls(repackagerCenter, Pointing.DOWN, 60).withItem(nametag).rightClick();
        scene.idle(10);

        showText(scene, 80, ponderText("inverted_repackager", 5),
                repackagerCenter, PonderPalette.BLUE, true);

        scene.overlay().showControls(repackagerCenter, Pointing.DOWN, 50).withItem(AllItems.GOGGLES.asStack());
        scene.idle(15);

        showText(scene, 80, ponderText("inverted_repackager", 6),
                repackagerCenter, PonderPalette.MEDIUM, true);

        scene.idle(20);
    }

    /**
     * A motor at x=0 faces east into shafts at x=1, 2 and 4, with the inverted clutch at x=3 and a
     * lever on its north side at (3,1,1). Only the shaft east of the clutch changes speed as power
     * toggles.
     */
    public static void invertedClutch(CreateSceneBuilder scene, SceneBuildingUtil util) {
        scene.title("inverted_clutch", "The Inverted Clutch");
        beginScene(scene, util);

        BlockPos motor = util.grid().at(0, 1, 2);
        BlockPos clutch = util.grid().at(3, 1, 2);
        BlockPos outputShaft = util.grid().at(4, 1, 2);
        BlockPos leverPos = util.grid().at(3, 1, 1);

        Selection kinetics = util.select().fromTo(0, 1, 2, 4, 1, 2);
        Selection output = util.select().position(outputShaft);
        Selection redstone = util.select().position(leverPos);
        Vec3 clutchCenter = util.vector().centerOf(clutch);

        revealBlock(scene, motor, AllBlocks.CREATIVE_MOTOR.getDefaultState()
                .setValue(CreativeMotorBlock.FACING, Direction.EAST));
        scene.idle(3);
        // x=3 gets the clutch and the other positions get X-axis shafts, each revealed 2 ticks
        // after the last so the line builds up from the motor outward.
        for (int x = 1; x <= 4; x++) {
            if (x == 3)
                revealBlock(scene, util.grid().at(x, 1, 2), invertedClutchAlong(Direction.Axis.X));
            else
                revealBlock(scene, util.grid().at(x, 1, 2), shaftAlong(Direction.Axis.X));
            scene.idle(2);
        }
        scene.idle(10);

        showText(scene, 90, ponderText("inverted_clutch", 1),
                clutchCenter, PonderPalette.GREEN, true);

        // The order matters here: the whole line is set to 32 first and then the output shaft is
        // overridden to 0. Reversing the two calls would leave the output spinning.
        scene.world().setKineticSpeed(kinetics, 32);
        scene.world().setKineticSpeed(output, 0);
        scene.effects().rotationSpeedIndicator(util.grid().at(2, 1, 2));

        showText(scene, 80, ponderText("inverted_clutch", 2),
                clutchCenter, PonderPalette.RED, true);

        revealBlock(scene, leverPos, wallLeverState(Direction.NORTH));
        scene.idle(10);

        scene.world().toggleRedstonePower(redstone);
        scene.world().toggleRedstonePower(util.select().position(clutch));
        scene.effects().indicateRedstone(leverPos);
        // With power applied, the output shaft is set to the line speed of 32.
        scene.world().setKineticSpeed(output, 32);
        scene.effects().rotationSpeedIndicator(outputShaft);

        showText(scene, 90, ponderText("inverted_clutch", 3),
                clutchCenter, PonderPalette.GREEN, true);

        scene.world().toggleRedstonePower(redstone);
        scene.world().toggleRedstonePower(util.select().position(clutch));
        scene.effects().indicateRedstone(leverPos);
        // When power is removed, only the output stops; the motor side keeps turning until the
        // final reset.
        scene.world().setKineticSpeed(output, 0);

        showText(scene, 80, ponderText("inverted_clutch", 4),
                util.vector().centerOf(outputShaft), PonderPalette.RED, true);

        // The whole line is stopped before the closing pause.
        scene.world().setKineticSpeed(kinetics, 0);
        scene.idle(20);
    }
}
