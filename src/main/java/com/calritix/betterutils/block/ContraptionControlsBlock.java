package com.calritix.betterutils.block;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

/**
 * A panel of twelve buttons. FACING is the side the buttons face; HORIZONTAL_FACING only turns the
 * panel when it lies on a floor (FACING UP). POWERED is set while any button's pulse runs.
 */
public class ContraptionControlsBlock extends Block implements IBE<ContraptionControlsBlockEntity> {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    /**
     * Its own name, since the game's horizontal facing is also called "facing" and one block may
     * not carry two properties of the same name.
     */
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("horizontal_facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    /**
     * 96 steps give 97 samples. Over a 4.5-block reach that is one sample every 0.047 blocks,
     * finer than one sixteenth (0.0625).
     */
    private static final int RAY_STEPS = 96;

    public ContraptionControlsBlock(Properties properties) {
        super(properties);
        // A panel not yet placed lies flat, facing north and unpowered.
        registerDefaultState(defaultBlockState()
                .setValue(FACING, Direction.UP)
                .setValue(HORIZONTAL_FACING, Direction.NORTH)
                .setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, HORIZONTAL_FACING, POWERED);
    }

    /**
     * The buttons face the clicked face; on a floor, the first row points the way the player
     * looks, so it is the far row.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // POWERED is kept false from the default state.
        return defaultBlockState()
                .setValue(FACING, context.getClickedFace())
                .setValue(HORIZONTAL_FACING, context.getHorizontalDirection());
    }

    /**
     * Sneaking opens the menu; otherwise the click presses the button it lands on, if any.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        if (!(level.getBlockEntity(pos) instanceof ContraptionControlsBlockEntity be))
            return InteractionResult.PASS;

        if (player.isShiftKeyDown()) {
            // The entity id -1 tells the menu that this block is not on a contraption.
            if (player instanceof ServerPlayer serverPlayer)
                serverPlayer.openMenu(be, (RegistryFriendlyByteBuf buf) -> {
                    // The menu reads the entity id first and the position second.
                    buf.writeVarInt(-1);
                    buf.writeBlockPos(pos);
                });
            return InteractionResult.sidedSuccess(level.isClientSide());
        }

        // The hit lies on the block's outline, outside the buttons, so the button is found along
        // the player's view instead.
        Vec3 corner = Vec3.atLowerCornerOf(pos);
        // A partial tick of 1 takes the eye and view as they are this tick.
        Vec3 eye = player.getEyePosition(1.0F);
        Vec3 end = eye.add(player.getViewVector(1.0F).scale(player.blockInteractionRange()));
        // Both ends are moved to be relative to the block's corner, as getButtonAlong expects.
        int button = getButtonAlong(state, eye.subtract(corner), end.subtract(corner));
        // A miss passes, so the click goes on as if this block had not handled it.
        if (button < 0)
            return InteractionResult.PASS;

        // Only the server presses the button. A null player makes the click sound audible to
        // everyone, the presser too.
        if (!level.isClientSide()) {
            be.pressButton(button);
            level.playSound(null, pos, SoundEvents.STONE_BUTTON_CLICK_ON, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    /**
     * Index of the first button met along a ray whose ends are given from the block's corner, or
     * -1. The ray is sampled at 97 evenly spaced points, from 0/96 to 96/96, so the sample
     * nearest the start that lands on a button wins.
     */
    public static int getButtonAlong(BlockState state, Vec3 from, Vec3 to) {
        for (int i = 0; i <= RAY_STEPS; i++) {
            // For example, i = 48 samples the midpoint of the ray.
            int button = getButtonAt(state, from.lerp(to, (double) i / RAY_STEPS));
            if (button >= 0)
                return button;
        }
        return -1;
    }

    /**
     * Index of the button under a point given in block units from the block's corner, or -1.
     * The point is turned back by the rotation ContraptionControlsRenderer applies, so it can be
     * compared with the unrotated button boxes, which are in sixteenths.
     */
    public static int getButtonAt(BlockState state, Vec3 hitInBlock) {
        Direction facing = state.getValue(FACING);
        // The tilt from the floor pose: 90 on a wall, 180 on a ceiling (DOWN), 0 on a floor.
        int xRot = switch (facing) {
            case NORTH, SOUTH, EAST, WEST -> 90;
            case DOWN -> 180;
            default -> 0;
        };
        // The same yaw as the renderer: from HORIZONTAL_FACING on a floor, else from FACING.
        int yRot = facing == Direction.UP
                ? switch (state.getValue(HORIZONTAL_FACING)) {
                    case SOUTH -> 180;
                    case EAST -> 270;
                    case WEST -> 90;
                    default -> 0;
                }
                : switch (facing) {
                    case NORTH, DOWN -> 180;
                    case EAST -> 90;
                    case WEST -> 270;
                    default -> 0;
                };

        // The renderer's pose is yaw times tilt, so a model point is tilted and then turned;
        // undoing it turns the yaw back first and the tilt second.
        Vector3d local = new Vector3d(hitInBlock.x - 0.5, hitInBlock.y - 0.5, hitInBlock.z - 0.5)
                .rotateY(Math.toRadians(-yRot))
                .rotateX(Math.toRadians(-xRot));
        // The block centre maps to (8, 8, 8) in pixels whatever the rotation, since both turns
        // pivot on it.
        Vec3 pixels = new Vec3((local.x + 0.5) * 16, (local.y + 0.5) * 16, (local.z + 0.5) * 16);

        // Where boxes overlap, the earlier entry in BUTTONS wins.
        for (ContraptionControlsBlockEntity.ButtonSpec button : ContraptionControlsBlockEntity.BUTTONS) {
            if (button.contains(pixels))
                return button.index();
        }
        return -1;
    }

    @Override
    public Class<ContraptionControlsBlockEntity> getBlockEntityClass() {
        return ContraptionControlsBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends ContraptionControlsBlockEntity> getBlockEntityType() {
        return ModBlockEntityTypes.CONTRAPTION_CONTROLS.get();
    }
}
