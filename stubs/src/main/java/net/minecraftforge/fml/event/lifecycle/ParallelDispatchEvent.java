// Stand-in for FML's ParallelDispatchEvent: a mod-bus lifecycle event (the mod enqueues no work).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
}
