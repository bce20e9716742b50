// Stand-in for Create's Label widget: text shown next to an input.
package com.simibubi.create.foundation.gui.widget;

import net.minecraft.network.chat.Component;

public class Label {
    public Component text = Component.empty();
}
