// Stand-in for Create's ClipboardEntry.
package com.simibubi.create.content.equipment.clipboard;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;

// One line of a clipboard page and whether it is ticked (text compared and saved as plain text).
public class ClipboardEntry {
    public static final Codec<ClipboardEntry> CODEC = Codec.of(e -> {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("Checked", e.checked);
        tag.putString("Text", e.text.getString());
        return tag;
    }, t -> new ClipboardEntry(((CompoundTag) t).getBoolean("Checked"), Component.literal(((CompoundTag) t).getString("Text"))));

    public boolean checked;
    public MutableComponent text;

    public ClipboardEntry(boolean checked, MutableComponent text) {
        this.checked = checked;
        this.text = text;
    }

    // The pages of the clipboard, as lists the caller may change.
    public static List<List<ClipboardEntry>> readAll(ClipboardContent content) {
        return new ArrayList<>(content.pages().stream().map(p -> (List<ClipboardEntry>) new ArrayList<>(p)).toList());
    }

    @Override
    public boolean equals(Object o) { return o instanceof ClipboardEntry e && e.checked == checked && e.text.getString().equals(text.getString()); }

    @Override
    public int hashCode() { return text.getString().hashCode() + (checked ? 1 : 0); }
}
