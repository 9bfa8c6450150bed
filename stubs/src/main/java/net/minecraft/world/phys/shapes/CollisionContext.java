// Stands in for the game's CollisionContext, for running the mod here.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
