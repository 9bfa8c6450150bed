// Stands in for the game's RenderShape, for running the mod here.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
