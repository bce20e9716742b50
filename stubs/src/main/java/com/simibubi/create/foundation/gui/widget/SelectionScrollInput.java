// Stand-in for Create's SelectionScrollInput: a scroll input choosing one of named options.
package com.simibubi.create.foundation.gui.widget;

import java.util.List;

import net.minecraft.network.chat.*;

public class SelectionScrollInput {
    public List<? extends Component> options = List.of();
    public Component title = Component.empty();
    public int state;

    public SelectionScrollInput forOptions(List<? extends Component> options) {
        // Unlike Create, this sets no range for state.
        this.options = options;
        return this;
    }

    public SelectionScrollInput titled(MutableComponent title) {
        this.title = title;
        return this;
    }
}
