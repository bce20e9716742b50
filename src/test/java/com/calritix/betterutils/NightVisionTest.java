/*
 * Checks that a night-vision diving helmet worn with a backtank that has air grants hidden,
 * ambient night vision. The effect is refreshed before it runs out, and air is drained on a
 * 40-tick period. A HUD overlay shows the tank and its time left, and the helmet adds tooltip
 * lines that grow while a key is held. tank() and nightVision() build and read the state that each
 * test ticks.
 */
package com.calritix.betterutils;

import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.client.overlay.NightVisionAirOverlay;
import com.mojang.blaze3d.platform.InputConstants;
import com.simibubi.create.*;
import com.simibubi.create.content.equipment.armor.BacktankUtil;
import java.util.*;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.*;

/** Night-vision diving helmets. */
class NightVisionTest {
    TestWorld w;
    ServerPlayer p;

    @BeforeEach
    void setUp() {
        w = new TestWorld();
        p = w.player;
    }

    /**
     * Builds a backtank item holding the given amount of air.
     */
    static ItemStack tank(Item i, int air) {
        ItemStack s = new ItemStack(i);
        s.set(AllDataComponents.BACKTANK_AIR, air);
        return s;
    }

    /**
     * Returns the remaining night-vision duration, or 0 when there is no effect.
     */
    int nightVision() {
        var e = p.getEffect(MobEffects.NIGHT_VISION);
        return e == null ? 0 : e.getDuration();
    }

    /**
     * Renders the overlay into a recording GuiGraphics and returns what each draw call drew.
     */
    List<?> hud() {
        GuiGraphics g = new GuiGraphics();
        NightVisionAirOverlay.INSTANCE.render(g, new DeltaTracker());
        return g.calls.stream().map(c -> c.what()).toList();
    }

    @Test
    void backtankAirGivesNightVisionAndHud() {
        ItemStack t = tank(AllItems.COPPER_BACKTANK.get(), 1);
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.COPPER_DIVING_HELMET_NV.get()));
        p.getInventory().offhand.set(0, t);
        w.tick(1);
        // One tick with helmet and air grants 300 ticks of night vision.
        assertEquals(300, nightVision());
        var e = p.getEffect(MobEffects.NIGHT_VISION);
        assertTrue(e.isAmbient() && !e.isVisible());
        // One unit of air lasts 40 ticks, which is 2 seconds, so the HUD shows the tank and
        // "0:02".
        assertEquals(List.of(t, "0:02"), hud());
        w.tick(39);
        // 1 + 39 = 40 ticks in, the single unit has drained, and an empty tank hides the HUD.
        assertEquals(0, BacktankUtil.getAir(t));
        assertEquals(List.of(), hud());
        // After 301 ticks in total, the 300-tick effect has run out, and with no air it is not
        // renewed.
        w.tick(261);
        assertEquals(0, nightVision());
    }

    @Test
    void helmetDrainAndRefresh() {
        ItemStack a = tank(AllItems.COPPER_BACKTANK.get(), 5), b = tank(AllItems.NETHERITE_BACKTANK.get(), 5);
        p.getInventory().items.set(3, a);
        p.getInventory().offhand.set(0, b);
        // Without a helmet, nothing drains and no effect is given.
        w.tick(40);
        assertEquals(0, nightVision());
        assertEquals(5, BacktankUtil.getAir(a));
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.NETHERITE_DIVING_HELMET_NV.get()));
        w.tick(39);
        assertEquals(5, BacktankUtil.getAir(a));
        w.tick(1);
        // The first drain comes 40 ticks after the helmet goes on, and it takes air from a in slot
        // 3 while the off-hand tank b keeps all 5.
        assertAll(() -> assertEquals(4, BacktankUtil.getAir(a)), () -> assertEquals(5, BacktankUtil.getAir(b)));
        w.tick(51);
        // 91 ticks after the helmet went on, the effect is down from 300 to 210, and the next tick
        // tops it back up to 300.
        assertEquals(210, nightVision());
        w.tick(1);
        assertEquals(300, nightVision());
    }

    @Test
    void tooltip() {
        ItemStack h = new ItemStack(ModItems.COPPER_DIVING_HELMET_NV.get());
        List<Component> l = new ArrayList<>(List.of(Component.literal("H")));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(h, l));
        // Without the key held, one line is added.
        assertEquals(2, l.size());
        // The key is marked held through DOWN for the second tooltip and cleared right after, so
        // later tests see no held key.
        InputConstants.DOWN.add(340);
        l = new ArrayList<>(List.of(Component.literal("H")));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(h, l));
        InputConstants.DOWN.clear();
        assertTrue(String.join("/", l.stream().map(Component::getString).toList())
                .matches("H/[^/]+/Together.*/Grants.*//When Worn/ Gives.*//When worn with.*"));
    }
}
