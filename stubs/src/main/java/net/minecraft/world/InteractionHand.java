// Stands in for the game's InteractionHand, for running the mod here.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
