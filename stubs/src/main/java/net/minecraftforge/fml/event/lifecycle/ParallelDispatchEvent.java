// Stand-in for FML's ParallelDispatchEvent: enqueued work runs after the event has been posted.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();
    public CompletableFuture<Void> enqueueWork(Runnable r) { CompletableFuture<Void> f = new CompletableFuture<>(); work.add(() -> { r.run(); f.complete(null); }); return f; }
    public <T> CompletableFuture<T> enqueueWork(Supplier<T> s) { CompletableFuture<T> f = new CompletableFuture<>(); work.add(() -> f.complete(s.get())); return f; }
    public void runEnqueuedWork() { for (int i = 0; i < work.size(); i++) work.get(i).run(); work.clear(); }
}
