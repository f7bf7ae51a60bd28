// Stand-in for FML's FMLClientSetupEvent: a mod-bus lifecycle event posted by the stand-in host.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
