/*
 * Renders a sign's text on a Create display link. getMessages reads the side chosen by the "Side"
 * option from the source sign, and provideText either returns one chosen line or passes every line
 * to allLines. The "Line" option 0 means all non-empty lines up to the target's row limit, while 1
 * to 4 pick a single line. Nothing is cached, so each refresh reads the sign again.
 */
package com.calritix.betterutils.display;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Shows sign text on linked displays.
 *
 * <p>Sign contents are read from the source block entity on each refresh. No per-target state is
 * retained.</p>
 */
public class SignDisplaySource extends DisplaySource {

    private static final String LANG = "betterutils.display_source.sign";
    /**
     * Caps single-line indices, so a stored "Line" value above 4 falls back to the last sign line;
     * the message array must hold at least this many entries.
     */
    private static final int LINE_COUNT = 4;

    /** Read the selected sign side and render one configured line or every non-empty line. */
    @Override
    public List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats) {
        Component[] messages = getMessages(context);
        // An empty array means the source block entity is not a sign.
        if (messages.length == 0)
            return EMPTY;

        int selectedLine = context.sourceConfig().getInt("Line");
        if (selectedLine == 0) {
            return allLines(messages, stats.maxRows());
        }

        int lineIndex = Math.min(selectedLine - 1, LINE_COUNT - 1);
        MutableComponent line = messages[lineIndex].copy();
        // A blank chosen line yields EMPTY rather than a blank row.
        return line.getString().isEmpty() ? EMPTY : List.of(line);
    }

    @Override
    public int getPassiveRefreshTicks() {
        // A refresh every 20 ticks reads the sign again about once per second.
        return 20;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void initConfigurationWidgets(DisplayLinkContext context, ModularGuiLineBuilder builder,
            boolean isFirstLine) {
        // The first config row holds the side selector, whose option order makes front 0, the
        // value getMessages treats as front.
        if (isFirstLine) {
            builder.addSelectionScrollInput(0, 75, (scroll, label) -> scroll
                    .forOptions(langOptions("side_front", "side_back"))
                    .titled(Component.translatable(LANG + ".side")), "Side");
        } else {
            // Option order sets the stored value: line_all is 0 and line_N is N, which matches how
            // provideText reads "Line".
            builder.addSelectionScrollInput(0, 75,
                    (scroll, label) -> scroll
                            .forOptions(langOptions("line_all", "line_1", "line_2", "line_3", "line_4"))
                            .titled(Component.translatable(LANG + ".line")),
                    "Line");
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static List<MutableComponent> langOptions(String... keys) {
        return Arrays.stream(keys)
                .map(key -> Component.translatable(LANG + "." + key))
                .toList();
    }

    /** Preserve authored sign line order while omitting blank rows. */
    private static List<MutableComponent> allLines(Component[] messages, int maxRows) {
        List<MutableComponent> lines = new ArrayList<>();
        for (Component message : messages) {
            // maxRows counts only kept lines, so skipped blanks use no row; lines "A", "", "B",
            // "C" with maxRows 2 give A and B.
            if (lines.size() >= maxRows)
                break;
            if (!message.getString().isEmpty())
                lines.add(message.copy());
        }
        return lines.isEmpty() ? EMPTY : lines;
    }

    /** Read the requested sign side; an absent source sign renders no display text. */
    private static Component[] getMessages(DisplayLinkContext context) {
        BlockEntity source = context.getSourceBlockEntity();
        if (source instanceof SignBlockEntity sign) {
            // Side 0 selects the front, and any other value selects the back.
            boolean front = context.sourceConfig().getInt("Side") == 0;
            SignText signText = sign.getText(front);
            return signText.getMessages(false);
        }
        return new Component[0];
    }
}
