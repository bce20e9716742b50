/*
 * Runs the name-tag editor end to end: using a named tag opens the screen, mouse and keys edit the
 * name, and the server rewrites the held tag's name. TestWorld's single player is both the client
 * and the server player, so mc.screen and the held stack can be checked directly.
 */
package com.calritix.betterutils;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.client.gui.NametagEditorUi;
import com.calritix.betterutils.client.screen.NametagEditorScreen;
import com.calritix.betterutils.network.NametagEditorPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;

/** The name-tag editor. */
class NametagEditorTest {
    TestWorld w;
    ServerPlayer p;
    Minecraft mc = Minecraft.getInstance();

    @BeforeEach
    void setUp() { w = new TestWorld(); p = w.player; }

    /**
     * Puts a tag named "Old" in the given hand and uses it, which opens the editor as the current
     * screen.
     */
    NametagEditorScreen open(InteractionHand h) {
        ItemStack t = new ItemStack(Items.NAME_TAG);
        t.set(DataComponents.CUSTOM_NAME, Component.literal("Old"));
        p.setItemInHand(h, t);
        p.gameMode.useItem(p, w.level, t, h);
        return (NametagEditorScreen) mc.screen;
    }

    /**
     * Returns null when the tag has no custom name.
     */
    String name(InteractionHand h) {
        Component c = p.getItemInHand(h).get(DataComponents.CUSTOM_NAME);
        return c == null ? null : c.getString();
    }

    @Test
    void openTypeEnterRenames() {
        // The typed characters are appended to "Old", and the result "Old New " is saved trimmed
        // as "Old New".
        NametagEditorScreen s = open(MAIN_HAND);
        " New ".chars().forEach(c -> s.charTyped((char) c, 0));
        // Key 69 is not a confirm key and leaves the screen open.
        s.keyPressed(69, 0, 0);
        assertSame(s, mc.screen);
        // 257 is KEY_RETURN, which confirms the name and closes the screen.
        s.keyPressed(257, 0, 0);
        assertNull(mc.screen);
        assertEquals("Old New", name(MAIN_HAND));
    }

    @Test
    void clearBlankRemovesOtherHandIgnoredMenuClosesOffhand() {
        NametagEditorScreen s = open(OFF_HAND);
        var m = p.containerMenu;
        int l = s.getGuiLeft(), t = s.getGuiTop();
        // Clicks the clear button of the entry, then the text field, and types one space, which
        // leaves the name blank.
        s.mouseClicked(NametagEditorUi.entryClearLeft(l) + 8, t + 34, 0);
        s.mouseClicked(l + 30, t + 40, 0);
        s.charTyped(' ', 0);
        // Clicking 16 pixels in from (width - left, height - top) confirms and closes the screen.
        s.mouseClicked(s.width - l - 16, s.height - t - 16, 0);
        assertNull(mc.screen);
        // A blank name removes the custom name instead of storing an empty one.
        assertNull(name(OFF_HAND));
        assertTrue(m.stillValid(p));
        p.setItemInHand(MAIN_HAND, new ItemStack(Items.COPPER_INGOT));
        // This packet arrives while the main hand holds copper, so nothing is renamed.
        PacketDistributor.sendToServer(new NametagEditorPacket(true, "X"));
        assertNull(name(MAIN_HAND));
        p.setItemInHand(OFF_HAND, ItemStack.EMPTY);
        // The menu stays valid only while the off hand still holds the tag.
        assertFalse(m.stillValid(p));
    }
}
