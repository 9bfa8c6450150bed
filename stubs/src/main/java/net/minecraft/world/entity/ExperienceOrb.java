// Stands in for the game's ExperienceOrb, for running the mod here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level, new Vec3(x, y, z));
        this.value = value;
    }

    public int m_20801_() {
        return value;
    }
}
