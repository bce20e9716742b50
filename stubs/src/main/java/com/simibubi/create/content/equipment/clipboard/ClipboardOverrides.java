// Stand-in for Create's ClipboardOverrides.
package com.simibubi.create.content.equipment.clipboard;

public class ClipboardOverrides {
    public enum ClipboardType { EMPTY, WRITTEN, EDITING }
}
