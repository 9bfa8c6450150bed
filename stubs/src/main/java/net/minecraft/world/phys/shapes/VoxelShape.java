// Stands in for the game's VoxelShape, for running the mod here; nothing collides in the stand-in.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
