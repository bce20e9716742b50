// Stand-in for Minecraft's Component: text, literal or translated, with siblings.
package net.minecraft.network.chat;

public interface Component {
    /** The whole text: own text (translated) then every sibling's. */
    String getString();
    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent empty() { return literal(""); }
    static Component nullToEmpty(String text) { return text == null ? CommonComponents.EMPTY : literal(text); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
}
