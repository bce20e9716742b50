// Stand-in for Minecraft's Language: en_us translations from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.JsonParser;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) { return has(key) ? entries.get(key) : key; }

    // The game reads every namespace's file up front; here a namespace's files (all on the class path) are
    // read the first time a key names it, e.g. "gui.betterutils.x" reads betterutils.
    public synchronized boolean has(String key) {
        for (String ns : key.split("\\.")) {
            if (!loaded.add(ns)) continue;
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json"))) {
                    try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> entries.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return entries.containsKey(key);
    }
}
