/*
 * Tests that a casing used on a barrel swaps it for the matching casing barrel, keeping its facing
 * and contents. The tests also check that creative mode uses no casing, that a barrel which is
 * already the matching kind or a non-casing item changes nothing, and that four JEI
 * item-application recipes come out in the same order as m.
 */
package com.calritix.betterutils;

import static com.calritix.betterutils.ModBlocks.*;
import static com.simibubi.create.AllBlocks.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.level.block.BarrelBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.compat.jei.BarrelRecipes;
import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.*;

/** Casing upgrades of barrels and their JEI recipes. */
class BarrelTest {
    TestWorld w = new TestWorld();
    BlockPos p = new BlockPos(0, 64, 0);
    /**
     * Pairs of casing and resulting barrel: even indexes hold the casing and the next odd index
     * holds its barrel, which is why the loops step by two.
     */
    ItemLike[] m = {ANDESITE_CASING.get(), ANDESITE_BARREL.get(), COPPER_CASING.get(), COPPER_BARREL.get(),
            BRASS_CASING.get(), BRASS_BARREL.get(), INDUSTRIAL_IRON_BLOCK.get(), INDUSTRIAL_IRON_BARREL.get()};

    @BeforeEach
    void setUp() {
        // Flag 3 updates and notifies. Copper in slot 3 lets the tests check that contents survive
        // the swap.
        w.level.setBlock(p, Blocks.BARREL.defaultBlockState().setValue(FACING, EAST).setValue(OPEN, true), 3);
        ((Container) w.level.getBlockEntity(p)).setItem(3, new ItemStack(Items.COPPER_INGOT, 5));
    }

    /**
     * The player holds two of s, so a result of 1 means one was used and 2 means none was.
     */
    int use(ItemLike s) {
        w.player.setItemInHand(MAIN_HAND, new ItemStack(s, 2));
        w.player.gameMode.useItemOn(w.player, w.level, w.player.getMainHandItem(), MAIN_HAND,
                new BlockHitResult(Vec3.ZERO, UP, p, false));
        return w.player.getMainHandItem().getCount();
    }

    @Test
    void casingUpgradesBarrel() {
        assertEquals(1, use(m[0]));
        var h = Capabilities.ItemHandler.BLOCK.getCapability(w.level, p, null, null, null);
        // Only FACING carries over. Every other property must equal the new block's default state.
        assertEquals(ANDESITE_BARREL.get().defaultBlockState().setValue(FACING, EAST), w.level.getBlockState(p));
        // 27 slots, the same count as a vanilla barrel.
        assertEquals(27, h.getSlots());
        assertEquals(5, h.getStackInSlot(3).getCount());
    }

    @Test
    void rules() {
        w.player.getAbilities().instabuild = true;
        // Each casing is used on the barrel the previous step left, so casing barrels also upgrade
        // into one another, for example andesite into copper.
        for (int i = 0; i < 8; i += 2) {
            assertEquals(2, use(m[i]));
            assertSame(m[i + 1], w.level.getBlockState(p).getBlock());
        }
        w.player.getAbilities().instabuild = false;
        // Back in survival, an industrial iron casing on an industrial iron barrel is not used up.
        assertEquals(2, use(m[6]));
        // A name tag is not a casing and leaves the barrel as it is.
        assertEquals(2, use(Items.NAME_TAG));
        assertSame(m[7], w.level.getBlockState(p).getBlock());
    }

    @Test
    void jeiRecipes() {
        var r = new IRecipeRegistration.Recording();
        new BarrelRecipes().registerRecipes(r);
        var l = r.recipes.get(BarrelRecipes.CREATE_ITEM_APPLICATION);
        assertEquals(4, l.size());
        for (int i = 0; i < 8; i += 2) {
            // Recipe i / 2 belongs to pair i.
            var v = ((RecipeHolder<ItemApplicationRecipe>) l.get(i / 2)).value();
            // Each recipe starts from a plain vanilla barrel.
            assertTrue(v.getProcessedItem().test(new ItemStack(Items.BARREL)));
            assertTrue(v.getRequiredHeldItem().test(new ItemStack(m[i])));
            assertEquals(m[i + 1].asItem(), v.getResultItem(null).getItem());
        }
    }
}
