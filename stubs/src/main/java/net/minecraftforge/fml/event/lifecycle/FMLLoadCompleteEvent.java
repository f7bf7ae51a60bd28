// Stand-in for FML's FMLLoadCompleteEvent: a mod-bus lifecycle event posted by the stand-in host.
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {}
