// Stands in for the game's Enchantments, for running the mod here.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /** Silk touch. */
    public static final Enchantment f_44985_ = new Enchantment();
}
