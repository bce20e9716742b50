// Stand-in for Create's ClipboardContent.
package com.simibubi.create.content.equipment.clipboard;

import com.mojang.serialization.Codec;
import com.simibubi.create.content.equipment.clipboard.ClipboardOverrides.ClipboardType;

import java.util.List;

import net.minecraft.nbt.CompoundTag;

// The data component of a clipboard item or block: its type and pages.
public record ClipboardContent(ClipboardType type, List<List<ClipboardEntry>> pages) {
    public static final ClipboardContent EMPTY = new ClipboardContent(ClipboardType.EMPTY, List.of());
    private static final Codec<List<List<ClipboardEntry>>> PAGES = ClipboardEntry.CODEC.listOf().listOf();
    public static final Codec<ClipboardContent> CODEC = Codec.of(c -> {
        CompoundTag tag = new CompoundTag();
        tag.putString("Type", c.type.name());
        tag.put("Pages", PAGES.toTag(c.pages));
        return tag;
    }, t -> new ClipboardContent(ClipboardType.valueOf(((CompoundTag) t).getString("Type")), PAGES.fromTag(((CompoundTag) t).get("Pages"))));

    public ClipboardContent setType(ClipboardType type) { return new ClipboardContent(type, pages); }

    public ClipboardContent setPages(List<List<ClipboardEntry>> pages) { return new ClipboardContent(type, pages); }
}
