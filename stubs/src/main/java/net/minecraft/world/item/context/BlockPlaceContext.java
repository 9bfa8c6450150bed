// Stands in for the game's BlockPlaceContext, for running the mod here.
package net.minecraft.world.item.context;

public class BlockPlaceContext {
}
