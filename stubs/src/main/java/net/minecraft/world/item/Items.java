// Stands in for the game's Items, for running the mod here.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42590_ = register("minecraft:glass_bottle");
    public static final Item f_42612_ = register("minecraft:experience_bottle");

    private static Item register(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(id, item);
        return item;
    }
}
