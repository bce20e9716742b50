// Stand-in for Create's IRotate.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.utility.*;

import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public interface IRotate {
    Direction.Axis getRotationAxis(BlockState state);

    default boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        return face.getAxis() == getRotationAxis(state);
    }

    enum SpeedLevel {
        NONE, SLOW, MEDIUM, FAST;

        public static SpeedLevel of(float speed) {
            speed = Math.abs(speed);
            // Speeds are split at fixed values of 30 and 100 here, whereas Create reads both from
            // its server config and treats speeds under 1 as NONE.
            return speed == 0 ? NONE : speed < 30 ? SLOW : speed < 100 ? MEDIUM : FAST;
        }

        public ChatFormatting getTextColor() {
            return new ChatFormatting[] {ChatFormatting.DARK_GRAY, ChatFormatting.GREEN, ChatFormatting.AQUA, ChatFormatting.LIGHT_PURPLE}[ordinal()];
        }

        // "<speed> RPM", coloured by level; dark grey when over-stressed.
        public static LangBuilder getFormattedSpeedText(float speed, boolean overstressed) {
            return CreateLang.number(Math.abs(speed)).space().translate("generic.unit.rpm")
                .style(overstressed ? ChatFormatting.DARK_GRAY : of(speed).getTextColor());
        }
    }
}
