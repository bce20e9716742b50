/*
 * Supplies partial models for the inverted packager and inverted repackager renderers by reusing
 * Create's packager tray and hatch models. Only the tray differs between the two, using the
 * regular tray versus the defrag tray. getHatchModel asks Create's PackagerRenderer whether the
 * hatch is open and chooses a model from that answer and the block entity's type.
 */
package com.calritix.betterutils.client;

import com.calritix.betterutils.blockentity.InvertedRepackagerBlockEntity;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;
import com.simibubi.create.content.logistics.packager.PackagerRenderer;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ModPartialModels {
    public static final PartialModel INVERTED_PACKAGER_TRAY = AllPartialModels.PACKAGER_TRAY_REGULAR;
    public static final PartialModel INVERTED_PACKAGER_HATCH_OPEN = AllPartialModels.PACKAGER_HATCH_OPEN;
    public static final PartialModel INVERTED_PACKAGER_HATCH_CLOSED = AllPartialModels.PACKAGER_HATCH_CLOSED;
    public static final PartialModel INVERTED_REPACKAGER_TRAY = AllPartialModels.PACKAGER_TRAY_DEFRAG;
    public static final PartialModel INVERTED_REPACKAGER_HATCH_OPEN = AllPartialModels.PACKAGER_HATCH_OPEN;
    public static final PartialModel INVERTED_REPACKAGER_HATCH_CLOSED = AllPartialModels.PACKAGER_HATCH_CLOSED;

    private ModPartialModels() {
    }

    public static PartialModel getHatchModel(PackagerBlockEntity be) {
        boolean open = PackagerRenderer.isHatchOpen(be);
        // The repackager is checked before the plain packager, although both hatch pairs currently
        // refer to the same Create models, so either branch returns the same result.
        if (be instanceof InvertedRepackagerBlockEntity) {
            return open ? INVERTED_REPACKAGER_HATCH_OPEN : INVERTED_REPACKAGER_HATCH_CLOSED;
        }
        return open ? INVERTED_PACKAGER_HATCH_OPEN : INVERTED_PACKAGER_HATCH_CLOSED;
    }

    public static void init() {
        // Intentionally empty; calling it loads this class.
    }
}
