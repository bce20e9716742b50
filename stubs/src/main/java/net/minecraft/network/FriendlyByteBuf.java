// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer with the game's value formats.
package net.minecraft.network;

import java.io.*;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;

// Extends netty's public duplicate view, so it is a full ByteBuf over the source's bytes.
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public static void writeVarInt(ByteBuf buf, int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) buf.writeByte(value & 0x7F | 0x80);
        buf.writeByte(value);
    }

    /**
     * No limit on length here: the game stops with an error after five bytes, but this keeps
     * reading as long as the high bit is set.
     */
    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** Strings longer than the maximum fail to encode and to decode. */
    public static void writeUtf(ByteBuf buf, String s, int max) {
        if (s.length() > max) throw new IllegalStateException("String too big (" + s.length() + " > " + max + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    /**
     * The byte count is not checked before the array is made; the game first rejects a negative
     * length or one above three bytes per allowed character. Errors here are
     * IllegalStateException, where the game throws netty's EncoderException or DecoderException.
     */
    public static String readUtf(ByteBuf buf, int max) {
        byte[] bytes = new byte[readVarInt(buf)];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > max) throw new IllegalStateException("Received string too long (" + s.length() + " > " + max + ")");
        return s;
    }

    /** The compound's binary form (a lone end byte for null). */
    public static void writeNbt(ByteBuf buf, CompoundTag tag) {
        try {
            if (tag == null) buf.writeByte(Tag.TAG_END);
            else { buf.writeByte(Tag.TAG_COMPOUND); tag.write(new ByteBufOutputStream(buf)); }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static CompoundTag readNbt(ByteBuf buf) {
        try {
            byte id = buf.readByte();
            return id == Tag.TAG_END ? null : (CompoundTag) Tag.read(id, new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeVarInt(int value) { writeVarInt(this, value); return this; }
    public int readVarInt() { return readVarInt(this); }
    public FriendlyByteBuf writeUtf(String s, int max) { writeUtf(this, s, max); return this; }
    public String readUtf(int max) { return readUtf(this, max); }
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { writeLong(pos.asLong()); return this; }
    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
}
