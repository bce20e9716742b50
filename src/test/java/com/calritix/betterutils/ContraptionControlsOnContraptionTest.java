/*
 * Tests Contraption Controls carried as the block at Z of a contraption. A server contraption s
 * and a client contraption c share one entity id and start from the same tag t. Clicking the
 * client entity must send a press that pulses the link on the server. Presses aimed at the wrong
 * block or sent from too far away must do nothing. Menu edits must be saved into the block's tag
 * and reach the client copy.
 */
package com.calritix.betterutils;

import static com.calritix.betterutils.ContraptionControlsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.block.ContraptionControlsBlock;
import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.calritix.betterutils.network.ContraptionControlsPressPacket;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;

/** Contraption Controls on a contraption. */
class ContraptionControlsOnContraptionTest {
    static final BlockPos Z = new BlockPos(1, 0, 0);
    TestWorld w;
    BlockState st;
    CompoundTag t;
    AbstractContraptionEntity s, c;
    Map<BlockPos, StructureBlockInfo> m;

    /**
     * The second call copies s's id so that packets sent from the client entity find the server
     * one.
     */
    AbstractContraptionEntity contraption(Level l) {
        var e = new AbstractContraptionEntity(new EntityType<>(null, MobCategory.MISC, 1, 1), l);
        e.setPos(400, 0, 400);
        if (s != null) e.setId(s.getId());
        e.getContraption().getBlocks().put(Z, new StructureBlockInfo(Z, st, t));
        l.addFreshEntity(e);
        return e;
    }

    /**
     * Loads a tag into a detached block entity, only to read its items.
     */
    ContraptionControlsBlockEntity blockEntity(CompoundTag g) {
        var b = new ContraptionControlsBlockEntity(Z, st);
        b.loadWithComponents(g, w.level.registryAccess());
        return b;
    }

    /**
     * Sent from the client: contraption id, block position inside it, then button index.
     */
    void press(int x, int n) { PacketDistributor.sendToServer(new ContraptionControlsPressPacket(s.getId(), new BlockPos(x, 0, 0), n)); }

    @BeforeEach void setUp() {
        w = new TestWorld();
        st = ModBlocks.CONTRAPTION_CONTROLS.get().defaultBlockState();
        var b = blockEntity(new CompoundTag());
        // Slots 12 and 13 are button 4's frequency pair, copper and netherite, which L(C, N)
        // listens to.
        b.setItem(12, C); b.setItem(13, N);
        // t must be saved before either contraption is built, since both copy it.
        t = b.saveWithoutMetadata(w.level.registryAccess());
        s = contraption(w.level);
        m = s.getContraption().getBlocks();
        // The client contraption lives in a fresh client-side level, which also becomes the game's
        // current level.
        c = contraption(Minecraft.getInstance().level = new Level(true) {});
        // Just above the block at Z, world position (401, 0, 400), looking straight down so the
        // click hits its top.
        w.player.setPos(401.497, 1, 400.434);
        w.player.setXRot(90);
    }

    @Test void clickPulses() {
        L a = new L(w.level, C, N), o = new L(w.level, C, B);
        assertEquals(InteractionResult.SUCCESS, w.player.interactOn(c, InteractionHand.MAIN_HAND));
        // The pulse flips POWERED in the state the server contraption stores for Z.
        pulses(w, a, o, () -> m.get(Z).state().getValue(ContraptionControlsBlock.POWERED));
    }

    @Test void refusals() {
        L a = new L(w.level, C, N);
        // Another block, a barrel, at local position zero gives press(0, 4) a target that is not
        // controls.
        m.put(BlockPos.ZERO, new StructureBlockInfo(Z, Blocks.BARREL.defaultBlockState(), t));
        press(1, 12); press(1, -1); press(0, 4);
        // About 19 blocks from the contraption, so the press after this is refused for distance.
        w.player.setPos(420, 1, 400);
        press(1, 4);
        // None of the four presses reached button 4's frequency.
        assertEquals(0, a.p);
    }

    @Test void menuSavesAndSyncs() {
        // Sneaking opens the menu instead of pressing a button.
        w.player.setShiftKeyDown(true);
        w.player.interactOn(c, InteractionHand.MAIN_HAND);
        click(w, 36, B);
        w.player.closeContainer();
        var n = m.get(Z).nbt();
        // The barrel placed through slot 36 is saved as item 0, and the copper in slot 12 is kept.
        assertTrue(blockEntity(n).getItem(0).is(Items.BARREL) && blockEntity(n).getItem(12).is(Items.COPPER_INGOT));
        // The same tag is queued in the contraption's update tags and arrives on the client copy.
        assertEquals(n, s.getContraption().getUpdateTags().get(Z));
        assertEquals(n, c.getContraption().getBlocks().get(Z).nbt());
    }
}
