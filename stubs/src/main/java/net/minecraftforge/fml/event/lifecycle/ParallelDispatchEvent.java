// Stand-in for FML's ParallelDispatchEvent: enqueued work runs after the event has been posted.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();
    public void runEnqueuedWork() { for (int i = 0; i < work.size(); i++) work.get(i).run(); work.clear(); }
}
