// Stand-in for FML's reading of META-INF/neoforge.mods.toml: a tiny line parser for the mod id
// and the [[mixins]] configs, plus the class-path entry (directory or jar) that holds the file.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Only double-quoted values on one line are read, so literal ('...'), multi-line or escaped
 * strings are skipped or cut short, which a TOML parser reads; only the first [[mods]] modId is
 * kept.
 */
public record ModsToml(String modId, List<String> mixinConfigs, URL location) {
    public static final String PATH = "META-INF/neoforge.mods.toml";

    public static ModsToml read(ClassLoader loader) {
        URL url = loader.getResource(PATH);
        if (url == null) throw new IllegalStateException(PATH + " is not on the class path");
        String modId = null;
        List<String> configs = new ArrayList<>();
        String section = "";
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.strip();
                if (line.startsWith("[")) section = line;
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq < 0) continue;
                String key = line.substring(0, eq).strip(), value = line.substring(eq + 1).strip();
                if (!value.startsWith("\"") || value.indexOf('"', 1) < 0) continue;
                value = value.substring(1, value.indexOf('"', 1));
                if (section.equals("[[mods]]") && key.equals("modId") && modId == null) modId = value;
                if (section.equals("[[mixins]]") && key.equals("config")) configs.add(value);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + url, e);
        }
        if (modId == null) throw new IllegalStateException("no modId in " + url);
        return new ModsToml(modId, List.copyOf(configs), url);
    }
}
