// Stands in for the game's LootContextParam, for running the mod here.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
