// Stand-in for Minecraft's Blocks: only the vanilla blocks the project uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block WHITE_CONCRETE = register("white_concrete", new Block(Properties.of()));
    public static final Block LIGHT_GRAY_CONCRETE = register("light_gray_concrete", new Block(Properties.of()));
    /**
     * A plain Block here with no block entity or menu, unlike Minecraft's ChestBlock.
     */
    public static final Block CHEST = register("chest", new Block(Properties.of().sound(SoundType.WOOD)));
    public static final Block BARREL = register("barrel", new BarrelBlock(Properties.of().strength(2.5f).sound(SoundType.WOOD)));
    public static final Block LEVER = register("lever", new LeverBlock(Properties.of().noCollission()));
    public static final Block OAK_WALL_SIGN = register("oak_wall_sign", new WallSignBlock(Properties.of().noCollission()));

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }
}
