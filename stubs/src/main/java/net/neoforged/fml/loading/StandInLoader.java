// Stand-in for NeoForge's FML mod loading: reads neoforge.mods.toml, builds the mod bus, constructs
// the @Mod class, registers the @EventBusSubscriber classes and posts the registration and setup
// events in the loader's order. Boots once per JVM; load() returns the same container afterwards.
package net.neoforged.fml.loading;

import com.simibubi.create.Create;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.*;

/**
 * Unlike FML, which builds a container and bus for each mod it finds and orders mods by their
 * declared dependencies, only the mod whose neoforge.mods.toml is on the class path gets a
 * container and bus here, and Create is started by a direct call instead of being loaded as a mod.
 */
public final class StandInLoader {
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    private static final List<Event> POSTED = new ArrayList<>();
    private static Map<String, Set<String>> scan;
    private static ModContainer container;
    private static Object modInstance;
    private static RuntimeException failure;

    public static synchronized ModContainer load() {
        if (failure != null) throw new IllegalStateException("the mod failed to load earlier in this JVM", failure);
        if (container == null) {
            try {
                boot();
                // Required mixin configs: a mixin that failed while the mod loaded fails the load.
                if (!MixinAgent.errors().isEmpty()) throw new IllegalStateException("mixin errors: " + MixinAgent.errors());
            } catch (RuntimeException | Error e) {
                failure = new IllegalStateException("loading the mod failed", e);
                throw e;
            }
        }
        return container;
    }


