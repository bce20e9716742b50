package com.calritix.betterutils;

import static com.calritix.betterutils.block.ContraptionControlsBlock.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.calritix.betterutils.client.screen.ContraptionControlsScreen;
import com.simibubi.create.Create;
import com.simibubi.create.content.redstone.link.*;
import com.simibubi.create.content.redstone.link.RedstoneLinkNetworkHandler.Frequency;
import java.util.function.BooleanSupplier;
import net.createmod.catnip.data.Couple;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

/** Job 3: Contraption Controls placed. */
class ContraptionControlsTest {
    static final BlockPos P = new BlockPos(400, 0, 400);
    static final ItemStack C = new ItemStack(Items.COPPER_INGOT), N = new ItemStack(Items.NETHERITE_INGOT),
            B = new ItemStack(Items.BARREL);
    TestWorld w;
    ContraptionControlsBlockEntity b;
    L a, o;

    static class L implements IRedstoneLinkable {
        Couple<Frequency> k;
        int p;
        L(Level l, ItemStack x, ItemStack y) {
            k = Couple.create(Frequency.of(x), Frequency.of(y));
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
        w.player.containerMenu.setCarried(s.copy());
        w.player.containerMenu.clicked(slot, 0, ClickType.PICKUP, w.player);
    }

    static void pulses(TestWorld w, L a, L o, BooleanSupplier on) {
        assertEquals(15, a.p); assertEquals(0, o.p); assertTrue(on.getAsBoolean());
        w.tick(19); assertEquals(15, a.p);
        w.tick(1); assertEquals(0, a.p); assertFalse(on.getAsBoolean());
    }

    @BeforeEach void s() {
        w = new TestWorld();
        w.level.setBlock(P, ModBlocks.CONTRAPTION_CONTROLS.get().defaultBlockState(), 3);
        b = (ContraptionControlsBlockEntity) w.level.getBlockEntity(P);
        w.tick(1);
        a = new L(w.level, C, N); o = new L(w.level, C, B);
    }

    boolean on() { return b.getBlockState().getValue(POWERED); }

    void use(double x, double z) {
        w.player.gameMode.useItemOn(w.player, w.level, ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atLowerCornerOf(P).add(x / 16, .19, z / 16), UP, P, false));
    }

    int at(Direction f, double x, double y, double z) {
        return getButtonAt(b.getBlockState().setValue(FACING, f), new Vec3(x, y, z).scale(1 / 16.));
    }

    @Test void pressPulses() {
        w.player.setShiftKeyDown(true);
        use(8, 7);
        assertInstanceOf(ContraptionControlsScreen.class, Minecraft.getInstance().screen);
        click(w, 48, C); click(w, 49, N);
        w.player.closeContainer();
        w.player.setShiftKeyDown(false);
        use(7.95, 6.95);
        pulses(w, a, o, this::on);
    }

    @Test void rules() {
        b.setItem(0, C); b.setItem(1, N); b.pressButton(0);
        b.setItem(2, N); assertEquals(15, a.p);
        b.setItem(1, B); assertEquals(0, a.p); assertEquals(15, o.p);
        b.pressButton(12); b.pressButton(-1);
        w.tick(10); b.pressButton(5); w.tick(10);
        assertTrue(on());
        var c = new ContraptionControlsBlockEntity(P, b.getBlockState());
        c.loadWithComponents(b.saveWithoutMetadata(w.level.registryAccess()), w.level.registryAccess());
        c.setLevel(new Level(true) {});
        c.pressButton(0);
        assertTrue(c.getItem(1).is(Items.BARREL) && c.isButtonActive(5) && !c.isButtonActive(0));
    }

    @Test void buttonAt() {
        assertEquals(4, at(UP, 7.95, 3, 6.95));
        assertEquals(-1, at(UP, 3, 3, 7));
        assertEquals(4, at(NORTH, 8.05, 9.05, 13));
        assertEquals(-1, at(UP, 8.05, 9.05, 13));
    }
}
