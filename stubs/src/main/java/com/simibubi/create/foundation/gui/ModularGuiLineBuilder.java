// Stand-in for Create's ModularGuiLineBuilder: keeps the inputs
// a display source adds to its configuration line, each stored under its config key.
package com.simibubi.create.foundation.gui;

import com.simibubi.create.foundation.gui.widget.*;

import java.util.*;
import java.util.function.BiConsumer;

public class ModularGuiLineBuilder {
    public final Map<String, SelectionScrollInput> inputs = new LinkedHashMap<>();

    /**
     * This stub ignores x and width, unlike Create, which places the input with them.
     */
    public ModularGuiLineBuilder addSelectionScrollInput(int x, int width, BiConsumer<SelectionScrollInput, Label> inputTransform, String dataKey) {
        SelectionScrollInput input = new SelectionScrollInput();
        inputTransform.accept(input, new Label());
        inputs.put(dataKey, input);
        return this;
    }
}
