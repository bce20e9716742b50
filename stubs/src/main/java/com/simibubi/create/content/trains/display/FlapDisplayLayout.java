// Stand-in for Create's FlapDisplayLayout.
package com.simibubi.create.content.trains.display;

import java.util.*;

// The sections of one display line; the default layout is one section across the line.
public class FlapDisplayLayout {
    private final List<FlapDisplaySection> sections = new ArrayList<>();

    public FlapDisplayLayout(int maxCharCount) { loadDefault(maxCharCount); }

    public void loadDefault(int maxCharCount) {
        sections.clear();
        sections.add(new FlapDisplaySection(maxCharCount * 7, "alphabet", false, false));
    }

    public List<FlapDisplaySection> getSections() { return sections; }
}
