// Stand-in for NeoForge's RenderItemInFrameEvent: posted on the
// game bus before an item frame draws its item; cancelling skips the normal draw.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

/**
 * No ItemFrameRenderer is taken or returned, unlike NeoForge's event, which has
 * getItemFrameRenderer().
 */
public class RenderItemInFrameEvent extends Event implements ICancellableEvent {
    private final ItemFrame frame;
    private final PoseStack poseStack;
    private final MultiBufferSource buffer;
    private final int packedLight;

    public RenderItemInFrameEvent(ItemFrame frame, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        this.frame = frame;
        this.poseStack = poseStack;
        this.buffer = buffer;
        this.packedLight = packedLight;
    }

    public ItemStack getItemStack() { return frame.getItem(); }
    public ItemFrame getItemFrameEntity() { return frame; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffer; }
    public int getPackedLight() { return packedLight; }
}
