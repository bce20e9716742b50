// Stand-in for FML's ParallelDispatchEvent: a setup event whose
// enqueued work the loader runs on the main thread right after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable job) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        work.add(job);
        futures.add(future);
        return future;
    }

    // Called by the loader after the event was posted; a failing job fails the boot.
    public void runEnqueuedWork() {
        for (int i = 0; i < work.size(); i++) {
            work.get(i).run();
            futures.get(i).complete(null);
        }
        work.clear();
        futures.clear();
    }
}
