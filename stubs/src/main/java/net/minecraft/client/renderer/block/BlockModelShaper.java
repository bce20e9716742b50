// Stand-in for Minecraft's BlockModelShaper: the model id of a state.
package net.minecraft.client.renderer.block;

import java.util.Comparator;
import java.util.stream.Collectors;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockModelShaper {
    // Variant: "name=value" for each property, sorted by name, joined with commas.
    public static ModelResourceLocation stateToModelLocation(BlockState state) {
        String variant = state.getBlock().getStateDefinition().getProperties().stream()
                .sorted(Comparator.comparing(Property::getName))
                .map(p -> p.getName() + "=" + valueName(state, p)).collect(Collectors.joining(","));
        return new ModelResourceLocation(BuiltInRegistries.BLOCK.getKey(state.getBlock()), variant);
    }

    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) {
        return property.getName(state.getValue(property));
    }
}
