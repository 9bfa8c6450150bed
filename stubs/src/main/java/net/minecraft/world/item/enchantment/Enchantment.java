// Stands in for the game's Enchantment, for running the mod here.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
