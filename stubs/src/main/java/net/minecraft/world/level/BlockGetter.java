// Stands in for the game's BlockGetter, for running the mod here.
package net.minecraft.world.level;

public interface BlockGetter {
}
