// Stand-in for Create's display board display target: writes link text into the board's lines.
package com.simibubi.create.content.trains.display;

import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;

public class FlapDisplayTarget extends DisplayTarget {
    @Override
    public void acceptText(int line, List<MutableComponent> text, DisplayLinkContext context) {
        FlapDisplayBlockEntity c = controller(context);
        for (int i = 0; c != null && i < text.size(); i++)
            c.applyText(line + i, text.get(i), false);
    }

    @Override
    public DisplayTargetStats provideStats(DisplayLinkContext context) {
        FlapDisplayBlockEntity c = controller(context);
        return c == null ? new DisplayTargetStats(0, 0, this) : new DisplayTargetStats(c.ySize * 2, c.getMaxCharCount(), this);
    }

    private static FlapDisplayBlockEntity controller(DisplayLinkContext context) {
        return context.getTargetBlockEntity() instanceof FlapDisplayBlockEntity be ? be.getController() : null;
    }
}
