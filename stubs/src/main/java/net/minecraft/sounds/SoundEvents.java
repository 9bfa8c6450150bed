// Stands in for the game's SoundEvents, for running the mod here.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11870_ = new SoundEvent("minecraft:entity.experience_bottle.throw");
    public static final SoundEvent f_11871_ = new SoundEvent("minecraft:entity.experience_orb.pickup");
}
