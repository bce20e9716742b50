/*
 * Tests a placed Contraption Controls block. L is a redstone link receiver that records the
 * strength it receives on one frequency pair. pulses checks that a press gives 15 on a's pair for
 * exactly 20 ticks and nothing on o's pair. The tests edit a key through the screen and press it,
 * check the block entity's button and item rules directly, and check which hit points on the top
 * and front faces land on buttons.
 */
package com.calritix.betterutils;

import static com.calritix.betterutils.block.ContraptionControlsBlock.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.calritix.betterutils.client.screen.ContraptionControlsScreen;
import com.simibubi.create.Create;
import com.simibubi.create.content.redstone.link.*;
import com.simibubi.create.content.redstone.link.RedstoneLinkNetworkHandler.Frequency;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;
import net.createmod.catnip.data.Couple;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

/** Placed Contraption Controls. */
class ContraptionControlsTest {
    static final BlockPos P = new BlockPos(400, 0, 400);
    /**
     * Link frequencies: (C, N) is a's pair and (C, B) is o's, so o checks that only the matching
     * pair is powered.
     */
    static final ItemStack C = new ItemStack(Items.COPPER_INGOT), N = new ItemStack(Items.NETHERITE_INGOT),
            B = new ItemStack(Items.BARREL);
    TestWorld w;
    ContraptionControlsBlockEntity b;
    L a, o;

    /**
     * Always listening and alive at P. p holds the last strength it received.
     */
    static class L implements IRedstoneLinkable {
        Couple<Frequency> k;
        int p;
        L(Level l, ItemStack x, ItemStack y) {
            k = Couple.create(Frequency.of(x), Frequency.of(y));
            // Registered as soon as it is built, so it hears any signal sent after construction.
            Create.REDSTONE_LINK_NETWORK_HANDLER.addToNetwork(l, this);
        }
        public int getTransmittedStrength() { return 0; }
        public void setReceivedStrength(int s) { p = s; }
        public boolean isListening() { return true; }
        public boolean isAlive() { return true; }
        public Couple<Frequency> getNetworkKey() { return k; }
        public BlockPos getLocation() { return P; }
    }

    static void click(TestWorld w, int slot, ItemStack s) {
        // A copy is placed on the cursor so the shared static stacks are never changed by the
        // click.
        w.player.containerMenu.setCarried(s.copy());
        w.player.containerMenu.clicked(slot, 0, ClickType.PICKUP, w.player);
    }

    static void pulses(TestWorld w, L a, L o, BooleanSupplier on) {
        assertEquals(15, a.p); assertEquals(0, o.p); assertTrue(on.getAsBoolean());
        // At 19 ticks the signal is still on. One more tick turns it and POWERED off, so a pulse
        // lasts 20 ticks.
        w.tick(19); assertEquals(15, a.p);
        w.tick(1); assertEquals(0, a.p); assertFalse(on.getAsBoolean());
    }

    @BeforeEach void setUp() {
        w = new TestWorld();
        w.level.setBlock(P, ModBlocks.CONTRAPTION_CONTROLS.get().defaultBlockState(), 3);
        b = (ContraptionControlsBlockEntity) w.level.getBlockEntity(P);
        w.tick(1);
        a = new L(w.level, C, N); o = new L(w.level, C, B);
    }

    boolean on() { return b.getBlockState().getValue(POWERED); }

    /** The game's click: the player looks along -f at a point on the face f, where the hit lies. */
    InteractionResult look(Direction f, double x, double y, double z) {
        // The hit point in block pixels. For UP at (8, 16, 7), h is (400.5, 1, 400.4375).
        var h = Vec3.atLowerCornerOf(P).add(x / 16, y / 16, z / 16);
        // Feet go 1.62 below, so the eyes sit exactly one block out from h along f.
        w.player.setPos(h.x + f.getStepX(), h.y + f.getStepY() - 1.62, h.z + f.getStepZ());
        w.player.setXRot(f == UP ? 90 : 0);
        return w.player.gameMode.useItemOn(w.player, w.level, ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(h, f, P, false));
    }

    void mouse(int x, int y) {
        var s = (ContraptionControlsScreen) Minecraft.getInstance().screen;
        // Screen-relative coordinates, moved by the screen's left and top edges. Button 0 is the
        // left mouse button.
        s.mouseClicked(s.getGuiLeft() + x, s.getGuiTop() + y, 0);
    }

    @Test void pressPulses() {
        b.setItem(0, C);
        w.player.setShiftKeyDown(true);
        // A sneaking use opens the screen.
        look(UP, 8, 16, 7);
        w.player.setShiftKeyDown(false);
        mouse(15, 71); // key 9, then its two frequency slots and its display slot
        for (int i = 0; i < 3; i++) {
            w.player.containerMenu.setCarried(List.of(C, N, C).get(i).copy());
            // The three slots sit in a row 18 pixels apart, above the screen's top edge.
            mouse(10 + 18 * i, -12);
        }
        mouse(60, 20); // confirm, inside the edit panel
        // -1 means no key is still selected for editing.
        assertEquals(-1, ((ContraptionControlsScreen) Minecraft.getInstance().screen).getMenu().getSelectedButton());
        // 256 is the Escape key, which closes the screen.
        Minecraft.getInstance().screen.keyPressed(256, 0, 0);
        assertEquals(List.of(C, ItemStack.EMPTY, C, N, C).toString(),
                List.of(b.getItem(0), b.getItem(1), b.getItem(27), b.getItem(28), b.getItem(29)).toString());
        look(UP, 5.7, 16, 11.45);
        // The press on the top face reaches key 9, so a, which listens to C and N, pulses.
        pulses(w, a, o, this::on);
    }

    @Test void rules() {
        // Slots 0 and 1 are button 0's frequencies.
        b.setItem(0, C); b.setItem(1, N); b.pressButton(0);
        // Changing slot 2 leaves the signal on.
        b.setItem(2, N); assertEquals(15, a.p);
        // Changing a frequency while the button is active moves the signal from a's pair to o's
        // pair.
        b.setItem(1, B); assertEquals(0, a.p); assertEquals(15, o.p);
        // 12 and -1 are outside the twelve buttons and change nothing.
        b.pressButton(12); b.pressButton(-1);
        w.tick(10); b.pressButton(5); w.tick(10);
        // Twenty ticks after button 0, the block is still powered because button 5 was pressed at
        // tick 10.
        assertTrue(on());
        var c = new ContraptionControlsBlockEntity(P, b.getBlockState());
        c.loadWithComponents(b.saveWithoutMetadata(w.level.registryAccess()), w.level.registryAccess());
        // A client-side level, where pressButton(0) does not activate the button.
        c.setLevel(new Level(true) {});
        c.pressButton(0);
        // The saved tag keeps items and which buttons are active. Button 5 is on, and button 0 has
        // expired.
        assertTrue(c.getItem(1).is(Items.BARREL) && c.isButtonActive(5) && !c.isButtonActive(0));
    }

    @Test void looks() {
        look(UP, 10.2, 16, 4.7);
        look(UP, 7.95, 16, 9.2);
        // This point misses every button, so the click passes.
        assertEquals(InteractionResult.PASS, look(UP, 3, 16, 7));
        w.level.setBlock(P, b.getBlockState().setValue(FACING, NORTH), 3);
        look(NORTH, 5.8, 9.05, 0);
        // The three hits land on buttons 2, 5 and 7. All are still active since no tick has
        // passed.
        assertEquals(List.of(2, 5, 7), IntStream.range(0, 12).filter(b::isButtonActive).boxed().toList());
    }
}
