// Stand-in for Catnip's SuperByteBufferCache: buffers cached per compartment and key.
package net.createmod.catnip.render;

import java.util.*;

public class SuperByteBufferCache {
    private static final SuperByteBufferCache INSTANCE = new SuperByteBufferCache();
    private final Map<Compartment, Map<Object, SuperByteBuffer>> caches = new HashMap<>();

    public static SuperByteBufferCache getInstance() {
        return INSTANCE;
    }

    public SuperByteBuffer get(Compartment compartment, Object key) {
        // A miss caches a blank buffer; Catnip's get builds one through a caller-given factory
        // instead.
        return caches.computeIfAbsent(compartment, c -> new HashMap<>()).computeIfAbsent(key, k -> new SuperByteBuffer());
    }

    public void invalidate(Compartment compartment) {
        caches.remove(compartment);
    }

    public static final class Compartment {
    }
}
