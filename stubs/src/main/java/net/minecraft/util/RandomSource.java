// Stands in for the game's RandomSource, for running the mod here.
package net.minecraft.util;

public interface RandomSource {
}