    public static <E extends Event> E posted(Class<E> type) {
        return POSTED.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private static void boot() {
        // NeoForge applies mixins through its own class-loading service without a Java agent; here
        // mixins depend on MixinAgent being attached at JVM start.
        if (!MixinAgent.isActive()) {
            throw new IllegalStateException("mixins are not applied: start the JVM with -javaagent:<stubs jar>");
        }
        ClassLoader loader = StandInLoader.class.getClassLoader();
        ModsToml toml = ModsToml.read(loader);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = new ModContainer(toml.modId(), modBus);
        Dist dist = FMLEnvironment.dist;
        // The mod loads after Create (its mods.toml ordering): Create's registries and content come first.
        Create.init();

        // Classes are loaded uninitialised to read their annotations, and initialised only when used.
        for (String name : classesAnnotatedWith(MOD)) {
            Class<?> type = load(name, false, loader);
            if (type.getAnnotation(Mod.class).value().equals(toml.modId())) modInstance = construct(load(name, true, loader), modBus, dist);
        }
        if (modInstance == null) throw new IllegalStateException("no @Mod(\"" + toml.modId() + "\") class next to " + toml.location());
        for (String name : classesAnnotatedWith(SUBSCRIBER)) {
            EventBusSubscriber sub = load(name, false, loader).getAnnotation(EventBusSubscriber.class);
            if ((sub.modid().isEmpty() || sub.modid().equals(toml.modId())) && List.of(sub.value()).contains(dist)) {
                subscribe(load(name, true, loader), sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS);
            }
        }

        // Blocks, then items, then every other registry, including any made while these events ran.
        List<Registry<?>> done = new ArrayList<>();
        Registry<?> next = BuiltInRegistries.BLOCK;
        while (next != null) {
            post(modBus, new RegisterEvent(next.key(), next));
            done.add(next);
            next = done.size() == 1 ? BuiltInRegistries.ITEM
                    : BuiltInRegistries.all().stream().filter(r -> !done.contains(r)).findFirst().orElse(null);
        }
        post(modBus, new RegisterCapabilitiesEvent());
        post(modBus, new FMLCommonSetupEvent());
        post(modBus, new RegisterPayloadHandlersEvent());
        if (dist == Dist.CLIENT) {
            post(modBus, new FMLClientSetupEvent());
            post(modBus, new EntityRenderersEvent.RegisterRenderers());
            post(modBus, new RegisterMenuScreensEvent());
            ModelEvent.RegisterAdditional additional = post(modBus, new ModelEvent.RegisterAdditional());
            // The game bakes every block state's model, every item's model and the additional ones,
            // then lets mods change the result.
            ModelManager models = Minecraft.getInstance().getModelManager();
            models.bake(additional.getModels());
            for (Block block : BuiltInRegistries.BLOCK) {
                models.bake(block.getStateDefinition().getPossibleStates().stream().map(BlockModelShaper::stateToModelLocation).toList());
            }
            models.bake(BuiltInRegistries.ITEM.keySet().stream().map(ModelResourceLocation::inventory).toList());
            post(modBus, new ModelEvent.ModifyBakingResult(models.models));
            post(modBus, new RegisterGuiLayersEvent());
            post(modBus, new RegisterClientReloadListenersEvent());
        }
    }

    private static <E extends Event> E post(IEventBus bus, E event) {
        bus.post(event);
        POSTED.add(event);
        // FML dispatches these setup events to mods on worker threads and runs enqueueWork tasks
        // afterwards on the main thread; here the listeners ran on this thread and the queued work
        // runs straight after them.
        if (event instanceof ParallelDispatchEvent setup) setup.runEnqueuedWork();
        return event;
    }

    private static Class<?> load(String name, boolean init, ClassLoader loader) {
        try {
            return Class.forName(name, init, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // The @Mod constructor may take the mod bus, the container and the dist, in any order.
    private static Object construct(Class<?> type, IEventBus modBus, Dist dist) {
        Constructor<?> ctor = type.getConstructors()[0];
        Object[] args = new Object[ctor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> p = ctor.getParameterTypes()[i];
            args[i] = p == IEventBus.class ? modBus : p == ModContainer.class ? container : p == Dist.class ? dist : null;
            if (args[i] == null) throw new IllegalStateException("cannot supply " + p + " to " + ctor);
        }
        try {
            return ctor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw sneaky(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Each static @SubscribeEvent method goes to the subscriber's bus, which refuses events of
    // the other bus.
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type, IEventBus bus) {
        for (Method m : type.getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null) continue;
            if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalStateException("@EventBusSubscriber method " + m + " must be static with one event parameter");
            }
            Class<Event> event = (Class<Event>) m.getParameterTypes()[0];
            m.setAccessible(true);
            bus.addListener(s.priority(), s.receiveCanceled(), event, e -> {
                try {
                    m.invoke(null, e);
                } catch (InvocationTargetException x) {
                    throw sneaky(x.getCause());
                } catch (IllegalAccessException x) {
                    throw new IllegalStateException(x);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    // Class names of the mod's classes carrying the annotation (descriptor form, e.g. "Lmezz/jei/api/JeiPlugin;").
    public static List<String> classesAnnotatedWith(String descriptor) {
        return scan().entrySet().stream().filter(e -> e.getValue().contains(descriptor)).map(Map.Entry::getKey).toList();
    }

    // The annotations (descriptors) of every class in the class-path entry (directory or jar)
    // holding neoforge.mods.toml, read without loading the classes.
    private static synchronized Map<String, Set<String>> scan() {
        if (scan != null) return scan;
        Map<String, Set<String>> result = new LinkedHashMap<>();
        try {
            URL url = ModsToml.read(StandInLoader.class.getClassLoader()).location();
            Path root = url.getProtocol().equals("jar")
                    ? FileSystems.newFileSystem(Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())).getPath("/")
                    : Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    Set<String> annotations = new HashSet<>();
                    ClassReader reader = new ClassReader(Files.readAllBytes(file));
                    reader.accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                            annotations.add(desc);
                            return null;
                        }
                    }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                    if (!annotations.isEmpty()) result.put(reader.getClassName().replace('/', '.'), annotations);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot scan the mod's classes", e);
        }
        return scan = result;
    }
}
