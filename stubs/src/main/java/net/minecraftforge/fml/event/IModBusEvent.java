// Stand-in for FML's IModBusEvent: marker for events the mod bus accepts.
package net.minecraftforge.fml.event;

public interface IModBusEvent {}
