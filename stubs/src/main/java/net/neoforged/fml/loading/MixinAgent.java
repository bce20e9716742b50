// Stand-in for the part of NeoForge's loader that applies mixins: a -javaagent that starts the
// served Mixin framework with StandInMixinService, adds the configs named in neoforge.mods.toml,
// and passes every class the application loads through Mixin's transformer.
package net.neoforged.fml.loading;

import java.lang.instrument.*;
import java.lang.reflect.*;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {
    private static final List<String> ERRORS = new CopyOnWriteArrayList<>();
    private static final String[] SKIPPED = { "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "net/neoforged/fml/loading/", "com/google/", "org/slf4j/", "org/junit/", "org/apache/" };
    private static volatile boolean active;

    public static boolean isActive() { return active; }

    // Mixin errors (logged at ERROR or thrown while transforming) since the JVM started.
    public static List<String> errors() { return List.copyOf(ERRORS); }

    static void error(String message) { ERRORS.add(message); }

    // Loads (without initialising) every class the selected configs target, so every mixin is
    // applied now, or its error shows now.
    public static void applyAll() {
        try {
            for (Object config : (List<?>) field(field(StandInMixinService.transformer(), "processor"), "configs")) {
                for (String target : ((IMixinConfig) config).getTargets()) {
                    try {
                        Class.forName(target.replace('/', '.'), false, ClassLoader.getSystemClassLoader());
                    } catch (ClassNotFoundException | LinkageError e) {
                        error(target + ": " + e);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        // The event bus logs through log4j-api, which is served without an implementation: use its
        // own simple console logger instead of a warning about the missing one.
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
        System.setProperty("mixin.service", StandInMixinService.class.getName());
        System.setProperty("mixin.bootstrapService", StandInMixinService.Bootstrap.class.getName());
        // Mixin only warns about a missing target class unless its strict target check is on.
        System.setProperty("mixin.debug.strict.targets", "true");
        MixinBootstrap.init();
        for (String config : ModsToml.read(ClassLoader.getSystemClassLoader()).mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        // gotoPhase is package-private, so it is called reflectively.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null || skipped(name)) return null;
                try {
                    selectLateConfigs(transformer);
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    // The JVM drops exceptions thrown here and loads the class unchanged, so report it.
                    System.err.println("[mixin/ERROR] transforming " + name + " failed: " + t);
                    t.printStackTrace();
                    error(name + ": " + t);
                    return null;
                }
            }
        });
        active = true;
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) if (name.startsWith(prefix)) return true;
        return false;
    }

    // Mixin 0.8 selects configs added after start-up (the mod's Mixins.addConfiguration) only while
    // no class has been mixed yet in the current phase; clearing that count makes the transformer
    // select them on the next class load.
    private static void selectLateConfigs(IMixinTransformer transformer) throws ReflectiveOperationException {
        if (Mixins.getUnvisitedCount() == 0) return;
        Object processor = field(transformer, "processor");
        Field count = processor.getClass().getDeclaredField("transformedCount");
        count.setAccessible(true);
        synchronized (processor) {
            count.setInt(processor, 0);
        }
    }

    // Mixin keeps these internals private.
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
