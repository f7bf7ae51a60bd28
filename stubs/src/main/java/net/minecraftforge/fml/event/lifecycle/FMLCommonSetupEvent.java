// Stand-in for FML's FMLCommonSetupEvent: a mod-bus lifecycle event posted by the stand-in host.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
