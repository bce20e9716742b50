// Stand-in for Minecraft's SignText: the four lines of one sign side (immutable).
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public class SignText {
    private final Component[] messages;

    public SignText() { this(new Component[] {Component.empty(), Component.empty(), Component.empty(), Component.empty()}); }
    private SignText(Component[] messages) { this.messages = messages; }

    /** The stand-in filters nothing, so filtered and unfiltered lines are the same. */
    public Component[] getMessages(boolean filtered) { return messages.clone(); }

    public SignText setMessage(int line, Component message) {
        Component[] m = messages.clone();
        m[line] = message;
        return new SignText(m);
    }
}
