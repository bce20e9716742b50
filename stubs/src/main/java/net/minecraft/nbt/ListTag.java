// Stand-in for Minecraft's ListTag: a list of tags of one type.
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;

/**
 * Any tag can be added. The element type is read from the first element only, while the game's
 * list rejects a tag of another type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getElementType() { return isEmpty() ? TAG_END : get(0).getId(); }
    @Override public byte getId() { return TAG_LIST; }
    @Override public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.copy()));
        return copy;
    }
    @Override public void write(DataOutput out) throws IOException {
        out.writeByte(getElementType());
        out.writeInt(size());
        for (Tag t : this) t.write(out);
    }
}
