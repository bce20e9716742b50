// Stand-in for Create's CreateLang.
package com.simibubi.create.foundation.utility;

public class CreateLang {
    public static LangBuilder builder() { return new LangBuilder(); }

    public static LangBuilder translate(String key, Object... args) { return builder().translate(key, args); }

    // Whole numbers without decimals, others with up to two.
    public static LangBuilder number(double d) {
        return builder().text(d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0));
    }
}
