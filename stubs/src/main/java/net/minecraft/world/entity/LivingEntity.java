// Stands in for the game's LivingEntity, for running the mod here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    public LivingEntity(Level level, Vec3 position) {
        super(level, position);
    }
}
