// Stands in for the game's InteractionResult, for running the mod here.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    FAIL,
    PASS
}
