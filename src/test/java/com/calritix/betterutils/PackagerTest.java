/*
 * Checks that the Inverted Packager and Re-Packager hold their items while powered and send a
 * package addressed from the next-door sign once unpowered. It also checks that using a named tag
 * on any packager overrides the sign address, that a saved tag address survives a reload, and that
 * an unnamed tag clears it. put() builds each fixture: a barrel below as the source, a sign to the
 * east reading "Home", a lever to the west and the packager facing up.
 */
package com.calritix.betterutils;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.*;
import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.logistics.packager.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.*;

/** Inverted Packager and Re-Packager; name-tag addresses on packagers. */
class PackagerTest {
    TestWorld w;

    @BeforeEach
    void setUp() { w = new TestWorld(); }

    PackagerBlockEntity put(Block b, BlockPos p, ItemStack in) {
        w.level.setBlock(p.below(), Blocks.BARREL.defaultBlockState(), 3);
        ((Container) w.level.getBlockEntity(p.below())).setItem(0, in);
        w.level.setBlock(p.east(), Blocks.OAK_WALL_SIGN.defaultBlockState(), 3);
        SignBlockEntity s = (SignBlockEntity) w.level.getBlockEntity(p.east());
        // "Home" goes on line index 1 of the sign's front.
        s.setText(s.getFrontText().setMessage(1, Component.literal("Home")), true);
        w.level.setBlock(p.west(), Blocks.LEVER.defaultBlockState(), 3);
        w.level.setBlock(p, b.defaultBlockState().setValue(PackagerBlock.FACING, Direction.UP), 3);
        return (PackagerBlockEntity) w.level.getBlockEntity(p);
    }

    /**
     * Right-clicks the top face of the block at p while holding s.
     */
    void use(BlockPos p, ItemStack s) {
        w.player.setItemInHand(MAIN_HAND, s);
        w.player.gameMode.useItemOn(w.player, w.level, s, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(p), Direction.UP, p, false));
    }

    /**
     * Returns the goggle tooltip lines, trimmed.
     */
    List<String> tip(PackagerBlockEntity be) {
        List<Component> l = new ArrayList<>();
        ((IHaveGoggleInformation) be).addToGoggleTooltip(l, false);
        return l.stream().map(c -> c.getString().trim()).toList();
    }

    @Test
    void holdsWhilePoweredSendsUnpowered() {
        // The Re-Packager is fed a package holding five copper ingots, and the plain packager gets
        // five loose ingots.
        ItemStack pkg = AllItems.PACKAGE.asStack();
        pkg.set(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.fromItems(List.of(new ItemStack(Items.COPPER_INGOT, 5))));
        BlockPos p = new BlockPos(0, 1, 0);
        for (var b : List.of(ModBlocks.INVERTED_PACKAGER.get(), ModBlocks.INVERTED_REPACKAGER.get())) {
            // Each fixture sits four blocks further east so fixtures don't overlap.
            p = p.east(4);
            PackagerBlockEntity be = put(b, p, b == ModBlocks.INVERTED_PACKAGER.get() ? new ItemStack(Items.COPPER_INGOT, 5) : pkg);
            IItemHandler h = Capabilities.ItemHandler.BLOCK.getCapability(w.level, p, null, null, null);
            // The lever starts off, so the first use powers the packager, and 30 ticks later
            // nothing has been packed.
            use(p.west(), ItemStack.EMPTY);
            w.tick(30);
            assertTrue(h.getStackInSlot(0).isEmpty());
            // Turning the lever back off lets the packager send within 10 ticks.
            use(p.west(), ItemStack.EMPTY);
            w.tick(10);
            // The capability is the block entity's own inventory.
            assertSame(be.inventory, h);
            ItemStack box = h.extractItem(0, 1, false);
            assertEquals("Home", box.get(AllDataComponents.PACKAGE_ADDRESS));
            // The package keeps the sign's address and all five ingots in its first slot.
            assertEquals(5, box.get(AllDataComponents.PACKAGE_CONTENTS).getStackInSlot(0).getCount());
        }
    }

    @Test
    void nameTagAddressOverSignBlankClearsSaved() {
        BlockPos p = BlockPos.ZERO;
        for (var b : List.of(AllBlocks.PACKAGER.get(), ModBlocks.INVERTED_PACKAGER.get(), ModBlocks.INVERTED_REPACKAGER.get())) {
            PackagerBlockEntity be = put(b, p = p.east(4), ItemStack.EMPTY);
            ItemStack tag = new ItemStack(Items.NAME_TAG);
            tag.set(DataComponents.CUSTOM_NAME, Component.literal("Tag"));
            use(p, tag);
            w.tick(10);
            List<String> tagged = tip(be);
            // Saving and reloading the block entity and then reading the sign again still gives
            // "Tag", so the name-tag address is kept over the sign.
            be.loadWithComponents(be.saveWithoutMetadata(w.level.registryAccess()), w.level.registryAccess());
            be.updateSignAddress();
            String saved = be.signBasedAddress;
            // An unnamed tag clears the address at once.
            use(p, new ItemStack(Items.NAME_TAG));
            List<String> cleared = tip(be);
            w.tick(10);
            // After ticking, the sign address "Home" comes back. For Create's own packager the
            // test reads the sign itself, while the inverted blocks do it as they tick.
            if (b == AllBlocks.PACKAGER.get()) be.updateSignAddress();
            assertAll(() -> assertEquals(List.of("Destination:", "Tag", "(from name tag)"), tagged),
                    () -> assertEquals("Tag", saved),
                    () -> assertEquals(List.of("Destination:", "No address set"), cleared),
                    () -> assertEquals(List.of("Destination:", "Home"), tip(be), b::toString));
        }
    }
}
