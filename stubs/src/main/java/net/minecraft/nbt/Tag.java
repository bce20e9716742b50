// Stand-in for Minecraft's Tag: an NBT value, written and read in binary form.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    byte TAG_END = 0, TAG_BYTE = 1, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11;

    byte getId();
    Tag copy();
    void write(DataOutput out) throws IOException;

    default String getAsString() { return toString(); }

    /**
     * Short, double, byte-array and long-array ids fall to the unknown-type error. Nothing caps
     * size or nesting here, unlike the game's reader, which counts both.
     */
    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case TAG_BYTE -> ByteTag.valueOf(in.readByte());
            case TAG_INT -> IntTag.valueOf(in.readInt());
            case TAG_LONG -> LongTag.valueOf(in.readLong());
            case TAG_FLOAT -> FloatTag.valueOf(in.readFloat());
            case TAG_STRING -> StringTag.valueOf(in.readUTF());
            case TAG_INT_ARRAY -> {
                int[] data = new int[in.readInt()];
                for (int i = 0; i < data.length; i++) data[i] = in.readInt();
                yield new IntArrayTag(data);
            }
            case TAG_LIST -> {
                byte type = in.readByte();
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) list.add(read(type, in));
                yield list;
            }
            case TAG_COMPOUND -> {
                CompoundTag tag = new CompoundTag();
                for (byte t; (t = in.readByte()) != TAG_END; ) tag.put(in.readUTF(), read(t, in));
                yield tag;
            }
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
