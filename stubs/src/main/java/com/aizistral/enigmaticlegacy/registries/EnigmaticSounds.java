// Stand-in for Enigmatic Legacy's EnigmaticSounds: the one sound event the program plays.
package com.aizistral.enigmaticlegacy.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class EnigmaticSounds {
    public static final SoundEvent CHARGED_ON = SoundEvent.m_262824_(new ResourceLocation("enigmaticlegacy", "misc.charged_on"));
}
